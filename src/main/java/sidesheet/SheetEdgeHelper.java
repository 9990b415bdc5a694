/*
 * Chooses per-edge values for a side sheet: index 0 maps to the left margin and direction 1, and
 * any other index maps to the right margin and direction 0.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetEdgeHelper
{
    public final SideSheetBehavior<?> behavior;
    // 0: sheet attached to the left edge, otherwise to the right edge
    public final int index;

    public SheetEdgeHelper(SideSheetBehavior<?> behavior, int side)
    {
        this.index = side;
        this.behavior = behavior;
    }

    public final int getDirection()
    {
        switch (index)
        {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Writes only the margin on the sheet's own edge and leaves the opposite margin as it was.
     */
    public final void setMargin(ViewGroup.MarginLayoutParams params, int value)
    {
        switch (index)
        {
            case 0:
                params.leftMargin = value;
                return;
            default:
                params.rightMargin = value;
        }
    }
}
