/*
 * Splits a character sequence into the index ranges between delimiter matches, one range ahead on
 * demand. hasNext and next call calcNext only when nextState is -1, and next resets it afterwards.
 * Each match closes the current range and moves the start past the delimiter, then one tail range
 * follows, so n matches give n+1 ranges.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Stands for kotlin stdlib's DelimitedRangesSequence iterator (start index 0, no limit), over a
 * TransformSequence of kind 1: its input is the CharSequence and its transformer finds the next
 * delimiter from an index as a Pair (index, length), or null when there is none. Yields the ranges
 * between delimiters.
 */
public final class DelimitedRangesIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   private final CharSequence input;
   private final Function2 getNextMatch;
   /** -1 when the next range is not computed yet, 0 at the end, 1 when ready. */
   private int nextState = -1;
   private int currentStartIndex;
   private int nextSearchIndex;
   private IntRange nextItem;

   public DelimitedRangesIterator(TransformSequence sequence) {
      this.input = (CharSequence) sequence.input;
      this.getNextMatch = (Function2) sequence.transformer;
   }

   private void calcNext() {
      // A negative search index means the tail range was already produced, so iteration ends here.
      if (nextSearchIndex < 0) {
         nextState = 0;
         nextItem = null;
         return;
      }
      // Reached after a zero-length match at the very end pushed the search index past the input;
      // the tail is then the empty range length..length-1.
      if (nextSearchIndex > input.length()) {
         nextItem = new IntRange(currentStartIndex, input.length() - 1);
         nextSearchIndex = -1;
      } else {
         Pair match = (Pair) getNextMatch.invoke(input, nextSearchIndex);
         if (match == null) {
            // No further delimiter, so the rest is the last range. For "a,b" after the comma this
            // is 2..2. An empty input gives one empty range 0..-1.
            nextItem = new IntRange(currentStartIndex, input.length() - 1);
            nextSearchIndex = -1;
         } else {
            int index = (Integer) match.getFirst();
            int length = (Integer) match.getSecond();
            nextItem = new IntRange(currentStartIndex, index - 1);
            currentStartIndex = index + length;
            // A zero-length match would be found again at the same index, so the next search
            // starts one character later.
            nextSearchIndex = currentStartIndex + (length == 0 ? 1 : 0);
         }
      }
      nextState = 1;
   }

   @Override
   public final boolean hasNext() {
      if (nextState == -1) {
         calcNext();
      }
      return nextState == 1;
   }

   @Override
   public final Object next() {
      if (nextState == -1) {
         calcNext();
      }
      if (nextState == 0) {
         throw new NoSuchElementException();
      }
      IntRange result = nextItem;
      nextItem = null;
      nextState = -1;
      return result;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
