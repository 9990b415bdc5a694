/*
 * Mutable Parcelable whose fields start null and are written as SafeParcelable ids 2 to 8; no
 * field takes id 1. Its CREATOR is ParcelableCreator selector 14.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(14) reads; only the fields it fills, written back under the same field ids.
 */
public final class Card extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Card> CREATOR = new ParcelableCreator(14);

    public SevenStringParcelable details;
    public String firstText;
    public String secondText;
    public Label[] labels;
    public LocationInfo[] locations;
    public String[] texts;
    public StringList[] stringLists;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 2, details, flags, false);
        SafeParcelWriter.writeString(dest, 3, firstText, false);
        SafeParcelWriter.writeString(dest, 4, secondText, false);
        // Parcelable arrays go through writeTypedArray, which writes each element with flags; with
        // writeNull false, a null array is left out entirely, so a reader sees the field as
        // absent.
        SafeParcelWriter.writeTypedArray(dest, 5, labels, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 6, locations, flags, false);
        // String arrays use writeStringArray, which needs no element flags.
        SafeParcelWriter.writeStringArray(dest, 7, texts, false);
        SafeParcelWriter.writeTypedArray(dest, 8, stringLists, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
