/*
 * Provides the coroutine body that sends the profile view model's state flow into a StateObserver.
 * Any caseId other than 0 instead runs a case-0 instance inside repeatOnLifecycle, so collection
 * only happens while the fragment's view is at least STARTED.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gallatro.mobile.ui.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.pickup.ProfileViewModel
import app.pickup.StateObserver

class ProfileFragmentCollectorCoroutine(
    val fragment: ProfileFragment,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ProfileFragment, completion: Continuation<Any?>?, caseId: Int) : this(fragment, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // The cast throws ClassCastException if viewModel.value is not a ProfileViewModel.
            0 -> (fragment.viewModel.value as ProfileViewModel).state.collect(StateObserver(6, fragment))
            // Re-runs the case 0 collection whenever the view lifecycle reaches STARTED
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ProfileFragmentCollectorCoroutine(fragment, 0))
        }
    }
}
