/*
 * Routes Android Bluetooth broadcasts into BluetoothScaleManager, with kind choosing one of two
 * roles. Kind 0 follows device discovery: found devices are recorded with their signal strength,
 * and when discovery ends bonded devices are added, a scan still marked SCANNING is reset to
 * DISCONNECTED with an empty result reported, and the receiver is unregistered. Any other kind
 * watches adapter power and bond changes and starts the matching ScaleDisconnectHandler coroutine
 * on the manager's scope, so onReceive returns without waiting for it.
 */
package app.scale;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import db.CoroutineLauncher;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class ScaleBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the role: 0 handles discovery broadcasts, and every other value handles adapter and
     * bond broadcasts.
     */
    public final int kind;
    public final BluetoothScaleManager manager;

    public ScaleBroadcastReceiver(BluetoothScaleManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                BluetoothScaleManager mgr = manager;
                MutableStateFlow connectionStateFlow = mgr.connectionStateFlow;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                if (action != null) {
                    // The switch on hashCode picks a branch cheaply, and each case still calls
                    // equals because distinct strings can share a hash. Actions that match no case
                    // do nothing.
                    switch (action.hashCode()) {
                        case -1780914469: {
                            if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                                // Runs on every discovery end, before the state check, so it
                                // happens even when the state has already moved past SCANNING.
                                mgr.addBondedDevices();
                                // Only a scan still in SCANNING is reset; any other state, such as
                                // CONNECTING, is left untouched.
                                if (connectionStateFlow.getValue() == ConnectionState.SCANNING) {
                                    connectionStateFlow.setValue(ConnectionState.DISCONNECTED);
                                    // reportNoScale runs only when the status list stayed empty
                                    // through the whole scan.
                                    if (((List) mgr.statusFlow.getValue()).isEmpty()) {
                                        mgr.reportNoScale();
                                    }
                                }
                                // Called on every DISCOVERY_FINISHED, including when the state was
                                // not SCANNING.
                                mgr.unregisterScanReceiver();
                            }
                            break;
                        }
                        case 6759640: {
                            // Discovery start needs no handling; this case only keeps the action
                            // from matching anything else.
                            if (action.equals("android.bluetooth.adapter.action.DISCOVERY_STARTED")) {
                                break;
                            }
                            break;
                        }
                        case 1167529923: {
                            if (action.equals("android.bluetooth.device.action.FOUND")) {
                                // extractDevice may return null, as may getAddress; in either case
                                // the broadcast is dropped.
                                BluetoothDevice device = BluetoothScaleManager.extractDevice(mgr, intent);
                                if (device != null) {
                                    String address = device.getAddress();
                                    if (address != null) {
                                        // A missing RSSI extra yields Short.MIN_VALUE, which is
                                        // stored like any real strength.
                                        short rssi = intent.getShortExtra(
                                            "android.bluetooth.device.extra.RSSI",
                                            Short.MIN_VALUE
                                        );
                                        // The address is the key both collections use for this
                                        // device.
                                        mgr.foundDevices.put(address, rssi);
                                        mgr.seenAddresses.add(address);
                                        mgr.updateFoundDevices(device);
                                        String deviceName = mgr.resolveDeviceName(device);
                                        // A blank address counts as missing, so the message then
                                        // shows unknown instead of a masked fragment.
                                        String addr = !kotlin.text.StringsKt.isBlank(address)
                                            ? address
                                            : null;
                                        // Only the last characters of the address are shown
                                        String addrSafe = addr != null
                                            ? "***:" + kotlin.text.StringsKt.takeLast(addr, 5)
                                            : null;
                                        if (addrSafe == null) {
                                            addrSafe = "unknown";
                                        }
                                        // With takeLast(5), a colon-separated address keeps only
                                        // its final two octets, giving text such as Discovered
                                        // Scale (***:12:34).
                                        StringBuilder msgBuilder =
                                            new StringBuilder("Discovered ");
                                        msgBuilder.append(deviceName);
                                        msgBuilder.append(" (");
                                        msgBuilder.append(addrSafe);
                                        msgBuilder.append(")");
                                        String discoveryMsg = msgBuilder.toString();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoveryMsg, "message");
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                BluetoothScaleManager mgr = manager;
                kotlinx.coroutines.CoroutineScope scope = mgr.scope;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                if (action != null) {
                    switch (action.hashCode()) {
                        case -1530327060: {
                            if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                                // A missing state extra reads as Integer.MIN_VALUE and, like
                                // STATE_TURNING_ON, matches no case and is ignored.
                                int state = intent.getIntExtra(
                                    "android.bluetooth.adapter.extra.STATE",
                                    Integer.MIN_VALUE
                                );
                                switch (state) {
                                    // When the adapter comes back on, the onConnectionLost path is
                                    // launched rather than awaited, since onReceive cannot
                                    // suspend.
                                    case BluetoothAdapter.STATE_ON: {
                                        CoroutineLauncher.launch(
                                            scope,
                                            null,
                                            (kotlin.jvm.functions.Function2) (launched, cont) -> new ScaleDisconnectHandler(mgr)
                                                .onConnectionLost((kotlin.coroutines.Continuation) cont),
                                            3
                                        );
                                        break;
                                    }
                                    // Turning off and fully off share one branch, so disable
                                    // handling starts as soon as the adapter begins shutting down.
                                    case BluetoothAdapter.STATE_TURNING_OFF:
                                    case BluetoothAdapter.STATE_OFF: {
                                        CoroutineLauncher.launch(
                                            scope,
                                            null,
                                            (kotlin.jvm.functions.Function2) (launched, cont) -> new ScaleDisconnectHandler(mgr)
                                                .onBluetoothDisabled((kotlin.coroutines.Continuation) cont),
                                            3
                                        );
                                        break;
                                    }
                                    default:
                                }
                            }
                            break;
                        }
                        case 2116862345: {
                            if (action.equals(
                                "android.bluetooth.device.action.BOND_STATE_CHANGED"
                            )) {
                                BluetoothDevice changedDevice = BluetoothScaleManager.extractDevice(
                                    mgr, intent
                                );
                                if (changedDevice != null) {
                                    int bondState = intent.getIntExtra(
                                        "android.bluetooth.device.extra.BOND_STATE",
                                        Integer.MIN_VALUE
                                    );
                                    int prevBondState = intent.getIntExtra(
                                        "android.bluetooth.device.extra.PREVIOUS_BOND_STATE",
                                        Integer.MIN_VALUE
                                    );
                                    // Only a transition from bonded to none, an unpairing, is
                                    // acted on; bonding progress and new pairings are ignored.
                                    if (bondState == BluetoothDevice.BOND_NONE &&
                                        prevBondState == BluetoothDevice.BOND_BONDED) {
                                        String changedAddr = changedDevice.getAddress();
                                        // The preferred address is read straight from the store's
                                        // SharedPreferences, under the key that
                                        // PreferredScaleStore writes.
                                        String prefAddr = mgr.preferenceStore
                                            .prefs
                                            .getString("preferred_scale_address", null);
                                        // A blank stored address is treated as no preference and
                                        // is compared as null.
                                        String prefAddrSafe = prefAddr != null
                                            ? (!kotlin.text.StringsKt.isBlank(prefAddr)
                                                ? prefAddr
                                                : null)
                                            : null;
                                        // Only losing the bond of the preferred scale launches
                                        // onPairingRemoved; unpairing any other device changes
                                        // nothing here.
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(changedAddr, prefAddrSafe)) {
                                            CoroutineLauncher.launch(
                                                scope,
                                                null,
                                                (kotlin.jvm.functions.Function2) (launched, cont) -> new ScaleDisconnectHandler(mgr)
                                                    .onPairingRemoved((kotlin.coroutines.Continuation) cont),
                                                3
                                            );
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
