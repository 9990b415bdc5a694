/*
 * Immutable pair of strings written as fields 1 and 2 of a SafeParcel object and decoded by the
 * ParcelableCreator built with 24; Profile embeds it as its field 9.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(24) reads; only the fields it fills, written back under the same field ids.
 */
public final class Link extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Link> CREATOR = new ParcelableCreator(24);

    public final String first;
    public final String second;

    public Link(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Each null string is left out of the parcel; with both null, the object holds only its
        // header.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
