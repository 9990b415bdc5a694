/*
 * Tells RecyclerView list diffing which items are the same and which are unchanged, for either bag
 * entries or waypoints depending on index. Identity uses a key, the QR code or the waypoint id,
 * compared null-safely. Unchanged content uses equals on the whole item, so an edited bag with the
 * same code updates in place.
 */
package listadapters;

import app.pickup.BagEntry;

import com.gallatro.mobile.network.model.MobileWaypointDTO;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

public final class DiffCallbacks extends ItemCallback
{
    // 0 compares bag entries, otherwise waypoints
    public final int index;

    public DiffCallbacks(int index)
    {
        this.index = index;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem)
    {
        switch (this.index)
        {
            case 0:
                // Items must be of the type the mode expects; any other type fails with a
                // ClassCastException.
                return ((BagEntry)oldItem).equals((BagEntry)newItem);
            default:
                return ((MobileWaypointDTO)oldItem).equals((MobileWaypointDTO)newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem)
    {
        switch (this.index)
        {
            case 0:
            {
                BagEntry oldBag = (BagEntry)oldItem;
                BagEntry newBag = (BagEntry)newItem;
                return Intrinsics.areEqual(oldBag.qrCode, newBag.qrCode);
            }
            default:
            {
                MobileWaypointDTO oldWaypoint = (MobileWaypointDTO)oldItem;
                MobileWaypointDTO newWaypoint = (MobileWaypointDTO)newItem;
                return Intrinsics.areEqual(oldWaypoint.getWaypointId(), newWaypoint.getWaypointId());
            }
        }
    }
}
