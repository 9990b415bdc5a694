/*
 * Shared empty sequence whose iteration yields nothing and whose drop returns the same INSTANCE.
 */
package app.sequence;

import java.util.Iterator;

/** An empty sequence. */
public final class EmptySequence implements Sequence, DroppableSequence {
   public static final EmptySequence INSTANCE = new EmptySequence();

   @Override
   public final Sequence drop(int n) {
      // Dropping from nothing leaves nothing, so n is ignored whatever its value.
      return (Sequence)INSTANCE;
   }

   @Override
   public final Iterator iterator() {
      return kotlin.collections.CollectionsKt.emptyList().iterator();
   }
}
