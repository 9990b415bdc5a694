/*
 * Routes item clicks from two different lists through one listener, choosing the behavior by the
 * kind value fixed at construction. The types held in first and second depend on that kind. Kind 0
 * reads a facility-type code from the clicked pair, stores it on the registration fragment and
 * swaps the capacity field's label and hint. Any other kind treats the click as a Bluetooth scale
 * choice: it closes the device list, shows a connecting dialog, starts the connection in the view
 * model's scope and restarts the fragment's timeout and connection-state watchers.
 */
package app.ui.handlers;

import androidx.appcompat.app.AlertDialog;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelKt;
import androidx.work.a_2;

import app.scale.BluetoothScaleManager;

import kotlin.collections.CollectionsKt;

import com.gallatro.mobile.R;
import com.gallatro.mobile.ui.HcfRegistrationFragment;
import com.gallatro.mobile.ui.ScanWeighFragment;

import app.databinding.HcfRegistrationBinding;

import kotlinx.coroutines.Job;
import db.CoroutineLauncher;


import kotlin.Pair;

import kotlin.text.StringsKt;

import app.pickup.BagScanViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Parameters arrive in a different order from the fields: obj becomes first, i becomes kind
     * and obj2 becomes second.
     */
    public FragmentItemClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                HcfRegistrationFragment hcfFragment = (HcfRegistrationFragment) this.first;
                List hcfTypes = (List) this.second;
                // The position indexes the list of pairs directly, so the list must follow the
                // adapter's order; each pair's first element is the type code.
                String hcfType = (String) ((Pair) hcfTypes.get(position)).getFirst();
                hcfFragment.facilityType = hcfType;
                // Objects.equals tolerates a null code; only "HOSPITAL" gets the bedded label and
                // bed-count hint, and every other value, null included, takes the seated branch.
                boolean isHospital = Objects.equals(hcfType, "HOSPITAL");
                if (isHospital) {
                    HcfRegistrationBinding labelBinding = hcfFragment.binding;
                    labelBinding.facilityTypeLabel.setText(R.string.bedded_facility);
                    HcfRegistrationBinding hintBinding = hcfFragment.binding;
                    hintBinding.capacityInput.setHint(hcfFragment.getString(R.string.number_of_beds));
                } else if (!isHospital) {
                    HcfRegistrationBinding labelBinding = hcfFragment.binding;
                    labelBinding.facilityTypeLabel.setText(R.string.seated_facility);
                    HcfRegistrationBinding hintBinding = hcfFragment.binding;
                    hintBinding.capacityInput.setHint(hcfFragment.getString(R.string.number_of_seats));
                    return;
                }
                return;
            default:
                ArrayList devices = (ArrayList) this.first;
                ScanWeighFragment scanFragment = (ScanWeighFragment) this.second;
                // getOrNull returns null for a position outside the list, in which case the click
                // does nothing.
                BluetoothDevice device = (BluetoothDevice) CollectionsKt.getOrNull(devices, position);
                if (device != null) {
                    AlertDialog deviceDialog = scanFragment.deviceListDialog;
                    if (deviceDialog != null) {
                        deviceDialog.dismiss();
                    }
                    scanFragment.deviceListDialog = null;
                    // Falls back to a short form of the address when the name is missing, blank or not permitted
                    String displayName;
                    // getName can throw SecurityException when the Bluetooth connect permission is
                    // missing, so that case also uses the address form. A name made only of spaces
                    // counts as missing; for a standard 17-character address the last 8 characters
                    // keep the final three octets and their colons.
                    try {
                        String name = device.getName();
                        if (name != null) {
                            displayName = StringsKt.isBlank(name) ? null : name;
                            if (displayName == null) {
                                String address = device.getAddress();
                                displayName = "BLE Device (" + StringsKt.takeLast(address, 8) + ")";
                            }
                        } else {
                            String address = device.getAddress();
                            displayName = a_2.o("BLE Device (", StringsKt.takeLast(address, 8), ")");
                        }
                    } catch (SecurityException e) {
                        String address = device.getAddress();
                        displayName = a_2.o("BLE Device (", StringsKt.takeLast(address, 8), ")");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(scanFragment.requireContext());
                    builder.setTitle("Connecting...");
                    builder.setMessage(a_2.o("Connecting to ", displayName, "...\n\nThis may take a few seconds."));
                    ScanWeighDialogListener listener = new ScanWeighDialogListener(scanFragment, 3);
                    builder.setNegativeButton("Cancel", listener);
                    // Not cancelable, so a back press or an outside tap cannot close it; only the
                    // Cancel button can.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    scanFragment.connectingDialog = dialog;
                    dialog.show();
                    BagScanViewModel viewModel = scanFragment.getViewModel();
                    // The connect call runs in the view model's scope, which is cancelled when the
                    // view model is cleared rather than when the fragment's view goes away.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, cont) -> ((BluetoothScaleManager) viewModel.scaleService).connectDevice(device, (kotlin.coroutines.Continuation) cont), 3);
                    // Any earlier watcher is cancelled before being replaced, so a repeated
                    // selection does not leave two timeout watchers running.
                    Job coroutineJob = scanFragment.connectionObserverJob;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                    scanFragment.connectionObserverJob = scanFragment.watchConnectionTimeout();
                    scanFragment.scaleJob = scanFragment.observeConnectionState();
                    return;
                }
                return;
        }
    }
}
