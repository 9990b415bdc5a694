package app.codec;

import android.view.View;

public abstract class NavControllerFinder {

    // Returns the first NavController found in the sequence built from the view, or throws.
    public static final androidx.navigation.NavController findNavController(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Candidates come from a lazy sequence that starts at the view.
        kotlin.sequences.Sequence parents = bb.i_2.b(view, t2.b_2.W);
        t2.b_2 controllerOf = t2.b_2.X;
        bb.o_2 sequenceMapNotNull = new bb.o_2(parents, controllerOf, 1);
        androidx.navigation.NavController navController = null;
        bb.f_2 wrappedSequence = new bb.f_2(0, sequenceMapNotNull);
        bb.e_2 wrappedIterator = new bb.e_2(wrappedSequence);
        // Only the first element is read, so later candidates are never evaluated.
        if (wrappedIterator.hasNext()) {
            navController = (androidx.navigation.NavController) wrappedIterator.next();
        }
        // An empty sequence, or a null first element, ends in IllegalStateException naming the
        // view.
        if (navController != null) {
            return navController;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
