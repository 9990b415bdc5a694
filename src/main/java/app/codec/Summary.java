/*
 * Immutable record of seven strings, written as SafeParcel fields 1 to 7 in constructor order and
 * decoded by the ParcelableCreator built with 22; Schedule embeds it as its field 1.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(22) reads; only the fields it fills, written back under the same field ids.
 */
public final class Summary extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Summary> CREATOR = new ParcelableCreator(22);

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    /**
     * Arguments are stored as passed with no checks, so any of them may be null.
     */
    public Summary(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // SafeParcelWriter skips each null string, so an all-null Summary still writes a valid
        // object that is only its header, with size zero.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        SafeParcelWriter.writeString(dest, 3, third, false);
        SafeParcelWriter.writeString(dest, 4, fourth, false);
        SafeParcelWriter.writeString(dest, 5, fifth, false);
        SafeParcelWriter.writeString(dest, 6, sixth, false);
        SafeParcelWriter.writeString(dest, 7, seventh, false);
        // Closing the header last sets its size to the bytes of the fields present, which lets a
        // reader skip the whole object as one field.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
