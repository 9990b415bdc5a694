package app.sequence;

import java.util.Iterator;

/**
 * Kind 0 holds a seed function in [transformer] and the next-value function in [input].
 * Kind 1 holds a character [input] and a two-argument function in [transformer].
 */
public final class TransformSequence implements Sequence {
   public final int kind;
   public final Object input;
   public final kotlin.jvm.internal.Lambda transformer;

   public TransformSequence(kotlin.jvm.functions.Function0 seedFunction, kotlin.jvm.functions.Function1 nextFunction) {
      this.kind = 0;
      // Kind 0 keeps the seed function in transformer and the next-value function in input.
      // Readers must follow that pairing.
      this.transformer = (kotlin.jvm.internal.Lambda)seedFunction;
      this.input = (kotlin.jvm.internal.Lambda)nextFunction;
   }

   public TransformSequence(CharSequence input, kotlin.jvm.functions.Function2 rangeFunction) {
      this.kind = 1;
      this.input = input;
      this.transformer = (kotlin.jvm.internal.Lambda)rangeFunction;
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new SequenceIterator(this);
         default:
            // Every kind other than 0 is treated as the character form.
            return new DelimitedRangesIterator(this);
      }
   }
}
