/*
 * Runs one of two coroutine bodies picked by caseIndex. Any index other than 0 is the entry point:
 * each time the fragment's view lifecycle reaches STARTED, it runs a new instance with index 0.
 * That instance collects the profile view model's profileState.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q_2
import androidx.lifecycle.repeatOnLifecycle
import com.gallatro.mobile.ui.ChangePasswordFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// ── Lifecycle subscriptions ──────────────────────────────────────────────────

class ChangePasswordCoroutine(private val fragment: ChangePasswordFragment, completion: Continuation<Any?>?, private val caseIndex: Int)
	: suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (caseIndex) {
			0 -> {
				val helper = (fragment.`viewModel$delegate`.value as ProfileViewModel).profileState
				val block = q_2(fragment, null, 4)
				// collectLatest cancels the handling of an earlier state when a newer one arrives,
				// so only the latest state is fully handled.
				helper.collectLatest(block)
			}
			else -> {
				val owner = fragment.viewLifecycleOwner
				val block = ChangePasswordCoroutine(fragment, null, 0)
				// Collection is cancelled when the view drops below STARTED and restarts from
				// scratch on return.
				owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
			}
		}
	}
}
