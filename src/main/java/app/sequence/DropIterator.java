/*
 * Skips a fixed number of leading elements lazily. Nothing is consumed until the first hasNext or
 * next, and both call drop before reading upstream.
 */
package app.sequence;

import java.util.Iterator;

/**
 * Stands for kotlin stdlib's DropSequence iterator: skips the first count elements of the
 * TakeSequence's underlying sequence, then yields the rest.
 */
public final class DropIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   private final Iterator upstream;
   private int left;

   public DropIterator(TakeSequence sequence) {
      this.upstream = sequence.sequence.iterator();
      this.left = sequence.count;
   }

   private void drop() {
      // Stops early when upstream is shorter than the count, leaving hasNext false. A count of
      // zero or below skips nothing.
      while (left > 0 && upstream.hasNext()) {
         upstream.next();
         left--;
      }
   }

   @Override
   public final boolean hasNext() {
      drop();
      return upstream.hasNext();
   }

   @Override
   public final Object next() {
      drop();
      return upstream.next();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
