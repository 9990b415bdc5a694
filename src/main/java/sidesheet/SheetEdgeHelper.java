package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Edge-specific offset arithmetic for a side sheet. Every method branches on index, so any value
 * other than 0 behaves as the right edge.
 */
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

    public final int getExpandedOffset()
    {
        // Both branches are clamped at 0, so the expanded offset is never negative.
        switch (index)
        {
            case 0:
            {
                var behavior = this.behavior;
                return Math.max(0, behavior.n + behavior.o);
            }
            default:
            {
                var behavior = this.behavior;
                return Math.max(0, behavior.m - behavior.l - behavior.o);
            }
        }
    }

    public final int getHiddenOffset()
    {
        // On the left edge this is negative, past 0. On the right edge it is behavior.m unchanged.
        switch (index)
        {
            case 0:
            {
                var behavior = this.behavior;
                return -behavior.l - behavior.o;
            }
            default:
            {
                return this.behavior.m;
            }
        }
    }

    public final int getSwipeOffset(View view)
    {
        // This measures from the view's inner edge, the one away from the sheet's screen edge,
        // shifted by behavior.o.
        switch (index)
        {
            case 0:
                return view.getRight() + behavior.o;
            default:
                return view.getLeft() - behavior.o;
        }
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

    public final void setMargin(ViewGroup.MarginLayoutParams params, int value)
    {
        // Only one margin is written; the opposite margin keeps its value.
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
