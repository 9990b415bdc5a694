/*
 * Holds one bag record as an immutable value: QR code, optional facility id, facility name, waste
 * category, weight, GPS latitude and longitude, optional accuracy and a timestamp. equals,
 * hashCode and toString all cover every field in declaration order.
 */
package app.pickup;

import app.codec.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class BagEntry {
    public final String qrCode;
    public final String hcfId;
    public final String facilityName;
    public final String wasteCategory;
    public final double weightKg;
    public final double gpsLat;
    public final double gpsLon;
    public final Double gpsAccuracyM;
    public final long timestamp;

    public BagEntry(String qrCode, String hcfId, String facilityName, String wasteCategory, double weightKg, double gpsLat, double gpsLon, Double gpsAccuracyM, long timestamp) {
        // Only qrCode and facilityName are null-checked; hcfId, wasteCategory and gpsAccuracyM are
        // accepted as null.
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(facilityName, "facilityName");
        this.qrCode = qrCode;
        this.hcfId = hcfId;
        this.facilityName = facilityName;
        this.wasteCategory = wasteCategory;
        this.weightKg = weightKg;
        this.gpsLat = gpsLat;
        this.gpsLon = gpsLon;
        this.gpsAccuracyM = gpsAccuracyM;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BagEntry)) {
            return false;
        }
        BagEntry bagEntry = (BagEntry) obj;
        if (!Intrinsics.areEqual(this.qrCode, bagEntry.qrCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hcfId, bagEntry.hcfId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facilityName, bagEntry.facilityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wasteCategory, bagEntry.wasteCategory)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, in step with
        // Double.hashCode.
        if (Double.compare(this.weightKg, bagEntry.weightKg) != 0) {
            return false;
        }
        if (Double.compare(this.gpsLat, bagEntry.gpsLat) != 0) {
            return false;
        }
        if (Double.compare(this.gpsLon, bagEntry.gpsLon) != 0) {
            return false;
        }
        // The boxed accuracy is compared with areEqual, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.gpsAccuracyM, bagEntry.gpsAccuracyM)) {
            return false;
        }
        return this.timestamp == bagEntry.timestamp;
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier chain: each step multiplies by 31 and adds the next
        // field's hash, with 0 for a null hcfId or gpsAccuracyM.
        int hashCode = this.qrCode.hashCode() * 31;
        String hcf = this.hcfId;
        int textHash = DataClassSupport.hashStep(DataClassSupport.hashStep((hashCode + (hcf == null ? 0 : hcf.hashCode())) * 31, 31, this.facilityName), 31, this.wasteCategory);
        int weightHash = Double.hashCode(this.weightKg);
        int afterWeight = (weightHash + textHash) * 31;
        int latHash = Double.hashCode(this.gpsLat);
        int afterLat = (latHash + afterWeight) * 31;
        int lonHash = Double.hashCode(this.gpsLon);
        int afterLon = (lonHash + afterLat) * 31;
        Double accuracy = this.gpsAccuracyM;
        // timestamp is added last without a multiplier, so moving it from 1 to 2 raises the hash
        // by exactly 1, since Long.hashCode of a small positive value is the value itself.
        return Long.hashCode(this.timestamp) + ((afterLon + (accuracy == null ? 0 : accuracy.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The label and value pairs up to wasteCategory go through DataClassSupport helpers.
        StringBuilder builder = DataClassSupport.startBuilder("BagEntry(qrCode=", this.qrCode, ", hcfId=", this.hcfId, ", facilityName=");
        app.codec.DataClassSupport.appendParts(builder, this.facilityName, ", wasteCategory=", this.wasteCategory, ", weightKg=");
        // Numbers are appended directly, so a null gpsAccuracyM prints as null; for example, the
        // text can end in gpsAccuracyM=null, timestamp=5).
        builder.append(this.weightKg);
        builder.append(", gpsLat=");
        builder.append(this.gpsLat);
        builder.append(", gpsLon=");
        builder.append(this.gpsLon);
        builder.append(", gpsAccuracyM=");
        builder.append(this.gpsAccuracyM);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(")");
        return builder.toString();
    }
}
