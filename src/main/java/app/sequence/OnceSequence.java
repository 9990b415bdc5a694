/*
 * Gives the wrapped sequence's iterator to the first caller and then forgets the sequence.
 */
package app.sequence;

import java.util.Iterator;

/** Stands for kotlin.sequences.ConstrainedOnceSequence: the wrapped sequence may be iterated only once. */
public final class OnceSequence implements Sequence {
   private Sequence sequence;

   public OnceSequence(Sequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final synchronized Iterator iterator() {
      Sequence wrapped = this.sequence;
      if (wrapped == null) {
         throw new IllegalStateException("This sequence can be consumed only once.");
      }
      // The field is cleared under the lock before iterating, so two concurrent callers cannot
      // both get an iterator.
      this.sequence = null;
      return wrapped.iterator();
   }
}
