/*
 * Mutable Parcelable of five strings and two Metrics values, all null until set, written as
 * SafeParcelable ids 2 to 8 for ParcelableCreator selector 12.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(12) reads; only the fields it fills, written back under the same field ids.
 */
public final class Contact extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Contact> CREATOR = new ParcelableCreator(12);

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public Metrics firstMetrics;
    public Metrics secondMetrics;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Ids start at 2, not 1; the reader matches on the ids, not on the order of writes, so
        // they must stay in step with ParcelableCreator(12).
        SafeParcelWriter.writeString(dest, 2, first, false);
        SafeParcelWriter.writeString(dest, 3, second, false);
        SafeParcelWriter.writeString(dest, 4, third, false);
        SafeParcelWriter.writeString(dest, 5, fourth, false);
        SafeParcelWriter.writeString(dest, 6, fifth, false);
        // A null Metrics is skipped, because writeNull is false.
        SafeParcelWriter.writeParcelable(dest, 7, firstMetrics, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, secondMetrics, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
