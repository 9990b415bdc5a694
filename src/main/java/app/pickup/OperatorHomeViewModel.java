/*
 * View model for an operator home screen that exposes the operator (starting null), a role label
 * (starting "Operator"), a pending bag count and an isSyncing flag. The pending count and the flag
 * are hot flows started eagerly in viewModelScope, so they collect from construction until the
 * view model is cleared. The flag combines WorkManager's work infos for "bag_sync_v2" with the
 * pending count through SyncRunningChecker.
 */
package app.pickup;

import androidx.lifecycle.ViewModel;
import app.session.BagEventRepository;
import app.session.BagSyncRepository;
import app.session.ProfileRepository;
import app.session.SessionInitializer;
import kotlin.jvm.internal.Intrinsics;

public final class OperatorHomeViewModel extends ViewModel {
    public final kotlinx.coroutines.flow.StateFlow isSyncing;
    public final kotlinx.coroutines.flow.StateFlow pendingBagCount;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableOperator;
    public final ProfileRepository profileRepository;
    public final kotlinx.coroutines.flow.StateFlow role;
    public final kotlinx.coroutines.flow.StateFlow operator;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableRole;

    /**
     * authRepository and workManager are only null-checked and used here, not stored.
     * bagEventRepository must be a BagSyncRepository, because it is cast below and any other type
     * would throw ClassCastException.
     */
    public OperatorHomeViewModel(SessionInitializer authRepository, BagEventRepository bagEventRepository, ProfileRepository profileRepository, androidx.work.WorkManager workManager) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(bagEventRepository, "bagEventRepository");

        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");

        Intrinsics.checkNotNullParameter(workManager, "workManager");

        this.profileRepository = profileRepository;
        kotlinx.coroutines.flow.MutableStateFlow operatorFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.mutableOperator = operatorFlow;
        this.operator = kotlinx.coroutines.flow.FlowKt.asStateFlow(operatorFlow);
        kotlinx.coroutines.flow.MutableStateFlow roleFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("Operator");
        this.mutableRole = roleFlow;
        this.role = kotlinx.coroutines.flow.FlowKt.asStateFlow(roleFlow);
        // LaunchBlock is launched with this instance in viewModelScope, so it ends when the view
        // model is cleared.
        db.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new androidx.work.LaunchBlock(this, null, 1), 3);
        kotlinx.coroutines.flow.Flow pendingCount = ((BagSyncRepository) bagEventRepository).bagStore.pendingCount();
        kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // stateIn with Eagerly starts collecting at once. Readers see 0 until the store emits its
        // first count.
        this.pendingBagCount = kotlinx.coroutines.flow.FlowKt.stateIn(pendingCount, viewModelScope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), 0);


        kotlinx.coroutines.flow.FlowKt.stateIn(((BagSyncRepository) bagEventRepository).bagStore.terminalCount(), androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), 0);

        // Watches work under the unique name "bag_sync_v2". If no work has that name, the list is
        // empty and SyncRunningChecker yields false.
        // Move the work-info flow onto the executor's dispatcher, which must not carry a job
        kotlinx.coroutines.flow.Flow workInfoFlow = workManager.getWorkInfosForUniqueWorkFlow("bag_sync_v2");

        kotlinx.coroutines.flow.Flow pendingCount2 = ((BagSyncRepository) bagEventRepository).bagStore.pendingCount();
        kotlinx.coroutines.CoroutineScope scope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        kotlinx.coroutines.flow.SharingStarted started = kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly();
        final SyncRunningChecker syncRunningChecker = new SyncRunningChecker(3, null);
        // combine recomputes the flag whenever either the work list or the pending count emits,
        // once both have emitted a first value; until then readers get Boolean.FALSE. For example,
        // 3 pending bags whose only run is FAILED give true.
        this.isSyncing = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.combine(workInfoFlow, pendingCount2, syncRunningChecker), scope2, started, Boolean.FALSE);
    }
}
