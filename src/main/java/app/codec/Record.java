/*
 * Mutable holder of fourteen strings, written as SafeParcel fields 2 through 15, each id one above
 * the field's place in the declaration, and decoded by the ParcelableCreator built with 27.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(27) reads; only the fields it fills, written back under the same field ids.
 */
public final class Record extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Record> CREATOR = new ParcelableCreator(27);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public String ninth;
    public String tenth;
    public String eleventh;
    public String twelfth;
    public String thirteenth;
    public String fourteenth;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written with writeNull false, so unset fields take no space: an object
        // with only first and fourteenth set carries just fields 2 and 15.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, first, false);
        SafeParcelWriter.writeString(dest, 3, second, false);
        SafeParcelWriter.writeString(dest, 4, third, false);
        SafeParcelWriter.writeString(dest, 5, fourth, false);
        SafeParcelWriter.writeString(dest, 6, fifth, false);
        SafeParcelWriter.writeString(dest, 7, sixth, false);
        SafeParcelWriter.writeString(dest, 8, seventh, false);
        SafeParcelWriter.writeString(dest, 9, eighth, false);
        SafeParcelWriter.writeString(dest, 10, ninth, false);
        SafeParcelWriter.writeString(dest, 11, tenth, false);
        SafeParcelWriter.writeString(dest, 12, eleventh, false);
        SafeParcelWriter.writeString(dest, 13, twelfth, false);
        SafeParcelWriter.writeString(dest, 14, thirteenth, false);
        SafeParcelWriter.writeString(dest, 15, fourteenth, false);
        // The size written here covers only the fields actually present, so the reader's end check
        // still holds when most strings are null.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
