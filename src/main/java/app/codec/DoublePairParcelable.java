/*
 * Parcelable pair of doubles, min and max, written as fields 2 and 3 of eight bytes each between a
 * ParcelWriter header open and close; its CREATOR is a ParcelableCreator built with 1.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.BaseParcelable;

public final class DoublePairParcelable extends BaseParcelable {

    public static final Parcelable.Creator<DoublePairParcelable> CREATOR = new ParcelableCreator(1);

    public double minValue;
    public double maxValue;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);

        double min = minValue;
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeDouble(min);

        double max = maxValue;
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeDouble(max);

        ParcelWriter.endHeader(parcel, header);
    }
}
