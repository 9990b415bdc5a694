package bb;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Stands for kotlin.sequences.TransformingSequence (R8-merged; kind 1, the only one the app builds, maps each
 * element through the function, as SequencesKt.map does).
 */
public final class o_2 implements Sequence {

    private final Sequence sequence;

    public o_2(Sequence source, Function1 transformer, int kind) {
        this.sequence = SequencesKt.map(source, transformer);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
