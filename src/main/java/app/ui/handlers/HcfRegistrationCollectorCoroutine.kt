package app.ui.handlers

import com.gallatro.mobile.ui.HcfRegistrationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine body run for [HcfRegistrationFragment]; [caseId] selects which view model
 * flow is collected with the matching handler.
 */
class HcfRegistrationCollectorCoroutine(
    val fragment: HcfRegistrationFragment,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any caseId outside 0..2 collects progressState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // collectLatest cancels the handler still running for an older value when a newer one
            // arrives, so handlers must tolerate being interrupted mid-way.
            0 -> fragment.viewModel.formState.collectLatest(HcfRegistrationFlowCollector(fragment, null, 0))
            1 -> fragment.viewModel.submitState.collectLatest(HcfRegistrationFlowCollector(fragment, null, 1))
            2 -> fragment.viewModel.lookupState.collectLatest(HcfRegistrationFlowCollector(fragment, null, 2))
            else -> fragment.viewModel.progressState.collectLatest(HcfRegistrationFlowCollector(fragment, null, 3))
        }
    }
}
