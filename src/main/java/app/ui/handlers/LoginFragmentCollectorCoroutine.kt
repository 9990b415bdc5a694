package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gallatro.mobile.ui.LoginFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run for [LoginFragment]; [caseId] selects which flow is collected
 * or, for any other value, starts the STARTED-bound collection block.
 */
class LoginFragmentCollectorCoroutine(
    val fragment: LoginFragment,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the flow completes or the coroutine is cancelled, so each case keeps
     * this coroutine busy.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // Cases 0 and 1 share LoginStateObserver; the index passed tells it which flow's
            // values it receives.
            0 -> fragment.viewModel.authStateFlow.collect(LoginStateObserver(fragment, 0))
            1 -> fragment.viewModel.eventFlow.collect(LoginStateObserver(fragment, 1))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, androidx.lifecycle.q_2(fragment, null, 6))
        }
    }
}
