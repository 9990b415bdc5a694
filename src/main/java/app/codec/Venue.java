/*
 * A parcelable value whose CREATOR is ParcelableCreator(10) and whose writeToParcel writes each
 * public field as a numbered SafeParcel field. The ids run from 2 to 18 in declaration order.
 * Every field is written on every call, so the parcel layout depends only on which object fields
 * are null, not on the order of assignment.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(10) reads; only the fields it fills, written back under the same field ids.
 */
public final class Venue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Venue> CREATOR = new ParcelableCreator(10);

    public int type;
    public String firstText;
    public String secondText;
    public int subtype;
    public Point[] points;
    public LocationInfo locationInfo;
    public Label label;
    public NamedValue namedValue;
    public TaggedValue taggedValue;
    public Tag tag;
    public DoublePairParcelable doublePair;
    public Contact contact;
    public Card card;
    public Record record;
    public byte[] bytes;
    public boolean flag;
    public double number;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves the length slot and returns where it sits. finishObjectHeader
        // at the end fills in the total length, so every field write must stay between the two
        // calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, type);
        // The false flag means a null value is skipped rather than written as an explicit null
        // field. The array, the parcelables and the byte array below follow the same rule.
        SafeParcelWriter.writeString(dest, 3, firstText, false);
        SafeParcelWriter.writeString(dest, 4, secondText, false);
        SafeParcelWriter.writeInt(dest, 5, subtype);
        // flags is passed on to each Point and to each nested parcelable, so a caller's write
        // flags reach the whole tree.
        SafeParcelWriter.writeTypedArray(dest, 6, points, flags, false);
        SafeParcelWriter.writeParcelable(dest, 7, locationInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, label, flags, false);
        SafeParcelWriter.writeParcelable(dest, 9, namedValue, flags, false);
        SafeParcelWriter.writeParcelable(dest, 10, taggedValue, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, tag, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, doublePair, flags, false);
        SafeParcelWriter.writeParcelable(dest, 13, contact, flags, false);
        SafeParcelWriter.writeParcelable(dest, 14, card, flags, false);
        SafeParcelWriter.writeParcelable(dest, 15, record, flags, false);
        SafeParcelWriter.writeByteArray(dest, 16, bytes, false);
        // Primitive fields are always written, even at their defaults of 0, false and 0.0, so a
        // reader can never tell a default from an unset value.
        SafeParcelWriter.writeBoolean(dest, 17, flag);
        SafeParcelWriter.writeDouble(dest, 18, number);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
