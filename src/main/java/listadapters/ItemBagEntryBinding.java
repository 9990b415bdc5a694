/*
 * Immutable set of views for one bag row: the row's root ConstraintLayout, a delete button, a card
 * for the category, and five text views for index, weight, category, time and facility. The
 * constructor stores all of them in final fields.
 */
package listadapters;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_bag_entry, named for what BagAdapter shows in them: the row, btnDeleteBag,
 * categoryChip, tvBagIndex, tvBagMass (weight), tvBagQr (category), tvBagTime and tvBagWeight
 * (facility).
 */
public final class ItemBagEntryBinding {
    public final ConstraintLayout root;
    public final ImageButton deleteButton;
    public final MaterialCardView categoryChip;
    public final TextView indexText;
    public final TextView weightText;
    public final TextView categoryText;
    public final TextView timeText;
    public final TextView facilityText;

    /**
     * Argument order matches the field order; swapping two TextView arguments still compiles but
     * puts each text in the wrong view.
     */
    public ItemBagEntryBinding(ConstraintLayout root, ImageButton deleteButton, MaterialCardView categoryChip,
            TextView indexText, TextView weightText, TextView categoryText, TextView timeText, TextView facilityText) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.categoryChip = categoryChip;
        this.indexText = indexText;
        this.weightText = weightText;
        this.categoryText = categoryText;
        this.timeText = timeText;
        this.facilityText = facilityText;
    }
}
