/*
 * Typed references to the app-update card's views. bind takes the card's own root view, casts it
 * to MaterialCardView, and looks up the six children beneath it with ActivityMainBinding.require.
 */
package com.gallatro.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import com.gallatro.mobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of app_update_card, the app-update card MainActivity binds.
 */
public final class AppUpdateCardBinding {
    public final MaterialCardView root;
    public final TextView updateTitle;
    public final TextView updateMessage;
    public final TextView updateNotes;
    public final LinearProgressIndicator updateProgress;
    public final MaterialButton updateAction;
    public final MaterialButton updateLater;

    public AppUpdateCardBinding(MaterialCardView root, TextView updateTitle, TextView updateMessage,
            TextView updateNotes, LinearProgressIndicator updateProgress, MaterialButton updateAction,
            MaterialButton updateLater) {
        this.root = root;
        this.updateTitle = updateTitle;
        this.updateMessage = updateMessage;
        this.updateNotes = updateNotes;
        this.updateProgress = updateProgress;
        this.updateAction = updateAction;
        this.updateLater = updateLater;
    }

    /** Binds an inflated app_update_card; throws on the first missing view. */
    public static AppUpdateCardBinding bind(View view) {
        // Lookups run in parameter order, and the first absent id throws. Each result is cast to
        // its parameter type, so updateProgress must be a LinearProgressIndicator and updateAction
        // and updateLater must be MaterialButtons, or ClassCastException follows.
        return new AppUpdateCardBinding((MaterialCardView) view,
                ActivityMainBinding.require(view, R.id.updateTitle),
                ActivityMainBinding.require(view, R.id.updateMessage),
                ActivityMainBinding.require(view, R.id.updateNotes),
                ActivityMainBinding.require(view, R.id.updateProgress),
                ActivityMainBinding.require(view, R.id.updateAction),
                ActivityMainBinding.require(view, R.id.updateLater));
    }
}
