/*
 * Mutable name and value strings, written as SafeParcel fields 2 and 3 and decoded by the
 * ParcelableCreator built with 4.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(4) reads; only the fields it fills, written back under the same field ids.
 */
public final class NamedValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedValue> CREATOR = new ParcelableCreator(4);

    public String name;
    public String value;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Both writes pass writeNull false, so a null name or value is omitted, and the object may
        // hold no fields at all, only its header.
        SafeParcelWriter.writeString(dest, 2, name, false);
        SafeParcelWriter.writeString(dest, 3, value, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
