/*
 * Carries the acks returned by one flush of pending bag events, with value equality over that
 * list. The no-argument constructor stands for a flush that returned no acks.
 */
package app.session;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BagSyncOutcome {
   public final List acks;

   public BagSyncOutcome(List acks) {
      // Null is rejected, so acks is always a list, empty when nothing came back.
      Intrinsics.checkNotNullParameter(acks, "acks");
      this.acks = acks;
   }

   public BagSyncOutcome() {
      this(EmptyList.INSTANCE);
   }

   @Override
   public String toString() {
      return "BagSyncOutcome(acks=" + this.acks + ")";
   }

   @Override
   public int hashCode() {
      return this.acks.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BagSyncOutcome)) {
         return false;
      } else {
         BagSyncOutcome outcome = (BagSyncOutcome)other;
         return Intrinsics.areEqual(this.acks, outcome.acks);
      }
   }
}
