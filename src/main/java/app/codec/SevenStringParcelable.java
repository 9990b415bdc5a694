/*
 * Parcelable of seven mutable strings written in declaration order inside a ParcelWriter header;
 * its CREATOR is a ParcelableCreator built with 2.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.BaseParcelable;

public final class SevenStringParcelable extends BaseParcelable {

    public static final Parcelable.Creator<SevenStringParcelable> CREATOR = new ParcelableCreator(2);

    public String fieldOne;
    public String fieldTwo;
    public String fieldThree;
    public String fieldFour;
    public String fieldFive;
    public String fieldSix;
    public String fieldSeven;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Field numbers start at 2, so fieldOne is field 2 and fieldSeven is field 8; a reader has
        // to use the same mapping.
        ParcelWriter.writeString(parcel, 2, fieldOne);
        ParcelWriter.writeString(parcel, 3, fieldTwo);
        ParcelWriter.writeString(parcel, 4, fieldThree);
        ParcelWriter.writeString(parcel, 5, fieldFour);
        ParcelWriter.writeString(parcel, 6, fieldFive);
        ParcelWriter.writeString(parcel, 7, fieldSix);
        ParcelWriter.writeString(parcel, 8, fieldSeven);
        ParcelWriter.endHeader(parcel, header);
    }
}
