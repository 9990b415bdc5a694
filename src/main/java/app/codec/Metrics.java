/*
 * Mutable set of six ints, a boolean and a string, written as SafeParcel fields 2 through 9 in
 * declaration order and decoded by the ParcelableCreator built with 11.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(11) reads; only the fields it fills, written back under the same field ids.
 */
public final class Metrics extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Metrics> CREATOR = new ParcelableCreator(11);

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public boolean flag;
    public String text;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header position returned here must reach finishObjectHeader, which writes the object
        // size back at it; each of the eight field writes in between adds its own id and size
        // header.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, first);
        SafeParcelWriter.writeInt(dest, 3, second);
        SafeParcelWriter.writeInt(dest, 4, third);
        SafeParcelWriter.writeInt(dest, 5, fourth);
        SafeParcelWriter.writeInt(dest, 6, fifth);
        SafeParcelWriter.writeInt(dest, 7, sixth);
        SafeParcelWriter.writeBoolean(dest, 8, flag);
        // Only text can drop out of the parcel, because a null value is skipped; the ints and the
        // flag are always written.
        SafeParcelWriter.writeString(dest, 9, text, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
