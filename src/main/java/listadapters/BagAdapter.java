/*
 * Binds a list of bag entries to cards, one card per item. onCreateViewHolder inflates the card
 * and builds its binding, and onBindViewHolder fills the number, facility, weight, category, scan
 * time and accessibility text from the entry at that position. The ListAdapter base holds the list
 * and uses DiffCallbacks in bag mode to work out which rows changed. Deletion goes back to the
 * caller: each bind attaches a listener that passes the row position to onDeleteClick, and the
 * adapter never changes its own list.
 */
package listadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import listadapters.ItemBagEntryBinding;

import app.pickup.BagEntry;
import app.update.ActionFunction;
import app.codec.ViewBindingUtils;

import com.google.android.material.card.MaterialCardView;
import com.gallatro.mobile.R;

import tuple.WasteColors;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BagAdapter extends ListAdapter
{
    /**
     * Receives the zero-based row position when a card's delete button is pressed; nothing in this
     * adapter removes the entry itself.
     */
    public final ActionFunction onDeleteClick;

    public BagAdapter(ActionFunction onDeleteClick)
    {
        // Mode 0 makes the diff callback match bags by QR code and compare their contents with
        // equals.
        super(new DiffCallbacks(0));
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position)
    {
        BagViewHolder holder2 = (BagViewHolder) holder;
        Object[] args = new Object[1];
        Object[] args2 = new Object[1];
        Object[] args4 = new Object[1];
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BagEntry bag = (BagEntry) item;
        ItemBagEntryBinding binding = holder2.binding;

        ConstraintLayout root = binding.root;
        MaterialCardView categoryChip = binding.categoryChip;
        Context context = root.getContext();

        TextView indexText = binding.indexText;
        Object[] args6 = new Object[1];
        // The display number is one-based, so position 0 reads as bag 1. The same number feeds the
        // delete button description and the card summary.
        int number = position + 1;
        args6[0] = number;
        indexText.setText(context.getString(R.string.bag_number_format, args6));

        TextView facilityText = binding.facilityText;
        String facilityName = bag.facilityName;
        facilityText.setText(facilityName);

        TextView weightText = binding.weightText;
        double weightKg = bag.weightKg;
        args4[0] = weightKg;
        weightText.setText(context.getString(R.string.bag_weight_format, args4));

        TextView categoryText = binding.categoryText;
        String wasteCategory = bag.wasteCategory;
        // Locale.ROOT keeps the uppercase mapping independent of the device language, so "red"
        // always becomes "RED" and can match the colour cases below.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String upperCategory = wasteCategory.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCategory, "toUpperCase(...)");


        args2[0] = wasteCategory.toUpperCase(locale);
        var categoryArg = args2[0];
        Intrinsics.checkNotNullExpressionValue(categoryArg, "toUpperCase(...)");
        categoryText.setText(context.getString(R.string.bag_category_format, args2));

        TextView timeText = binding.timeText;
        // Shows hour and minute in 12-hour form with the device locale's AM/PM marker; a timestamp
        // at 14:05 renders as "2:05 PM" in English. Date reads bag.timestamp as epoch
        // milliseconds.
        var formatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
        args[0] = formatter.format(new Date(bag.timestamp));
        String formatted = context.getString(R.string.bag_scanned_time_format, args);
        timeText.setText(formatted);

        ImageButton deleteButton = binding.deleteButton;
        deleteButton.setContentDescription(context.getString(R.string.remove_bag_number, number));

        // Container, text and outline colours per waste category; unknown categories use yellow
        WasteColors waste;
        // Switches on the string hash and then confirms with equals. A hash match whose text
        // differs falls through the later checks to the yellow default.
        switch (upperCategory.hashCode())
        {
            case 81009:
                if (upperCategory.equals("RED"))
                {
                    waste = new WasteColors(R.color.waste_red_container, R.color.waste_red_text, R.color.waste_red_outline);
                    break;
                }
            case 2041946:
                if (upperCategory.equals("BLUE"))
                {
                    waste = new WasteColors(R.color.waste_blue_container, R.color.waste_blue_text, R.color.waste_blue_outline);
                    break;
                }
            case 82564105:
                if (upperCategory.equals("WHITE"))
                {
                    waste = new WasteColors(R.color.waste_white_container, R.color.waste_white_text, R.color.waste_white_outline);
                    break;
                }
            default:
                waste = new WasteColors(R.color.waste_yellow_container, R.color.waste_yellow_text, R.color.waste_yellow_outline);
        }

        // The first colour fills the card, the third draws its outline and the second colours the
        // category text; each is a colour resource id resolved through the context.
        categoryChip.setCardBackgroundColor(context.getColor(((Number) waste.first).intValue()));
        categoryChip.setStrokeColor(context.getColor(((Number) waste.third).intValue()));
        categoryText.setTextColor(context.getColor(((Number) waste.second).intValue()));

        // The spoken summary uses the category as stored, not uppercased, together with the
        // one-based number, facility and weight.
        binding.root.setContentDescription(
                context.getString(R.string.bag_accessibility_summary,
                        number, facilityName, wasteCategory, weightKg)
        );

        BagAdapter adapt = holder2.adapter;
        // The position is fixed when the row is bound, so the callback reports the index the row
        // had at its last bind.
        deleteButton.setOnClickListener(new BagDeleteClickListener(adapt, position));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself. The layout root must be
        // a ConstraintLayout for the binding cast below.
        View view = inflater.inflate(R.layout.item_bag_entry, parent, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception names that view; a layout without categoryChip fails with that resource's
        // name.
        int i = R.id.btnDeleteBag;
        ImageButton btnDelete = (ImageButton) ViewBindingUtils.findChildViewById(view, R.id.btnDeleteBag);
        if (btnDelete != null) {
            i = R.id.categoryChip;
            MaterialCardView categoryChip = (MaterialCardView) ViewBindingUtils.findChildViewById(view, R.id.categoryChip);
            if (categoryChip != null) {
                i = R.id.tvBagIndex;
                TextView tvBagIndex = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvBagIndex);
                if (tvBagIndex != null) {
                    i = R.id.tvBagMass;
                    TextView tvBagMass = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvBagMass);
                    if (tvBagMass != null) {
                        i = R.id.tvBagQr;
                        TextView tvBagQr = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvBagQr);
                        if (tvBagQr != null) {
                            i = R.id.tvBagTime;
                            TextView tvBagTime = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvBagTime);
                            if (tvBagTime != null) {
                                i = R.id.tvBagWeight;
                                TextView tvBagWeight = (TextView) ViewBindingUtils.findChildViewById(view, R.id.tvBagWeight);
                                if (tvBagWeight != null) {
                                    // This line is reached only when all seven children were
                                    // found. The holder also keeps this adapter so binds can reach
                                    // onDeleteClick.
                                    ItemBagEntryBinding binding = new ItemBagEntryBinding((ConstraintLayout) view, btnDelete, categoryChip, tvBagIndex, tvBagMass, tvBagQr, tvBagTime, tvBagWeight);
                                    return new BagViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
