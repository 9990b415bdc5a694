package app.codec;

import java.util.Iterator;
import java.util.NoSuchElementException;
import t2.NavDestination;
import t2.b_2;
import t2.z_2;
import ua.Intrinsics;

public abstract class SequenceUtil {
    /**
     * Runs through the whole sequence to return its final element. An empty sequence throws
     * NoSuchElementException.
     */
    public static final NavDestination lastElement(z_2 graph) {
        Intrinsics.checkNotNullParameter(graph, "<this>");
        Iterator it = bb.i_2.b(graph.i(graph.a0, true), b_2.V).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object element = it.next();
        while (it.hasNext()) {
            element = it.next();
        }
        return (NavDestination) element;
    }
}
