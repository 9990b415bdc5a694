/*
 * Parcelable record of four ints and one long, written as fields 2 through 6, each with its byte
 * size, inside a ParcelWriter header; count is the only field left mutable.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import parcelable.BaseParcelable;

public final class IntLongRecordParcelable extends BaseParcelable {

    public static final Parcelable.Creator<IntLongRecordParcelable> CREATOR = new ParcelableCreator(8);

    public int count;
    public final int flags;
    public final int priority;
    public final long timestamp;
    public final int kind;

    /**
     * Argument order differs from field order: the fifth argument is the long timestamp and the
     * fourth is kind.
     */
    public IntLongRecordParcelable(int i, int i2, int i3, int i4, long j) {
        count = i;
        flags = i2;
        priority = i3;
        timestamp = j;
        kind = i4;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel, 20293);

        int countValue = count;
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(countValue);

        int flagsValue = flags;
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(flagsValue);

        int priorityValue = priority;
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(priorityValue);

        long timestampValue = timestamp;
        // The long takes an eight-byte field, while each int field is declared as four.
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(timestampValue);

        int kindValue = kind;
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(kindValue);

        ParcelWriter.endHeader(parcel, header);
    }
}
