/*
 * Parcelable value of five strings and two Range values, written as a SafeParcelable object whose
 * fields carry ids 1 to 7 in declaration order. CREATOR is a ParcelableCreator with selector 17,
 * and reading maps the same ids back, so renumbering a field here breaks the round trip.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands for one of the ML Kit barcode SafeParcelable value types (library internal) that
 * ParcelableCreator(17) reads; only the fields it fills, written back under the same field ids.
 */
public final class Address extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Address> CREATOR = new ParcelableCreator(17);

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final Range firstRange;
    public final Range secondRange;

    public Address(String first, String second, String third, String fourth, String fifth, Range firstRange, Range secondRange) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.firstRange = firstRange;
        this.secondRange = secondRange;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // later fills in the object's length, so every write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        SafeParcelWriter.writeString(dest, 3, third, false);
        SafeParcelWriter.writeString(dest, 4, fourth, false);
        SafeParcelWriter.writeString(dest, 5, fifth, false);
        // The nested Range values are written with the same flags; with writeNull false, a null is
        // left out rather than written as a null entry.
        SafeParcelWriter.writeParcelable(dest, 6, firstRange, flags, false);
        SafeParcelWriter.writeParcelable(dest, 7, secondRange, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
