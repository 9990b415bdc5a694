/*
 * Produces elements one ahead on demand, in a mode set by the constructor. With a generator, a
 * seed function gives the first value and a step function each later one, until null. With a
 * source, elements are read by index from an object array or a character sequence. calcNext runs
 * only while nextState is negative.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stands for kotlin stdlib's GeneratorSequence iterator (over a TransformSequence of kind 0: the
 * seed comes from its transformer, each next value from its input applied to the previous one,
 * until null) and for the iterator of WrappedSequence kind 0 (no caller builds that kind; it is
 * taken as the as-sequence view of an array or a CharSequence held in source).
 */
public final class SequenceIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   private final TransformSequence generator;
   private final Object source;
   private Object nextItem;
   /** -2 before the seed, -1 when the next value is not computed yet, 0 at the end, 1 when ready. */
   private int nextState;
   private int index;

   public SequenceIterator(TransformSequence sequence) {
      this.generator = sequence;
      this.source = null;
      this.nextState = -2;
   }

   public SequenceIterator(WrappedSequence sequence) {
      this.generator = null;
      this.source = sequence.source;
      this.nextState = -1;
   }

   private void calcNext() {
      if (generator == null) {
         int length = source instanceof CharSequence ? ((CharSequence) source).length() : ((Object[]) source).length;
         if (index < length) {
            // Characters are boxed, so a CharSequence source yields Character elements.
            nextItem = source instanceof CharSequence ? (Object) ((CharSequence) source).charAt(index) : ((Object[]) source)[index];
            index++;
         } else {
            nextItem = null;
            nextState = 0;
            return;
         }
         nextState = 1;
         return;
      }
      if (nextState == -2) {
         // The seed function is called once, because -2 is only the initial state.
         nextItem = ((kotlin.jvm.functions.Function0) generator.transformer).invoke();
      } else {
         nextItem = ((kotlin.jvm.functions.Function1) generator.input).invoke(nextItem);
      }
      // A null value ends the generated sequence and is never handed out.
      nextState = nextItem == null ? 0 : 1;
   }

   @Override
   public final boolean hasNext() {
      if (nextState < 0) {
         calcNext();
      }
      return nextState == 1;
   }

   @Override
   public final Object next() {
      if (nextState < 0) {
         calcNext();
      }
      if (nextState == 0) {
         throw new NoSuchElementException();
      }
      Object result = nextItem;
      // The generator keeps the returned value because the next step is computed from it. For
      // example, seed 1 with step x+1 yields 1, 2, 3.
      if (generator == null) {
         nextItem = null;
      }
      nextState = -1;
      return result;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
