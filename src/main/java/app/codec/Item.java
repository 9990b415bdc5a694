/*
 * Immutable record of a kind number and three strings, written as a SafeParcel object with field
 * ids 1 to 4 in declaration order and read back by the ParcelableCreator built with 20; Profile
 * embeds one as field 7, and Schedule writes an array of them.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(20) reads; only the fields it fills, written back under the same field ids.
 */
public final class Item extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Item> CREATOR = new ParcelableCreator(20);

    public final int kind;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public Item(int kind, String firstText, String secondText, String thirdText) {
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, kind);
        // Strings are passed with writeNull false, so SafeParcelWriter leaves a null string out
        // entirely and the reader has no value for that id; kind is always written.
        SafeParcelWriter.writeString(dest, 2, firstText, false);
        SafeParcelWriter.writeString(dest, 3, secondText, false);
        SafeParcelWriter.writeString(dest, 4, thirdText, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
