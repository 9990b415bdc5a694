package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q_2
import androidx.lifecycle.repeatOnLifecycle
import com.gallatro.mobile.ui.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HomeFragmentCoroutine(private val fragment: HomeFragment, completion: Continuation<Any?>?, private val caseIndex: Int)
	: suspend (CoroutineScope) -> Unit {

	/**
	 * Cases 0–4 each collect one view-model flow into the observer with the same index. Each
	 * collect suspends, so each case runs in its own coroutine.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		when (caseIndex) {
			0 -> {
				val helper = fragment.homeViewModel.value.authState
				val block = HomeFragmentObserver(fragment, 0)
				helper.collect(block)
			}
			1 -> {
				val helper = fragment.locationViewModel.value.operatorName
				val block = HomeFragmentObserver(fragment, 1)
				helper.collect(block)
			}
			2 -> {
				val helper = fragment.locationViewModel.value.siteName
				val block = HomeFragmentObserver(fragment, 2)
				helper.collect(block)
			}
			3 -> {
				val helper = fragment.locationViewModel.value.errorMessage
				val block = HomeFragmentObserver(fragment, 3)
				helper.collect(block)
			}
			4 -> {
				val helper = fragment.locationViewModel.value.summary
				val block = HomeFragmentObserver(fragment, 4)
				helper.collect(block)
			}
			else -> {
				// Uses viewLifecycleOwner, not the fragment, so collection ends when the view is
				// destroyed even if the fragment outlives it.
				val owner = fragment.viewLifecycleOwner
				val block = q_2(fragment, null, 5)
				owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
			}
		}
	}
}
