/*
 * Iterable view of a TransformSequence: each iterator call, such as a for-each loop, gets a new
 * DelimitedRangesIterator over the same sequence.
 */
package app.sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
   public final TransformSequence sequence;

   public SequenceIterable(TransformSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final Iterator iterator() {
      return new DelimitedRangesIterator(this.sequence);
   }
}
