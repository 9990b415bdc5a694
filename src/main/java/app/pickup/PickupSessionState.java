/*
 * Immutable snapshot of a pickup session: its bags, a bag count and a total weight, compared and
 * hashed by all three.
 */
package app.pickup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickupSessionState {
    public final List bags;
    public final int totalBags;
    public final double totalWeight;

    public PickupSessionState() {
        // A new session holds kotlin.collections.CollectionsKt.emptyList() as its bags, with 0 bags and 0.0 weight.
        this(kotlin.collections.CollectionsKt.emptyList(), 0, 0.0d);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickupSessionState)) {
            return false;
        }
        PickupSessionState pickupSessionState = (PickupSessionState) obj;
        if (!Intrinsics.areEqual(this.bags, pickupSessionState.bags)) {
            return false;
        }
        if (this.totalBags != pickupSessionState.totalBags) {
            return false;
        }
        // Double.compare makes 0.0 and -0.0 unequal.
        return Double.compare(this.totalWeight, pickupSessionState.totalWeight) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is (hash(bags) * 31 + totalBags) * 31 + hash(totalWeight); a new session gives
        // (1 * 31 + 0) * 31 + 0 = 961, since an empty list hashes to 1.
        int bagsHash = this.bags.hashCode() * 31;
        int countHash = (Integer.hashCode(this.totalBags) + bagsHash) * 31;
        return Double.hashCode(this.totalWeight) + countHash;
    }

    @Override
    public final String toString() {
        return "PickupSessionState(bags=" + this.bags + ", totalBags=" + this.totalBags + ", totalWeight=" + this.totalWeight + ")";
    }

    /**
     * Count and weight are stored as passed, not worked out from bags, so callers keep the three
     * consistent.
     */
    public PickupSessionState(List bags, int totalBags, double totalWeight) {
        this.bags = bags;
        this.totalBags = totalBags;
        this.totalWeight = totalWeight;
    }
}
