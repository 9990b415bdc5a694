/*
 * Mutable pair of an int type and a text, written as fields 2 and 3 of one SafeParcel object and
 * decoded by the ParcelableCreator built with 3.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(3) reads; only the fields it fills, written back under the same field ids.
 */
public final class Label extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Label> CREATOR = new ParcelableCreator(3);

    public int type;
    public String text;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, type);
        // A null text is skipped rather than written, so in that case only field 2 is in the
        // parcel.
        SafeParcelWriter.writeString(dest, 3, text, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
