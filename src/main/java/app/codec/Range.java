/*
 * Immutable set of six ints, a boolean and a string, written as SafeParcel fields 1 through 8 in
 * constructor order and decoded by the ParcelableCreator built with 16.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(16) reads; only the fields it fills, written back under the same field ids.
 */
public final class Range extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Range> CREATOR = new ParcelableCreator(16);

    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final boolean flag;
    public final String text;

    /**
     * All values are fixed at construction and there are no setters, so a different value means a
     * new instance.
     */
    public Range(int first, int second, int third, int fourth, int fifth, int sixth, boolean flag, String text) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints and the flag are always written, so the parcel carries at least seven fields;
        // only a null text drops field 8.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, first);
        SafeParcelWriter.writeInt(dest, 2, second);
        SafeParcelWriter.writeInt(dest, 3, third);
        SafeParcelWriter.writeInt(dest, 4, fourth);
        SafeParcelWriter.writeInt(dest, 5, fifth);
        SafeParcelWriter.writeInt(dest, 6, sixth);
        SafeParcelWriter.writeBoolean(dest, 7, flag);
        SafeParcelWriter.writeString(dest, 8, text, false);
        // finishObjectHeader must come last: it writes the object's total size at the position
        // beginObjectHeader returned, and the reader uses that size to find where the object ends.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
