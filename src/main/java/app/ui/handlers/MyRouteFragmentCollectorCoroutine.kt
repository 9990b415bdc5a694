/*
 * Provides the coroutine body that sends the route fragment's alert flow into a StateObserver. Any
 * caseId other than 0 runs a case-0 instance inside repeatOnLifecycle, so collection only happens
 * while the view is at least STARTED.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gallatro.mobile.ui.MyRouteFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.pickup.AlertViewModel
import app.pickup.StateObserver

class MyRouteFragmentCollectorCoroutine(
    val fragment: MyRouteFragment,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: MyRouteFragment, completion: Continuation<Any?>?, caseId: Int) : this(fragment, caseId)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // collect suspends while the flow is active; repeatOnLifecycle cancels it when the
            // view drops below STARTED.
            0 -> (fragment.`viewModel$delegate`.value as AlertViewModel).alerts.collect(StateObserver(5, fragment))
            // Re-runs the case 0 collection whenever the view lifecycle reaches STARTED
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, MyRouteFragmentCollectorCoroutine(fragment, 0))
        }
    }
}
