/*
 * Saves a side sheet's state as one int written after the base saved state. The parcel constructor
 * reads the base first and then the int, so writer and reader must keep that order.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.ui.ParcelableCreator;

import com.google.android.material.sidesheet.SideSheetBehavior;



public final class SideSheetSavedState extends androidx.customview.view.AbsSavedState
{
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelableCreator(7);
    public final int state;

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
    }

    // region Constructors
    public SideSheetSavedState(SideSheetBehavior<?> sheetBehavior)
    {
        // Built from the behavior alone, so the base holds the empty marker rather than any parent
        // view state.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sheetBehavior.getState();
    }

    public SideSheetSavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        this.state = source.readInt();
    }
    // endregion
}
