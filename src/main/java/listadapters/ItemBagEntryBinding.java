package listadapters;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_bag_entry, under the names BagAdapter uses: a the row, b btnDeleteBag, c
 * categoryChip, d tvBagIndex, e tvBagMass (weight), f tvBagQr (category), g tvBagTime, h
 * tvBagWeight (facility).
 */
public final class ItemBagEntryBinding {
    public final ConstraintLayout a;
    public final ImageButton b;
    public final MaterialCardView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    public ItemBagEntryBinding(ConstraintLayout a, ImageButton b, MaterialCardView c, TextView d, TextView e,
            TextView f, TextView g, TextView h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
