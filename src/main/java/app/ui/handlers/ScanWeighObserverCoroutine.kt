/*
 * Runs one scan-and-weigh task picked by caseIndex. Every index except 11 collects one flow of the
 * fragment's scan view model into a ScanWeighObserver. Index 11 instead runs a one-shot timeout
 * for a pending scale connection.
 */
package app.ui.handlers

import android.widget.Toast
import app.scale.ConnectionState
import com.gallatro.mobile.ui.ScanWeighFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// ── Observation ──────────────────────────────────────────────────────────────

class ScanWeighObserverCoroutine(private val fragment: ScanWeighFragment, completion: Continuation<Any?>?, private val caseIndex: Int)
	: suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (caseIndex) {
			// Observer numbers do not follow case indices: case 0 uses observer 1 and case 2 uses
			// observer 0. scaleState is collected in cases 3 and 10, and connectionState in case 2
			// and the default, each time with a different observer number.
			0 -> fragment.scanViewModel().scannedCode.collect(ScanWeighObserver(fragment, 1))
			1 -> fragment.scanViewModel().weight.collect(ScanWeighObserver(fragment, 2))
			2 -> fragment.scanViewModel().connectionState.collect(ScanWeighObserver(fragment, 0))
			3 -> fragment.scanViewModel().scaleState.collect(ScanWeighObserver(fragment, 3))
			4 -> fragment.scanViewModel().batchState.collect(ScanWeighObserver(fragment, 4))
			5 -> fragment.scanViewModel().bagDetails.collect(ScanWeighObserver(fragment, 5))
			6 -> fragment.scanViewModel().errorState.collect(ScanWeighObserver(fragment, 6))
			7 -> fragment.scanViewModel().gpsStatus.collect(ScanWeighObserver(fragment, 7))
			8 -> fragment.scanViewModel().scanResult.collect(ScanWeighObserver(fragment, 8))
			9 -> fragment.scanViewModel().scanMessage.collect(ScanWeighObserver(fragment, 9))
			10 -> fragment.scanViewModel().scaleState.collect(ScanWeighObserver(fragment, 10))
			11 -> {
				// Gives up on a connection attempt that is still pending after 30 seconds
				delay(30000L)
				// The state is read once after the wait, not observed. If the connection succeeded
				// or failed within 30 seconds, nothing happens here.
				val state = fragment.scanViewModel().connectionState.value
				if (state == ConnectionState.CONNECTING) {
					fragment.connectingDialog?.dismiss()
					fragment.connectingDialog = null
					// requireContext throws if the fragment is no longer attached when the delay
					// ends.
					Toast.makeText(fragment.requireContext(), "Connection timed out. Try again. [BT-005]", Toast.LENGTH_LONG).show()
				}
			}
			else -> fragment.scanViewModel().connectionState.collect(ScanWeighObserver(fragment, 11))
		}
	}
}
