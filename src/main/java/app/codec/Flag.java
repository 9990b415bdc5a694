/*
 * Value object for a code and an enabled flag, written as one SafeParcel object and read back
 * through the ParcelableCreator built with 7.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(7) reads; only the fields it fills, written back under the same field ids.
 */
public final class Flag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Flag> CREATOR = new ParcelableCreator(7);

    public int code;
    public boolean enabled;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves the object header and returns its position;
        // finishObjectHeader later writes the total size there, so every field write must sit
        // between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, code);
        SafeParcelWriter.writeBoolean(dest, 3, enabled);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
