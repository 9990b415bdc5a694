/*
 * Immutable top-level record that nests the other value types of this package. It writes a kind,
 * two strings, raw bytes, a Point array, a subtype and nine embedded parcelables as SafeParcel
 * fields 1 to 15 in constructor order. The ParcelableCreator built with 15 reads it back, and each
 * nested object goes out as its own complete SafeParcel object inside its field.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(15) reads; only the fields it fills, written back under the same field ids.
 */
public final class Profile extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Profile> CREATOR = new ParcelableCreator(15);

    public final int kind;
    public final String firstText;
    public final String secondText;
    public final byte[] bytes;
    public final Point[] points;
    public final int subtype;
    public final Item item;
    public final IdLabelParcelable idLabel;
    public final Link link;
    public final Entry entry;
    public final Note note;
    public final Bounds bounds;
    public final Address address;
    public final Schedule schedule;
    public final FourteenStringParcelable strings;

    /**
     * The constructor stores every argument as given, arrays included, so later changes the caller
     * makes to bytes or points show through this object.
     */
    public Profile(int kind, String firstText, String secondText, byte[] bytes, Point[] points, int subtype, Item item, IdLabelParcelable idLabel, Link link, Entry entry, Note note, Bounds bounds, Address address, Schedule schedule, FourteenStringParcelable strings) {
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
        this.bytes = bytes;
        this.points = points;
        this.subtype = subtype;
        this.item = item;
        this.idLabel = idLabel;
        this.link = link;
        this.entry = entry;
        this.note = note;
        this.bounds = bounds;
        this.address = address;
        this.schedule = schedule;
        this.strings = strings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, kind);
        SafeParcelWriter.writeString(dest, 2, firstText, false);
        SafeParcelWriter.writeString(dest, 3, secondText, false);
        SafeParcelWriter.writeByteArray(dest, 4, bytes, false);
        // Point is a platform Parcelable, so points is written as a typed array of Point objects;
        // a null array, like a null byte array above, is omitted.
        SafeParcelWriter.writeTypedArray(dest, 5, points, flags, false);
        SafeParcelWriter.writeInt(dest, 6, subtype);
        // Each nested object is written with its own header inside this field, and flags are
        // passed down to it; a null member is skipped, so the reader leaves that field unset.
        SafeParcelWriter.writeParcelable(dest, 7, item, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, idLabel, flags, false);
        SafeParcelWriter.writeParcelable(dest, 9, link, flags, false);
        SafeParcelWriter.writeParcelable(dest, 10, entry, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, note, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, bounds, flags, false);
        SafeParcelWriter.writeParcelable(dest, 13, address, flags, false);
        SafeParcelWriter.writeParcelable(dest, 14, schedule, flags, false);
        SafeParcelWriter.writeParcelable(dest, 15, strings, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
