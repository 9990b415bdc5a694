/*
 * Pairs the two results of matching server acks to pending bag events: UUIDs of entities the
 * server accepted and terminal failures for entities it rejected for good. Equality and hashing go
 * by value over both lists, so order matters.
 */
package app.session;

import java.util.List;

public final class BagAckResolution {
   public final List<java.util.UUID> successIds;
   public final List<app.veltanex.TerminalBagFailure> permanentFailures;

   public BagAckResolution(List successIds, List permanentFailures) {
      this.successIds = successIds;
      this.permanentFailures = permanentFailures;
   }

   @Override
   public String toString() {
      return "BagAckResolution(successIds=" + this.successIds + ", permanentFailures=" + this.permanentFailures + ")";
   }

   @Override
   public int hashCode() {
      // Hashes the two lists in the same order that equals compares them, combined with multiplier
      // 31.
      int result = this.successIds.hashCode();
      result = result * 31 + this.permanentFailures.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BagAckResolution) {
            BagAckResolution resolution = (BagAckResolution)other;
            if (this.successIds.equals(resolution.successIds) && this.permanentFailures.equals(resolution.permanentFailures)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
