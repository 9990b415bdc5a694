/*
 * Parcelable pair of doubles, written as SafeParcelable fields 1 and 2 between the header calls,
 * for ParcelableCreator selector 21 to read back.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(21) reads; only the fields it fills, written back under the same field ids.
 */
public final class Bounds extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Bounds> CREATOR = new ParcelableCreator(21);

    public final double first;
    public final double second;

    public Bounds(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Doubles are always written, even when zero, since primitive writes have no null-skipping
        // flag.
        SafeParcelWriter.writeDouble(dest, 1, first);
        SafeParcelWriter.writeDouble(dest, 2, second);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
