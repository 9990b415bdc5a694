/*
 * Mutable left/top pair with a fixed mode. It is filled from a view holder's item view or set
 * directly, and can be turned into a ResultPoint.
 */
package app.barcode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBoundsSnapshot {
    public final int mode;
    public int left;
    public int top;

    public ViewBoundsSnapshot(int mode) {
        this.mode = mode;
    }

    public void capture(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public com.google.zxing.ResultPoint toPoint() {
        return new com.google.zxing.ResultPoint(this.left, this.top);
    }

    @Override
    public String toString() {
        // Only mode 2 prints the pair, for example "<3 7>"; every other mode uses the default
        // Object text.
        switch (this.mode) {
            case 2:
                return "<" + this.left + " " + this.top + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Argument order is left, top, then mode.
     */
    public ViewBoundsSnapshot(int i, int i2, int i3) {
        this.mode = i3;
        this.left = i;
        this.top = i2;
    }
}
