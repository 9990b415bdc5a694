/*
 * Immutable Parcelable of fourteen strings, set once by the constructor in argument order and
 * written to a parcel as string fields numbered 1 through 14 inside a ParcelWriter header. The
 * CREATOR is a ParcelableCreator built with 19.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.BaseParcelable;

public final class FourteenStringParcelable extends BaseParcelable {

    public static final Parcelable.Creator<FourteenStringParcelable> CREATOR = new ParcelableCreator(19);

    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;
    public final String value7;
    public final String value8;
    public final String value9;
    public final String value10;
    public final String value11;
    public final String value12;
    public final String value13;
    public final String value14;

    /**
     * Arguments map by position, str to value1 through str14 to value14, with no checks, so nulls
     * are stored as given.
     */
    public FourteenStringParcelable(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14) {
        value1 = str;
        value2 = str2;
        value3 = str3;
        value4 = str4;
        value5 = str5;
        value6 = str6;
        value7 = str7;
        value8 = str8;
        value9 = str9;
        value10 = str10;
        value11 = str11;
        value12 = str12;
        value13 = str13;
        value14 = str14;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value marks where the header began and must be handed to endHeader once
        // every field is written.
        int header = ParcelWriter.beginHeader(parcel, 20293);

        // Each field number equals the value index, so value1 is field 1; a reader must use the
        // same numbering.
        ParcelWriter.writeString(parcel, 1, value1);
        ParcelWriter.writeString(parcel, 2, value2);
        ParcelWriter.writeString(parcel, 3, value3);
        ParcelWriter.writeString(parcel, 4, value4);
        ParcelWriter.writeString(parcel, 5, value5);
        ParcelWriter.writeString(parcel, 6, value6);
        ParcelWriter.writeString(parcel, 7, value7);
        ParcelWriter.writeString(parcel, 8, value8);
        ParcelWriter.writeString(parcel, 9, value9);
        ParcelWriter.writeString(parcel, 10, value10);
        ParcelWriter.writeString(parcel, 11, value11);
        ParcelWriter.writeString(parcel, 12, value12);
        ParcelWriter.writeString(parcel, 13, value13);
        ParcelWriter.writeString(parcel, 14, value14);

        // Closing the header last lets it cover every field written above.
        ParcelWriter.endHeader(parcel, header);
    }
}
