/*
 * Typed view references for activity_main. inflate hands the new view to bind, and bind looks up
 * each child with require, which throws as soon as an id is absent. The app-update card found
 * there is passed on to AppUpdateCardBinding.bind, which uses the same require.
 */
package com.gallatro.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.gallatro.mobile.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_main: the toolbar, the included app-update card and the navigation host.
 */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final AppUpdateCardBinding appUpdateCard;
    public final FragmentContainerView navHostFragment;

    public ActivityMainBinding(LinearLayout root, MaterialToolbar toolbar, AppUpdateCardBinding appUpdateCard,
            FragmentContainerView navHostFragment) {
        this.root = root;
        this.toolbar = toolbar;
        this.appUpdateCard = appUpdateCard;
        this.navHostFragment = navHostFragment;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach root itself, for
        // example with setContentView.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /** Binds an inflated activity_main; throws on the first missing view. */
    public static ActivityMainBinding bind(View view) {
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException. The
        // view with id appUpdateCard must be the card itself, because AppUpdateCardBinding casts
        // it to MaterialCardView.
        return new ActivityMainBinding((LinearLayout) view, require(view, R.id.toolbar),
                AppUpdateCardBinding.bind(require(view, R.id.appUpdateCard)),
                require(view, R.id.nav_host_fragment));
    }

    /**
     * T is inferred from the assignment target. A view of the wrong class therefore fails with
     * ClassCastException in the caller, not here. The message uses getResourceName, which gives
     * the full resource name of the absent id.
     */
    static <T extends View> T require(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
