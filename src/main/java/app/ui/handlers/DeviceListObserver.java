/*
 * Collects lists of Bluetooth devices from a flow and mirrors each emission into the shared
 * devices and deviceLabels lists that back the adapter. It then notifies the adapter, posts a
 * layout request and updates the scan dialog's message. Both lists are cleared and refilled on
 * every emission, so they stay aligned: label i always describes device i.
 */
package app.ui.handlers;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatro.mobile.ui.ScanWeighFragment;

import androidx.appcompat.app.AlertDialog;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.text.StringsKt;

public final class DeviceListObserver implements FlowCollector {
    public final ArrayList devices;
    public final ArrayList deviceLabels;
    public final ArrayAdapter adapter;
    public final ListView listView;
    public final ScanWeighFragment fragment;
    public final int notifyId;

    public DeviceListObserver(ArrayList devices, ArrayList deviceLabels, ArrayAdapter adapter, ListView listView, ScanWeighFragment fragment, int notifyId) {
        this.devices = devices;
        this.deviceLabels = deviceLabels;
        this.adapter = adapter;
        this.listView = listView;
        this.fragment = fragment;
        this.notifyId = notifyId;
    }

    @Override
    public final Object emit(Object candidate, Continuation continuation) {
        List newDevices = (List) candidate;
        ArrayList allDevices = this.devices;
        // Each emission replaces the contents of both lists instead of appending, so devices that
        // have disappeared from the latest list are dropped.
        allDevices.clear();
        ArrayList allLabels = this.deviceLabels;
        allLabels.clear();
        allDevices.addAll(newDevices);
        for (BluetoothDevice device : (List<BluetoothDevice>) newDevices) {
            String name;
            try {
                // getName can throw SecurityException when the Bluetooth connect permission is
                // missing; the name is then treated as unknown and the label falls back to the
                // generic one.
                name = device.getName();
            } catch (SecurityException unused) {
                name = null;
            }
            // A null or blank name becomes "Bluetooth device", so every label has a name line
            // followed by the address line.
            String displayName = name != null ? (StringsKt.isBlank(name) ? null : name) : null;
            if (displayName == null) displayName = "Bluetooth device";
            String address = device.getAddress();
            String prefix = "";
            try {
                // When the bond state is 12, the "Paired • " prefix is added; a SecurityException
                // leaves the prefix empty instead of failing the whole list.
                if (device.getBondState() == 12) prefix = "Paired • ";
            } catch (SecurityException ignored) {}
            allLabels.add(prefix + displayName + "\n" + address);
        }
        this.adapter.notifyDataSetChanged();
        View listView = this.listView;
        int someNotifyValue = this.notifyId;
        // Posting defers requestLayout to the view's message queue, so it runs after the adapter
        // change has been handled.
        listView.post(listView::requestLayout);
        // An empty list keeps the scanning message; three devices give "3 device(s) found. Tap to
        // connect:". If no dialog is showing, both branches do nothing.
        if (newDevices.isEmpty()) {
            AlertDialog permissionHandler = this.fragment.scanDialog;
            if (permissionHandler != null) {
                permissionHandler.setMessage("Scanning for nearby devices...");
            }
        } else {
            AlertDialog permissionHandler2 = this.fragment.scanDialog;
            if (permissionHandler2 != null) {
                String message = newDevices.size() + " device(s) found. Tap to connect:";
                permissionHandler2.setMessage(message);
            }
        }
        return Unit.INSTANCE;
    }
}
