/*
 * Holds the route screen's views in mutable fields that stay null until assigned, and exposes them
 * through getters under a second set of names. Nothing is final and no constructor fills the
 * fields. Each getter returns the field as it stands at call time, so a read before assignment
 * yields null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_my_route, filled field by field by MyRouteFragment. The getters are the names
 * StateObserver reads: the empty state shows noRouteContainer (emptyLayout), the error state
 * shows errorContainer (errorLayout) with its message text.
 */
public final class FragmentMyRouteBinding {
    public NestedScrollView contentContainer;
    public LinearLayout errorContainer;
    public FrameLayout loadingContainer;
    public LinearLayout noRouteContainer;
    public RecyclerView recyclerWaypoints;
    public TextView textErrorMessage;
    public TextView textFacilityName;
    public TextView textRouteName;
    public TextView textStopsCount;
    public TextView textTimeframe;
    public View viewRouteColor;

    public FrameLayout getLoadingLayout() {
        return loadingContainer;
    }

    public NestedScrollView getContentScroll() {
        return contentContainer;
    }

    public LinearLayout getErrorLayout() {
        return errorContainer;
    }

    public LinearLayout getEmptyLayout() {
        return noRouteContainer;
    }

    public TextView getRouteNameText() {
        return textRouteName;
    }

    public TextView getFacilityText() {
        return textFacilityName;
    }

    /**
     * The getter names differ from the field ids: getWaypointCountText returns textStopsCount and
     * getCompletionText returns textTimeframe.
     */
    public TextView getWaypointCountText() {
        return textStopsCount;
    }

    public TextView getCompletionText() {
        return textTimeframe;
    }

    public View getColorView() {
        return viewRouteColor;
    }

    public RecyclerView getWaypointList() {
        return recyclerWaypoints;
    }

    public TextView getMessageText() {
        return textErrorMessage;
    }
}
