/*
 * Holds a batch result as a BatchState with four values: a count, an event type, and the synced
 * and mismatch counts. Equality checks all four fields, and hashCode folds them in the same order,
 * so equal values hash alike.
 */
package app.pickup;

import app.codec.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

public final class BatchSuccess extends BatchState {
    public final int count;
    public final String eventType;

    public final int syncedCount;
    public final int mismatchCount;

    /**
     * Parameter order differs from field order because eventType comes last, after syncedCount and
     * mismatchCount. Positional callers must follow this signature, not the field list.
     */
    public BatchSuccess(int count, int syncedCount, int mismatchCount, String eventType) {
        this.count = count;
        this.eventType = eventType;
        this.syncedCount = syncedCount;
        this.mismatchCount = mismatchCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BatchSuccess)) return false;
        BatchSuccess batchSuccess = (BatchSuccess) obj;
        if (this.count != batchSuccess.count) return false;
        if (!Intrinsics.areEqual(this.eventType, batchSuccess.eventType)) return false;
        if (this.syncedCount != batchSuccess.syncedCount) return false;
        return this.mismatchCount == batchSuccess.mismatchCount;
    }

    @Override
    public final int hashCode() {
         // Folds count and eventType through DataClassSupport.computeHash. It then multiplies by
         // 31 before adding syncedCount, and again before adding mismatchCount.
         return Integer.hashCode(this.mismatchCount) +
                 (Integer.hashCode(this.syncedCount) +
                         DataClassSupport.computeHash(Integer.hashCode(this.count) * 31, 31, this.eventType)) * 31;
    }

    @Override
    public final String toString() {
        int count = this.count;
        String eventType = this.eventType;
        int syncedCount = this.syncedCount;
        int mismatchCount = this.mismatchCount;
        StringBuilder sb = new StringBuilder("BatchSuccess(count=");
        sb.append(count);
        sb.append(", eventType=");
        sb.append(eventType);
        sb.append(", syncedCount=");
        sb.append(syncedCount);
        sb.append(", mismatchCount=");
        sb.append(mismatchCount);
        sb.append(")");
        return sb.toString();
    }
}
