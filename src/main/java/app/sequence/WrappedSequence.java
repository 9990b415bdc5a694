package app.sequence;

import java.util.Iterator;

/**
 * A sequence over [source]: kind 0 iterates with its own [SequenceIterator], kind 1 hands out
 * [source] as the iterator, any other kind iterates [source] as an [Iterable].
 */
public final class WrappedSequence implements Sequence {
   public final int kind;
   public final Object source;

   public WrappedSequence(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new SequenceIterator(this);
         case 1:
            // Kind 1 hands out the same iterator on every call, so such a sequence can be
            // traversed only once.
            return (Iterator)this.source;
         default:
            return ((Iterable)this.source).iterator();
      }
   }
}
