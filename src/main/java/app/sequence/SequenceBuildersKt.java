package app.sequence;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceBuildersKt extends SequenceOperations {
   /** Wraps the iterator in a sequence. */
   public static Sequence asSequence(Iterator iterator) {
      WrappedSequence wrapped = new WrappedSequence(1, iterator);
      // Wrapped in OnceSequence because the underlying iterator can be consumed only once.
      return (Sequence)(new OnceSequence(wrapped));
   }

   /** Returns an empty sequence for a null seed, else a sequence starting at [seed] and advanced by [nextFunction]. */
   public static Sequence generateSequence(Object seed, kotlin.jvm.functions.Function1 nextFunction) {
      // The seed, when present, becomes the first element.
      return seed == null
         ? (Sequence)EmptySequence.INSTANCE
         : (Sequence)(new TransformSequence(new LiveDataValueSupplier(0, seed), nextFunction));
   }

   public static List toList(Sequence sequence) {
      Iterator iter = sequence.iterator();
      // An empty sequence returns CollectionsKt.emptyList() and one element returns CollectionsKt.listOf. An ArrayList is
      // allocated only for two or more elements.
      if (!iter.hasNext()) {
         return CollectionsKt.emptyList();
      }
      Object first = iter.next();
      if (!iter.hasNext()) {
         return CollectionsKt.listOf(first);
      }
      ArrayList list = new ArrayList<>();
      list.add(first);
      while (iter.hasNext()) {
         list.add(iter.next());
      }
      return list;
   }
}
