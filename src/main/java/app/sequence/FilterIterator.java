/*
 * Lazy take-while iterator: state -1 means the next element is not yet fetched, 1 means nextValue
 * holds an accepted element, 0 means finished. Both hasNext and next fetch on demand, and next
 * resets the state to -1.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields elements of the owner's sequence while its predicate accepts them;
 * the first rejected element ends the iteration.
 */
public final class FilterIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public Object nextValue;
   public final FilterMapSequence owner;
   public final Iterator upstream;
   public int state;

   public FilterIterator(FilterMapSequence owner) {
      this.owner = owner;
      this.upstream = owner.sequence.iterator();
      this.state = -1;
   }

   /**
    * Pulls one upstream element; an exhausted upstream and a rejected element both set state 0,
    * which stays final because only state -1 triggers another fetch.
    */
   public final void computeNext() {
      Iterator iterator = this.upstream;

      if (iterator.hasNext()) {
         Object candidate = iterator.next();
         if ((Boolean)((kotlin.jvm.functions.Function1)this.owner.transform).invoke(candidate)) {
            this.state = 1;
            this.nextValue = candidate;
            return;
         }
      }

      this.state = 0;
   }

   @Override
   public final boolean hasNext() {
      // Repeated hasNext calls do not advance upstream, since only state -1 fetches.
      if (this.state == -1) {
         this.computeNext();
      }

      return this.state == 1;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.computeNext();
      }

      if (this.state == 0) {
         throw new NoSuchElementException();
      } else {
         Object value = this.nextValue;
         // Clearing nextValue drops the reference and state -1 makes the next call fetch anew;
         // upstream 2, 4, 5, 6 with an even test yields 2, then 4, then stops at 5.
         this.nextValue = null;
         this.state = -1;
         return value;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
