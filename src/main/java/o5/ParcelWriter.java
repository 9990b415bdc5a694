/*
 * Static-only helper whose writeParcelable takes a Parcel and a d5.ParcelablePayload; the class
 * cannot be instantiated.
 */
package o5;

import android.os.Parcel;

/**
 * R8 residue of Play services' parcel writer (writeParcelable).
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeParcelable(Parcel parcel, d5.ParcelablePayload payload) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
