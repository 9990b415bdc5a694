/*
 * Each click fetches the fragment's lazily created ProfileViewModel and launches a new LaunchBlock
 * in that view model's scope. The load is therefore cancelled when the view model is cleared.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.gallatro.mobile.ui.ProfileFragment;

import app.pickup.ProfileViewModel;
import db.CoroutineLauncher;

/**
 * Retry button of the profile screen (kind 4): loads the profile again.
 */
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Stored only; onClick never reads it.
     */
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileClickListener(int kind, ProfileFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // getValue creates the view model on first use and returns the same one afterwards.
        ProfileViewModel viewModel = (ProfileViewModel) this.fragment.viewModel.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new androidx.work.LaunchBlock(viewModel, null, 3), 3);
    }
}
