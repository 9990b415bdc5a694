/*
 * Sequence that picks its iterator by kind: kind 0 gives a FilterIterator that stops at the first
 * element transform rejects, any other kind gives a MapIterator that applies transform to each
 * element. Each iterator call asks sequence for a new upstream iterator.
 */
package app.sequence;

import java.util.Iterator;

/**
 * Kind 0 yields the leading elements of [sequence] that [transform] accepts;
 * other kinds map each element through [transform].
 */
public final class FilterMapSequence implements Sequence {
   public final int kind;
   public final Sequence sequence;
   public final kotlin.jvm.internal.Lambda transform;

   public FilterMapSequence(Sequence sequence, kotlin.jvm.functions.Function1 transformer, int kind) {
      this.kind = kind;
      // Both branches store the same fields, so kind only matters in iterator.
      switch (kind) {
         case 1:
            this.sequence = sequence;
            this.transform = (kotlin.jvm.internal.Lambda)transformer;
            return;
         default:
            this.sequence = sequence;
            this.transform = (kotlin.jvm.internal.Lambda)transformer;
            return;
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new FilterIterator(this);
         default:
            return new MapIterator(this);
      }
   }
}
