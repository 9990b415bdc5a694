package app.pickup;

import androidx.lifecycle.ViewModel;
import app.session.BagEventRepository;
import app.session.BagSyncRepository;
import app.session.ProfileRepository;
import app.session.SessionInitializer;
import ua.j_2;

/**
 * Home screen state: operator, role, pending bag count and a sync flag built from the work state.
 */
public final class OperatorHomeViewModel extends ViewModel {
    public final gb.w_2 isSyncing;
    public final gb.w_2 pendingBagCount;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableOperator;
    public final ProfileRepository profileRepository;
    public final gb.w_2 role;
    public final gb.w_2 operator;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableRole;

    public OperatorHomeViewModel(SessionInitializer authRepository, BagEventRepository bagEventRepository, ProfileRepository profileRepository, androidx.work.g0_2 workManager) {
        j_2.e(authRepository, "authRepository");
        j_2.e(bagEventRepository, "bagEventRepository");

        j_2.e(profileRepository, "profileRepository");

        j_2.e(workManager, "workManager");

        this.profileRepository = profileRepository;
        // The operator starts as null, so observers must handle null before a value arrives.
        kotlinx.coroutines.flow.MutableStateFlow operatorFlow = gb.c0_2.a(null);
        this.mutableOperator = operatorFlow;
        this.operator = new gb.w_2(operatorFlow);
        // The role shows "Operator" until something replaces it.
        kotlinx.coroutines.flow.MutableStateFlow roleFlow = gb.c0_2.a("Operator");
        this.mutableRole = roleFlow;
        this.role = new gb.w_2(roleFlow);
        db.z_2.p(androidx.lifecycle.w0_2.h(this), null, new androidx.work.i_2(this, null, 1), 3);
        // The cast requires the injected repository to be a BagSyncRepository; any other
        // implementation throws ClassCastException here.
        kotlinx.coroutines.flow.Flow pendingCount = ((BagSyncRepository) bagEventRepository).bagStore.pendingCount();
        r2.a_2 viewModelScope = androidx.lifecycle.w0_2.h(this);
        this.pendingBagCount = gb.c0_2.i(pendingCount, viewModelScope, new gb.i0_2(), 0);


        gb.c0_2.i(((BagSyncRepository) bagEventRepository).bagStore.terminalCount(), androidx.lifecycle.w0_2.h(this), new gb.i0_2(), 0);

        // The cast requires the work manager to be androidx.work.impl.t_2, otherwise
        // ClassCastException.
        androidx.work.impl.t_2 v2Workers = (androidx.work.impl.t_2) workManager;
        t3.q_2 workSpecDao = v2Workers.c.workSpecDao();
        db.s0_2 dispatcher = (db.s0_2) ((e0.g_2) v2Workers.d).b;
        j_2.e(workSpecDao, "<this>");

        j_2.e(dispatcher, "dispatcher");
        // Watches work under the unique name "bag_sync_v2". If no work has that name, the list is
        // empty and SyncRunningChecker yields false.
        kotlinx.coroutines.flow.Flow workStatusPojoFlowForName = workSpecDao.getWorkStatusPojoFlowForName("bag_sync_v2");
        j_2.e(workStatusPojoFlowForName, "<this>");
        kotlinx.coroutines.flow.Flow workInfoFlow = gb.c0_2.d(new gb.x_2(2, workStatusPojoFlowForName));

        // Move the work-info flow onto the executor's dispatcher, which must not carry a job
        if (dispatcher.Y(db.u_2.Q) != null) {
            String str = "Flow context cannot contain job in it. Had " + dispatcher;
            throw new IllegalArgumentException(str.toString());
        }
        if (!dispatcher.equals(ja.j_2.P)) {
             if (workInfoFlow instanceof kotlinx.coroutines.flow.internal.FusibleFlow) {
                 workInfoFlow = hb.c_2.b((kotlinx.coroutines.flow.internal.FusibleFlow) workInfoFlow, dispatcher, 0, null, 6);
             } else {
                 workInfoFlow = new kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl(workInfoFlow, dispatcher, -3, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
             }
        }

        j_2.d(workInfoFlow, "getWorkInfosForUniqueWorkFlow(...)");

        // A second pendingCount flow is taken here for the sync combination, separate from
        // pendingBagCount.
        kotlinx.coroutines.flow.Flow pendingCount2 = ((BagSyncRepository) bagEventRepository).bagStore.pendingCount();
        r2.a_2 scope2 = androidx.lifecycle.w0_2.h(this);
        gb.i0_2 started = new gb.i0_2();
        // Created with a null continuation; it builds a new instance for each emission.
        final SyncRunningChecker syncRunningChecker = new SyncRunningChecker(3, null);
        this.isSyncing = gb.c0_2.i(new gb.t_2(workInfoFlow, pendingCount2, syncRunningChecker), scope2, started, Boolean.FALSE);
    }
}
