/*
 * Mutable type number plus an array of strings, written as SafeParcel fields 2 and 3 and decoded
 * by the ParcelableCreator built with 9.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(9) reads; only the fields it fills, written back under the same field ids.
 */
public final class StringList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringList> CREATOR = new ParcelableCreator(9);

    public int type;
    public String[] values;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, type);
        // A null values array is omitted, which leaves only the type field; type is always
        // written.
        SafeParcelWriter.writeStringArray(dest, 3, values, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
