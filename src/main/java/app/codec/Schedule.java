/*
 * Immutable record that combines a Summary, two strings, arrays of IdLabelParcelable, Item and
 * Tags objects, and a string array. It writes them as SafeParcel fields 1 to 7, the
 * ParcelableCreator built with 18 decodes it, and Profile embeds it as its field 14.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(18) reads; only the fields it fills, written back under the same field ids.
 */
public final class Schedule extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Schedule> CREATOR = new ParcelableCreator(18);

    public final Summary summary;
    public final String firstText;
    public final String secondText;
    public final IdLabelParcelable[] idLabels;
    public final Item[] items;
    public final String[] texts;
    public final Tags[] tags;

    /**
     * Arrays are stored by reference, so changes the caller makes to them later show up in what
     * this object writes.
     */
    public Schedule(Summary summary, String firstText, String secondText, IdLabelParcelable[] idLabels, Item[] items, String[] texts, Tags[] tags) {
        this.summary = summary;
        this.firstText = firstText;
        this.secondText = secondText;
        this.idLabels = idLabels;
        this.items = items;
        this.texts = texts;
        this.tags = tags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, summary, flags, false);
        SafeParcelWriter.writeString(dest, 2, firstText, false);
        SafeParcelWriter.writeString(dest, 3, secondText, false);
        // A typed array writes its length and then each element as a nested SafeParcel object; a
        // null array is omitted, and the reader then has no value for that id.
        SafeParcelWriter.writeTypedArray(dest, 4, idLabels, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 5, items, flags, false);
        // The plain strings go out through writeStringArray, not as nested objects.
        SafeParcelWriter.writeStringArray(dest, 6, texts, false);
        SafeParcelWriter.writeTypedArray(dest, 7, tags, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
