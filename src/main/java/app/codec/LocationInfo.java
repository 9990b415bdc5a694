/*
 * Mutable holder of an int type and three strings, written as SafeParcel fields 2 through 5 and
 * decoded by the ParcelableCreator built with 0; its public fields are set after construction.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(0) reads; only the fields it fills, written back under the same field ids.
 */
public final class LocationInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationInfo> CREATOR = new ParcelableCreator(0);

    public int type;
    public String firstText;
    public String secondText;
    public String thirdText;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in id order between the two header calls; a null string field is
        // omitted, while type is always present.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, type);
        SafeParcelWriter.writeString(dest, 3, firstText, false);
        SafeParcelWriter.writeString(dest, 4, secondText, false);
        SafeParcelWriter.writeString(dest, 5, thirdText, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
