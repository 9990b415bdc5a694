/*
 * Parcelable of an int kind and two strings, written as SafeParcelable fields for
 * ParcelableCreator selector 26.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(26) reads; only the fields it fills, written back under the same field ids.
 */
public final class Entry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Entry> CREATOR = new ParcelableCreator(26);

    public final int kind;
    public final String first;
    public final String second;

    public Entry(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The field ids, not the constructor order, fix the layout: the strings take ids 1 and 2,
        // and kind, the first constructor argument, takes id 3.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        // kind is always written, 0 included, since an int has no null to skip.
        SafeParcelWriter.writeInt(dest, 3, kind);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
