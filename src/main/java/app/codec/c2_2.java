/*
 * Static helpers that forward their arguments unchanged to the matching ParcelWriter methods. h
 * must come before any field is written and returns the value that i later takes to close the
 * object. Writes through j and d therefore belong between the two calls.
 */
package app.codec;

import android.os.Parcel;

/**
 * Stands for play-services-basement SafeParcelWriter (R8-renamed members), handing on to ParcelWriter.
 */
public final class c2_2 {

    private c2_2() {
    }

    /** beginObjectHeader. */
    public static int h(Parcel parcel, int magic) {
        return ParcelWriter.beginHeader(parcel, magic);
    }

    /** finishObjectHeader. */
    public static void i(Parcel parcel, int header) {
        ParcelWriter.endHeader(parcel, header);
    }

    /** Field header of a given size. */
    public static void j(Parcel parcel, int id, int size) {
        ParcelWriter.writeFieldHeader(parcel, id, size);
    }

    /** writeString without writing a null. */
    public static void d(Parcel parcel, int id, String value) {
        ParcelWriter.writeString(parcel, id, value);
    }
}
