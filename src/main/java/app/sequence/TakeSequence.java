package app.sequence;

import java.util.Iterator;

/**
 * A sequence over the underlying [sequence] paired with a non-negative [count];
 * dropping further elements adds to the count.
 */
public final class TakeSequence implements Sequence, DroppableSequence {
   public final Sequence sequence;
   public final int count;

   public TakeSequence(Sequence sequence, int count) {
      this.sequence = sequence;
      this.count = count;
      // Negative counts are rejected. The fields are already assigned, but the exception keeps the
      // instance from being used.
      if (count < 0) {
         String message = "count must be non-negative, but was " + count + '.';
         throw (new IllegalArgumentException(message.toString()));
      }
   }

   @Override
   public final Sequence drop(int n) {
      // Drops accumulate into one wrapper: dropping 2, then 3, gives count 5 over the same
      // underlying sequence rather than nested wrappers.
      int newCount = this.count + n;
      // A negative sum means the count overflowed, so this sequence is wrapped instead.
      return (Sequence)(newCount < 0 ? new TakeSequence((Sequence)this, n) : new TakeSequence(this.sequence, newCount));
   }

   @Override
   public final Iterator iterator() {
      return new DropIterator(this);
   }
}
