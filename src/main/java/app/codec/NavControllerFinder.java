/*
 * Looks for a NavController starting from a view and throws when none is found. It starts a lazy
 * sequence at the view, steps with t2.b_2.W, maps each element through t2.b_2.X and keeps the
 * first non-null result.
 */
package app.codec;

import android.view.View;

public abstract class NavControllerFinder {

    // Returns the first NavController found in the sequence built from the view, or throws.
    public static final androidx.navigation.NavController findNavController(View view) {
        // A null view fails the Kotlin parameter check before the search starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // generateSequence yields the view, then W applied to each element in turn, and stops at
        // the first null.
        kotlin.sequences.Sequence parents = kotlin.sequences.SequencesKt.generateSequence(view, t2.b_2.W);
        t2.b_2 controllerOf = t2.b_2.X;
        kotlin.sequences.Sequence sequenceMapNotNull = kotlin.sequences.SequencesKt.map(parents, controllerOf);
        androidx.navigation.NavController navController = null;
        kotlin.sequences.Sequence wrappedSequence = kotlin.sequences.SequencesKt.filterNotNull(sequenceMapNotNull);
        java.util.Iterator wrappedIterator = wrappedSequence.iterator();
        // Sequences are lazy, so X runs only on the elements up to and including the first
        // non-null match.
        if (wrappedIterator.hasNext()) {
            navController = (androidx.navigation.NavController) wrappedIterator.next();
        }
        if (navController != null) {
            return navController;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
