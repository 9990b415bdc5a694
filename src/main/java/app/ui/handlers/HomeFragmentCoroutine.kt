/*
 * Collects five flows for HomeFragment while its view is STARTED. An index outside 0 to 4 is the
 * entry point. It launches one child coroutine per index 0 to 4. Those children collect, in order,
 * the auth repository's eventFlow and then the operator view model's pendingBagCount, isSyncing,
 * role and operator. Each child feeds its flow to a HomeStateObserver with the same index.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import app.pickup.AuthRepository
import app.pickup.OperatorHomeViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle
import com.gallatro.mobile.ui.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HomeFragmentCoroutine(private val fragment: HomeFragment, completion: Continuation<Any?>?, private val caseIndex: Int)
	: suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (caseIndex) {
			0 -> {
				val helper = (fragment.homeViewModel.value as AuthRepository).eventFlow
				val block = HomeStateObserver(fragment, 0)
				helper.collect(block)
			}
			1 -> {
				val helper = (fragment.locationViewModel.value as OperatorHomeViewModel).pendingBagCount
				val block = HomeStateObserver(fragment, 1)
				helper.collect(block)
			}
			2 -> {
				val helper = (fragment.locationViewModel.value as OperatorHomeViewModel).isSyncing
				val block = HomeStateObserver(fragment, 2)
				helper.collect(block)
			}
			3 -> {
				val helper = (fragment.locationViewModel.value as OperatorHomeViewModel).role
				val block = HomeStateObserver(fragment, 3)
				helper.collect(block)
			}
			4 -> {
				val helper = (fragment.locationViewModel.value as OperatorHomeViewModel).operator
				val block = HomeStateObserver(fragment, 4)
				helper.collect(block)
			}
			else -> {
				val owner = fragment.viewLifecycleOwner
				// collect suspends for as long as its flow runs, so each index needs its own
				// launch. Collecting them one after another would never get past the first flow.
				// Leaving STARTED cancels all five children together.
				val block: suspend CoroutineScope.() -> Unit = { for (i in 0..4) launch { HomeFragmentCoroutine(fragment, null, i)(this) } }
				owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
			}
		}
	}
}
