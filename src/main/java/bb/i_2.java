package bb;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Stands for kotlin.sequences.SequencesKt (R8-renamed member).
 */
public final class i_2 {

    private i_2() {
    }

    public static Sequence b(Object seed, Function1 nextFunction) {
        return SequencesKt.generateSequence(seed, nextFunction);
    }
}
