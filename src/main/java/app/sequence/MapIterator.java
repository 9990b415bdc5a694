/*
 * Iterator that applies the owner's transform to each upstream element on demand; it ends exactly
 * when upstream ends, giving one output per input.
 */
package app.sequence;

import java.util.Iterator;

/** Maps each element of the owner's sequence through its transform. */
public final class MapIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   public final FilterMapSequence owner;
   public final Iterator upstream;

   public MapIterator(FilterMapSequence owner) {
      this.owner = owner;
      this.upstream = owner.sequence.iterator();
   }

   @Override
   public final boolean hasNext() {
      return this.upstream.hasNext();
   }

   @Override
   public final Object next() {
      // The transform runs on every next call and no result is cached.
      return ((kotlin.jvm.functions.Function1)owner.transform).invoke(upstream.next());
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
