/*
 * Handles taps for two MainActivity controls and picks the behavior by the index given at
 * construction. Index 0 acts on a pending or running download: it cancels the update manager's
 * download job and switches the manager to polling. For any other download status it asks the view
 * model to refresh the profile. Any other index acts only while the activity is on a top-level
 * destination. It dispatches on the ordinal of the current status to launch a lifecycle-scoped
 * coroutine, open an external download page or force an update check.
 */
package app.di;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.update.DownloadStatus;
import app.update.UpdateManager;
import app.update.UpdatePollingTask;

import com.gallatro.mobile.MainActivity;

import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public ClickHandler(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MainActivity activity = this.activity;
        switch (i) {
            case 0: {
                int idx = MainActivity.DEFAULT_INDEX;
                DownloadStatus it = activity.authViewModel().profileSource.state.getValue().status;
                // This status comes from the view model's profile source; the update manager's own
                // state holder is checked again below, and both must be PENDING or DOWNLOADING
                // before the switch to polling.
                if (SetsKt.setOf(DownloadStatus.PENDING, DownloadStatus.DOWNLOADING).contains(it)) {
                    UpdateManager mgr = activity.authViewModel().getUpdateManager();
                    // A missing manager, or one already marked started, ends the tap with no
                    // effect, so repeated taps launch polling at most once.
                    if (mgr == null || mgr.started) {
                        return;
                    }
                    Set pending = SetsKt.setOf(DownloadStatus.PENDING, DownloadStatus.DOWNLOADING);
                    DownloadStatus it2 = mgr.stateHolder.get().status;
                    if (!pending.contains(it2)) {
                        return;
                    }
                    Job job = mgr.downloadJob;
                    if (job != null) {
                        // A null cause cancels with the default cancellation exception; the job
                        // reference is then cleared and started set before polling, so the guard
                        // above rejects later taps.
                        job.cancel((CancellationException) null);
                    }
                    mgr.downloadJob = null;
                    mgr.started = true;
                    UpdateManager.launchPolling(mgr);
                    return;
                }
                // Reached for any status other than PENDING and DOWNLOADING.
                activity.authViewModel().refreshProfile();
                return;
            }
            default: {
                int idx = MainActivity.DEFAULT_INDEX;
                if (activity.isOnTopLevelDestination()) {
                    // Branch on the ordinal of the current download status
                    int ordinal = activity.authViewModel().profileSource.state.getValue().status.ordinal();
                    if (ordinal == 3) {
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // when the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, cont) -> new MainActivityStartupCoroutine(activity).awaitActivityResult(cont));
                        return;
                    } else if (ordinal == 8) {
                        Dialog dialog = activity.updateDialog;
                        // Skips the install-source check while the update dialog is already
                        // showing, so a second tap cannot stack another dialog.
                        if (dialog == null || !dialog.isShowing()) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, cont) -> new MainActivityStartupCoroutine(activity).checkInstallSource(cont));
                        }
                        return;
                    } else if (ordinal != 10) {
                        if (ordinal != 11) {
                            if (ordinal != 12) {
                                return;
                            }
                        } else {
                            activity.openExternalIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://wastetrack.example/download")));
                            return;
                        }
                    }
                    activity.authViewModel().checkForUpdates(true);
                }
                return;
            }
        }
    }
}
