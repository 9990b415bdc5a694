/*
 * Static forwarders to SafeParcelReader for decoding SafeParcel objects. A decoder calls
 * readHeader first to get the object's end position, then passes each field header to the typed
 * read that matches the field id, skipping ids it does not know, and finally calls finishHeader
 * with that end position.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stands for play-services-basement SafeParcelReader (com.google.android.gms.common.internal.safeparcel),
 * under the names ParcelableCreator calls.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        // validateObjectHeader checks that the object header is present and returns the position
        // where the object ends; finishHeader needs that position.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int end) {
        // ensureAtEnd throws unless the parcel position is exactly at end, which catches an object
        // read short or read past its size.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Moves past a field the caller does not recognise, using the size stored in its header,
        // so newer fields do not break decoding.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static double readDouble(Parcel parcel, int header) {
        return SafeParcelReader.readDouble(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }
}
