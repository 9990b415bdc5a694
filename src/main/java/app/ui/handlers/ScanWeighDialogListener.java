/*
 * Handles dialog buttons on the scan-and-weigh screen, with the action fixed by kind. Kind 0 asks
 * the system to turn Bluetooth on. Kind 1 disconnects the scale and leaves the screen. Kind 2
 * retries the scan with the collection type from the navigation arguments. Kind 3 and any other
 * kind reset the scan and close the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.text.StringsKt;

import com.gallatro.mobile.ui.ScanWeighFragment;

public final class ScanWeighDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ScanWeighFragment owner;

    public ScanWeighDialogListener(ScanWeighFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                {
                    dialog.dismiss();
                    // This action string is the platform's request-to-enable-Bluetooth intent; its
                    // result comes back through the fragment's enableBluetoothLauncher.
                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    owner.enableBluetoothLauncher.launch(intent);
                    return;
                }
            case 1:
                {
                    ScanWeighFragment fragment = owner;
                    fragment.getViewModel().disconnect();
                    // The fragment's own back callback is turned off first, so the dispatched back
                    // press goes past it and really leaves the screen instead of being caught
                    // again.
                    fragment.backPressedCallback.setEnabled(false);
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 2:
                {
                    ScanWeighFragment fragment = owner;
                    String collectionType = ((ScanWeighFragmentArgs) fragment.args.getValue()).eventType;
                    // A blank eventType falls back to HCF_COLLECTION, matching the click
                    // listener's scan button.
                    String type = StringsKt.isBlank(collectionType) ? "HCF_COLLECTION" : collectionType;
                    fragment.getViewModel().requestScan(type, fragment.getDeviceId());
                    return;
                }
            case 3:
                {
                    ScanWeighFragment fragment = owner;
                    // The scan is reset before the dialog closes, so the screen is already cleared
                    // when it becomes visible again.
                    fragment.resetScan();
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    ScanWeighFragment fragment = owner;
                    fragment.resetScan();
                    dialog.dismiss();
                    return;
                }
        }
    }
}
