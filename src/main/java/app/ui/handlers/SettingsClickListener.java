/*
 * Handles two settings actions chosen by kind. Kind 0 asks the fragment's update view model to
 * check for an update. Any other kind opens a fixed privacy web page through an ACTION_VIEW
 * intent.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallatro.mobile.ui.SettingsFragment;

import app.update.AppUpdateViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AppUpdateViewModel) this.fragment.viewModel.getValue()).checkForUpdate(true);
                return;
            default:
                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the view intent. Nothing in this listener catches it.
                settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/privacy")));
                return;
        }
    }
}
