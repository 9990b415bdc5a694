/*
 * Immutable kind number and string array, written as SafeParcel fields 1 and 2 and decoded by the
 * ParcelableCreator built with 13; Schedule writes an array of these as its field 7.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(13) reads; only the fields it fills, written back under the same field ids.
 */
public final class Tags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Tags> CREATOR = new ParcelableCreator(13);

    public final int kind;
    public final String[] values;

    /**
     * The values array is kept by reference, so later edits the caller makes to that array change
     * what gets written to the parcel.
     */
    public Tags(int kind, String[] values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, kind);
        SafeParcelWriter.writeStringArray(dest, 2, values, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
