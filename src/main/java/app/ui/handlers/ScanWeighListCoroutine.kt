/*
 * Collects the Bluetooth scale manager's statusFlow, reached through the fragment's view model.
 * The values go to a DeviceListObserver, which gets the lists, adapter, list view and mode given
 * at construction.
 */
package app.ui.handlers

import android.widget.ArrayAdapter
import android.widget.ListView
import com.gallatro.mobile.ui.ScanWeighFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// ── List updates ─────────────────────────────────────────────────────────────

class ScanWeighListCoroutine(private val fragment: ScanWeighFragment, private val items: ArrayList<Any?>, private val selectedItems: ArrayList<Any?>, private val adapter: ArrayAdapter<*>, private val listView: ListView, private val mode: Int, completion: Continuation<Any?>?)
	: suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val flow = (fragment.getViewModel().scaleService as app.scale.BluetoothScaleManager).statusFlow
		val observer = DeviceListObserver(items, selectedItems, adapter, listView, fragment, mode)
		// Suspends while statusFlow emits, so cancelling the calling coroutine is what stops it.
		flow.collect(observer)
	}
}
