/*
 * Wraps one BagEntry as the added case of BagState. Equality and hash depend only on that entry,
 * so two BagAdded values with equal entries compare equal.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

public final class BagAdded extends BagState {
    public final BagEntry entry;

    public BagAdded(BagEntry bagEntry) {
        this.entry = bagEntry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // areEqual also accepts a null entry on either side, but hashCode calls entry.hashCode()
        // directly, so the entry must be non-null.
        return (obj instanceof BagAdded) && Intrinsics.areEqual(this.entry, ((BagAdded) obj).entry);
    }

    public final int hashCode() {
        return this.entry.hashCode();
    }

    public final String toString() {
        return "BagAdded(entry=" + this.entry + ")";
    }
}
