/*
 * Handles the results of the scan/weigh screen's Bluetooth-enable and permission requests. Case 0
 * ignores the result value and rechecks the adapter, starting the scale search only if Bluetooth
 * is now on. Other cases read the result as a permission-to-granted map; when every entry is true,
 * they launch two LocationFetchCoroutine jobs in the scan view model's scope.
 */
package app.ui.handlers

import android.bluetooth.BluetoothManager
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.gallatro.mobile.ui.ScanWeighFragment
import kotlinx.coroutines.launch
import app.pickup.LocationFetchCoroutine

/**
 * Activity result callback for [ScanWeighFragment]: case 0 handles the bluetooth enable
 * request, any other case handles the permission request.
 */
class ScanWeighResultCallback(
    val fragment: ScanWeighFragment,
    val caseId: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (caseId) {
            0 -> {
                val adapter = (fragment.requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                // A null adapter means the device has no Bluetooth, so it is handled like a
                // disabled one.
                if (adapter == null || !adapter.isEnabled) {
                    Toast.makeText(fragment.requireContext(), "Bluetooth is required to connect scale", Toast.LENGTH_SHORT).show()
                } else {
                    fragment.startScaleSearch()
                }
            }
            else -> {
                // An empty map gives an empty filter result, so it counts as all granted.
                val allGranted = (result as Map<String, Boolean>).filterValues { !it }.isEmpty()
                if (!allGranted) {
                    Toast.makeText(fragment.requireContext(), "Permissions needed for scan/weight", Toast.LENGTH_LONG).show()
                } else {
                    fragment.scanViewModel().let { it.viewModelScope.launch(block = LocationFetchCoroutine(it, null, 4)) }
                    fragment.scanViewModel().let { it.viewModelScope.launch(block = LocationFetchCoroutine(it, null, 3)) }
                }
            }
        }
    }
}
