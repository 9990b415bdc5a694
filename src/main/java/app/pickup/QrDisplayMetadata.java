/*
 * Value holder for the three QR display fields, compared field by field. Only facilityName is
 * required, and the constructor checks it.
 */
package app.pickup;

import app.codec.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields shown for a scanned QR code. hcfId and wasteCategory may be null, and the hash treats
 * each as 0.
 */
public final class QrDisplayMetadata {
    public final String wasteCategory;
    public final String hcfId;
    public final String facilityName;

    /**
     * Parameter order is hcfId, facilityName, wasteCategory, unlike the field declaration order,
     * so positional callers must follow this signature.
     */
    public QrDisplayMetadata(String hcfId, String facilityName, String wasteCategory) {
        Intrinsics.checkNotNullParameter(facilityName, "facilityName");

        this.hcfId = hcfId;
        this.facilityName = facilityName;
        this.wasteCategory = wasteCategory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QrDisplayMetadata)) return false;
        QrDisplayMetadata qrDisplayMetadata = (QrDisplayMetadata) obj;
        if (!Intrinsics.areEqual(this.hcfId, qrDisplayMetadata.hcfId)) return false;
        if (!Intrinsics.areEqual(this.facilityName, qrDisplayMetadata.facilityName)) return false;
        return Intrinsics.areEqual(this.wasteCategory, qrDisplayMetadata.wasteCategory);
    }

    @Override
    public final int hashCode() {
        // wasteCategory's hash is added, without a factor, to the DataClassSupport.computeHash
        // result. That call receives hcfId's hash times 31 together with facilityName.
        return (this.wasteCategory == null ? 0 : this.wasteCategory.hashCode()) +
                DataClassSupport.computeHash((this.hcfId == null ? 0 : this.hcfId.hashCode()) * 31, 31, this.facilityName);
    }

    @Override
    public final String toString() {
        // Text is assembled by DataClassSupport.joinParts and finish from the labels and fields in
        // constructor order.
        return app.codec.DataClassSupport.finish(DataClassSupport.joinParts("QrDisplayMetadata(hcfId=", this.hcfId, ", facilityName=",
                this.facilityName, ", wasteCategory="), this.wasteCategory, ")");
    }
}
