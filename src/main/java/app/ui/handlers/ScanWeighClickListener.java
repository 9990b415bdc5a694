/*
 * One click-listener class serves the scan-and-weigh screen's buttons, and the kind fixed at
 * construction chooses the action. Kind 0 drives the scale connect button based on Bluetooth
 * permission and connection state. Kind 1 starts an auto-reconnect coroutine. Kind 2 disconnects
 * and offers a snackbar whose Reconnect action is a kind 1 listener. Kinds 3 and 4 capture weight,
 * 5 adds a bag, 6 requests a QR scan, and any other kind navigates up. Most branches call the
 * fragment's click-feedback helper first and then act through the fragment's view model.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.codec.ErrorCodes;
import androidx.navigation.fragment.NavHostFragment;
import db.CoroutineLauncher;
import app.databinding.ScanWeighBinding;
import androidx.activity.result.ActivityResultLauncher;
import app.location.PermissionHelper;
import app.scale.BluetoothScaleManager;
import com.google.android.material.snackbar.Snackbar;
import app.pickup.BagScanViewModel;
import app.pickup.ErrorResult;
import kotlin.coroutines.Continuation;
import app.scale.ConnectionState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;

import com.gallatro.mobile.ui.ScanWeighFragment;

public final class ScanWeighClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value above 6 navigates up.
     */
    public final int kind;
    public final ScanWeighFragment owner;

    public ScanWeighClickListener(ScanWeighFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ScanWeighFragment.provideClickFeedback(view);
                    ScanWeighFragment fragment = owner;
                    ConnectionState state = fragment.getViewModel().getConnectionState().getValue();
                    // Without Bluetooth permission the connection state is ignored: the user gets
                    // a toast and the permission request.
                    if (fragment.getPermissionHelper().hasBluetoothPermissions()) {
                        // Ordinals 1 and 2 do nothing and 3 and 4 open the scale options. Ordinal
                        // 5 reconnects when a device is remembered and otherwise searches. Any
                        // other ordinal, such as 0, starts a new search.
                        int ordinal = state.ordinal();
                        if (ordinal != 1 && ordinal != 2) {
                            if (ordinal != 3 && ordinal != 4) {
                                if (ordinal != 5) {
                                    fragment.startScaleSearch();
                                } else if (fragment.getViewModel().connectedDevice.getValue() != null) {
                                    // a scale was connected before: reconnect to it
                                    BagScanViewModel viewModel = fragment.getViewModel();
                                    // The coroutine runs in the view model's scope, so the
                                    // reconnect keeps running when this click handler returns.
                                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, cont) -> ((BluetoothScaleManager) viewModel.scaleService).autoReconnect(true, (Continuation) cont), 3);
                                } else {
                                    fragment.startScaleSearch();
                                }
                            } else {
                                fragment.showScaleOptions(true);
                            }
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), "Bluetooth permission required", Toast.LENGTH_SHORT).show();
                        ActivityResultLauncher launcher = fragment.permissionLauncher;
                        fragment.getPermissionHelper();
                        // Requests the helper's full required permission list, converted to the
                        // String array that the launcher takes.
                        launcher.launch(PermissionHelper.getRequiredPermissions().toArray(new String[0]));
                    }
                    return;
                }
            case 1:
                {
                    BagScanViewModel viewModel = owner.getViewModel();
                    // Used as the snackbar action from kind 2. It reconnects with no permission or
                    // state check and gives no click feedback.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, cont) -> ((BluetoothScaleManager) viewModel.scaleService).autoReconnect(true, (Continuation) cont), 3);
                    return;
                }
            case 2:
                {
                    ScanWeighFragment.provideClickFeedback(view);
                    ScanWeighFragment fragment = owner;
                    BagScanViewModel viewModel = fragment.getViewModel();
                    viewModel.disconnect();
                    ScanWeighBinding binding = fragment.binding;
                    // Duration 0 is Snackbar.LENGTH_LONG, which gives the user more time to press
                    // Reconnect.
                    Snackbar bar = Snackbar.make(binding.root, "Scale disconnected. Automatic reconnect paused.", 0);
                    bar.setAction("Reconnect", new ScanWeighClickListener(fragment, 1));
                    bar.show();
                    return;
                }
            // Kinds 3 and 4 behave the same: feedback, then capture the current weight.
            case 3:
                ScanWeighFragment.provideClickFeedback(view);
                owner.captureWeight();
                return;
            case 4:
                ScanWeighFragment.provideClickFeedback(view);
                owner.captureWeight();
                return;
            case 5:
                {
                    ScanWeighFragment.provideClickFeedback(view);
                    ScanWeighFragment fragment = owner;
                    if (fragment.getViewModel().addBag()) {
                        ScanWeighBinding binding = fragment.binding;
                        // Shown only when addBag returns true; -1 is Snackbar.LENGTH_SHORT, and
                        // the anchor view lifts the bar above that view.
                        Snackbar bar = Snackbar.make(binding.root, "Bag added to session", -1);
                        ScanWeighBinding binding2 = fragment.binding;
                        View anchorView = binding2.snackbarAnchor;
                        bar.setAnchorView(anchorView);
                        bar.show();
                    }
                    return;
                }
            case 6:
                {
                    ScanWeighFragment.provideClickFeedback(view);
                    ScanWeighFragment fragment = owner;
                    if (fragment.isVerificationMode()) {
                        BagScanViewModel viewModel = fragment.getViewModel();
                        String deviceId = fragment.getDeviceId();
                        // In verification mode, a set qrVerificationDisabled preference (default
                        // false) stops the scan. Instead a FEATURE-DISABLED error is published to
                        // scanResult for observers to show.
                        if (viewModel.settings.prefs.getBoolean("qrVerificationDisabled", false)) {
                            MutableStateFlow scanResult = viewModel.scanResult;
                            ErrorResult error = new ErrorResult(ErrorCodes.format("FEATURE-DISABLED", "QR verification is temporarily disabled"));
                            scanResult.setValue(error);
                        } else {
                            viewModel.requestScan("CBWTF_VERIFICATION", deviceId);
                        }
                    } else {
                        String collectionType = ((ScanWeighFragmentArgs) fragment.args.getValue()).eventType;
                        // A blank eventType such as "" or "  " falls back to HCF_COLLECTION, the
                        // same rule the dialog listener's retry uses.
                        String type = StringsKt.isBlank(collectionType) ? "HCF_COLLECTION" : collectionType;
                        fragment.getViewModel().requestScan(type, fragment.getDeviceId());
                    }
                    return;
                }
            default:
                {
                    ScanWeighFragment fragment = owner;
                    // Kinds outside 0 to 6 go back one destination with no click feedback.
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
        }
    }
}
