/*
 * Mutable pair of strings plus an int type, written as SafeParcel fields 2 to 4 and decoded by the
 * ParcelableCreator built with 6.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(6) reads; only the fields it fills, written back under the same field ids.
 */
public final class TaggedValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TaggedValue> CREATOR = new ParcelableCreator(6);

    public String tag;
    public String value;
    public int type;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The strings come before the int, so type takes id 4; a null tag or value is omitted,
        // while type is always written.
        SafeParcelWriter.writeString(dest, 2, tag, false);
        SafeParcelWriter.writeString(dest, 3, value, false);
        SafeParcelWriter.writeInt(dest, 4, type);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
