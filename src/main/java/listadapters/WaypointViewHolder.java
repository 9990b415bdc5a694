/*
 * Holds one waypoint row and caches its four text views. They are found once, when the holder is
 * created, so each bind only sets text. Each lookup is checked at once, so a layout missing any of
 * the ids fails at creation rather than at bind time.
 */
package listadapters;

import android.view.View;
import android.widget.TextView;

import com.gallatro.mobile.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class WaypointViewHolder extends ViewHolder
{

    public final TextView sequenceText;
    public final TextView hcfNameText;
    public final TextView hcfCodeText;
    public final TextView hcfAddressText;
    /**
     * The owning adapter; its accent colour is read on each bind.
     */
    public final WaypointAdapter adapter;

    public WaypointViewHolder(WaypointAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;

        View found = itemView.findViewById(R.id.textSequenceNumber);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.sequenceText = (TextView) found;

        found = itemView.findViewById(R.id.textHcfName);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.hcfNameText = (TextView) found;

        found = itemView.findViewById(R.id.textHcfCode);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.hcfCodeText = (TextView) found;


        View view = itemView.findViewById(R.id.textHcfAddress);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.hcfAddressText = (TextView) view;
    }
}
