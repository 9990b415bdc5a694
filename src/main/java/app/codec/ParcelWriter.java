/*
 * Static forwarders to SafeParcelWriter, plus a field header encoder written out by hand;
 * beginHeader and endHeader must bracket every field write of one object.
 */
package app.codec;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for play-services-basement SafeParcelWriter (com.google.android.gms.common.internal.safeparcel),
 * under the names the *Parcelable classes of this package call.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** The magic 20293 is the object-header id that SafeParcelWriter.beginObjectHeader writes. */
    public static int beginHeader(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void endHeader(Parcel parcel, int header) {
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /** Writes a field header of the SafeParcel format: id in the low 16 bits, size above it. */
    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more does not fit in the upper 16 bits, so the id goes out with all
        // upper bits set and the real size follows as a second int; for example, id 3 with size 8
        // packs into the single int 0x00080003.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }
}
