/*
 * A click gets the route fragment's AlertViewModel from its lazy delegate and launches a
 * LaunchBlock in viewModelScope. The reload stops if the view model is cleared, and repeated
 * clicks start separate launches.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.gallatro.mobile.ui.MyRouteFragment;

import app.pickup.AlertViewModel;
import db.CoroutineLauncher;

/**
 * Retry button of the route screen (kind 3): loads the route again.
 */
public final class RetryClickListener implements View.OnClickListener {
    /**
     * Stored only; onClick never reads it.
     */
    public final int kind;
    public final MyRouteFragment fragment;

    public RetryClickListener(int kind, MyRouteFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlertViewModel viewModel = (AlertViewModel) this.fragment.viewModel$delegate.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new androidx.work.LaunchBlock(viewModel, null, 2), 3);
    }
}
