/*
 * Parcelable pair of a label and a rank, written to a parcel as a headered object with the rank as
 * field 1 and the label as field 2; instances are rebuilt through the shared CREATOR.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import e5.a_2;

public final class IdLabelParcelable extends a_2 {
    public static final Parcelable.Creator<IdLabelParcelable> CREATOR = new ParcelableCreator(23);

    public final String label;
    public final int rank;

    public IdLabelParcelable(String label, int rank) {
        this.rank = rank;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Object header, then field 1 (rank) and field 2 (label).
        int header = c2_2.h(dest, 20293);
        c2_2.j(dest, 1, 4);
        dest.writeInt(this.rank);
        c2_2.d(dest, 2, this.label);
        // Passes back the value returned by the header call, so this call and that one bracket
        // both fields and must stay in this order.
        c2_2.i(dest, header);
    }
}
