package bb;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Stands for kotlin.sequences.FilteringSequence (R8-merged; kind 0, the only one the app builds, drops null
 * elements, as SequencesKt.filterNotNull does).
 */
public final class f_2 implements Sequence {

    private final Sequence sequence;

    public f_2(int kind, Sequence source) {
        this.sequence = SequencesKt.filterNotNull(source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
