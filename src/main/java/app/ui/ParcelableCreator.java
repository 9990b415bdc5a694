/*
 * Rebuilds SideSheetSavedState from a parcel; the plain overload passes a null class loader. kind
 * is never consulted, so every instance behaves the same.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SideSheetSavedState;

/**
 * Stands for the Parcelable.ClassLoaderCreator of material's SideSheetBehavior.SavedState; kind 7 is
 * the one the tree builds (sidesheet.SideSheetSavedState.CREATOR).
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator<SideSheetSavedState> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source) {
        return new SideSheetSavedState(source, null);
    }

    @Override
    public SideSheetSavedState[] newArray(int size) {
        // The new array's slots are all null, for the parcel reader to fill.
        return new SideSheetSavedState[size];
    }
}
