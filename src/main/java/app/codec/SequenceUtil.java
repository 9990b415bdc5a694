/*
 * Walks the sequence that starts at the graph's start destination and advances with b_2.V,
 * returning the last element reached.
 */
package app.codec;

import java.util.Iterator;
import java.util.NoSuchElementException;
import androidx.navigation.NavDestination;
import t2.b_2;
import androidx.navigation.NavGraph;
import kotlin.jvm.internal.Intrinsics;

public abstract class SequenceUtil {
    public static final NavDestination lastElement(NavGraph graph) {
        Intrinsics.checkNotNullParameter(graph, "<this>");
        // generateSequence ends at the first null from the step function; a null start node gives
        // an empty sequence.
        Iterator it = kotlin.sequences.SequencesKt.generateSequence(graph.findNode(graph.getStartDestinationId()), b_2.V).iterator();
        // An empty sequence throws NoSuchElementException.
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object element = it.next();
        // Keeps only the latest element; a chain that never yields null loops here forever.
        while (it.hasNext()) {
            element = it.next();
        }
        return (NavDestination) element;
    }
}
