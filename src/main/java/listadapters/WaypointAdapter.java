/*
 * Shows route waypoints as rows. onCreateViewHolder inflates the row and lets WaypointViewHolder
 * look up its four text views once, and onBindViewHolder writes the sequence number, facility
 * name, code and address from the waypoint at that position. The ListAdapter base keeps the list
 * and diffs it with DiffCallbacks in waypoint mode, matching rows by waypoint id. An optional
 * accent colour string tints the sequence badge on every bind.
 */
package listadapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatro.mobile.R;
import com.gallatro.mobile.network.model.MobileWaypointDTO;

import kotlin.text.StringsKt;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.NavigationLambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class WaypointAdapter extends ListAdapter
{
    public final NavigationLambda listType;
    /**
     * May be null; the badge then keeps the colour from the layout.
     */
    public final String accentColor;

    public WaypointAdapter(String accentColor)
    {
        // Mode 1 selects the waypoint branch of the diff callback.
        super(new DiffCallbacks(1));
        NavigationLambda type = NavigationLambda.waypointHandler;
        this.accentColor = accentColor;
        this.listType = type;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position)
    {
        WaypointViewHolder viewHolder = (WaypointViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        MobileWaypointDTO waypoint = (MobileWaypointDTO) item;
        WaypointAdapter owner = viewHolder.adapter;
        TextView textView = viewHolder.sequenceText;
        textView.setText((CharSequence) String.valueOf(waypoint.getSequenceOrder()));
        viewHolder.hcfNameText.setText((CharSequence) waypoint.getHcfName());
        viewHolder.hcfCodeText.setText((CharSequence) waypoint.getHcfCode());
        textView = viewHolder.hcfAddressText;
        String addressText = waypoint.getHcfAddress();
        // A null address is shown as empty text and is then hidden, so the row collapses. Blank
        // strings such as "  " are hidden the same way.
        if (addressText == null) {
            addressText = "";
        }

        textView.setText((CharSequence) addressText);
        String address = waypoint.getHcfAddress();
        textView.setVisibility(address != null && !StringsKt.isBlank(address) ? View.VISIBLE : View.GONE);
        // Tint the sequence badge; an unparsable colour is ignored
        if (owner.accentColor != null)
        {
            try
            {
                Drawable bg = viewHolder.sequenceText.getBackground();
                GradientDrawable bgDrawable;

                // Only a GradientDrawable background can be recoloured here; any other background
                // leaves the badge unchanged. parseColor accepts forms such as "#1E88E5".
                if (bg instanceof GradientDrawable)
                    bgDrawable = (GradientDrawable)bg;
                else
                    bgDrawable = null;

                if (bgDrawable != null)
                    bgDrawable.setColor(Color.parseColor(owner.accentColor));
            }
            catch (Exception ignored) {}
        }

        // A new listener is set on each bind, replacing the one left from the row's previous
        // waypoint.
        viewHolder.itemView.setOnClickListener(
                new ActionClickListener(owner, 2, waypoint)
        );
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_waypoint, parent, false);
        Intrinsics.checkNotNull(view);
        return new WaypointViewHolder(this, view);
    }
}
