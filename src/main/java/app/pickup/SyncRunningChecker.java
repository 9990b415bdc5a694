/*
 * Combine function for OperatorHomeViewModel.isSyncing: it takes the WorkManager work infos for
 * one unique work name and the pending bag count, and returns a Boolean. invoke copies both inputs
 * into a fresh instance and runs invokeSuspend at once, so no state carries from one emission to
 * the next.
 */
package app.pickup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncRunningChecker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public int attempt;
    public List workInfos;

    public SyncRunningChecker(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object infos, Object count, Object continuation) {
        List list = (List) infos;
        int intValue = ((Number) count).intValue();
        // A new checker per call keeps workInfos and attempt private to this emission, since
        // combine holds only the one instance given at construction.
        SyncRunningChecker checker = new SyncRunningChecker(3, (kotlin.coroutines.Continuation) continuation);
        checker.workInfos = list;
        checker.attempt = intValue;
        return checker.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // True only when bags are pending, no work is still active and some run has failed
    @Override
    public final Object invokeSuspend(Object result) {
         kotlin.ResultKt.throwOnFailure(result);
         Iterable workInfos = this.workInfos;
         int attempt = this.attempt;
         Intrinsics.checkNotNull(workInfos);
         // The work states are copied into a list. collectionSizeOrDefault uses the collection
         // size, or 10 when the size is not known.
         ArrayList states = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(workInfos, 10));
         Iterator iterator = workInfos.iterator();
         while (iterator.hasNext()) {
             states.add(((androidx.work.WorkInfo) iterator.next()).getState());
         }

        boolean isPending = false;
        // With a count of 0 or no work infos, the result is false. Any ENQUEUED, RUNNING or
        // BLOCKED state returns false at once; otherwise a FAILED state gives true, as with count
        // 2 and states [SUCCEEDED, FAILED].
        if (attempt > 0 && !states.isEmpty()) {
            Iterator stateIterator = states.iterator();
            while (stateIterator.hasNext()) {
                androidx.work.WorkInfo.State state = (androidx.work.WorkInfo.State) stateIterator.next();
                if (state == androidx.work.WorkInfo.State.ENQUEUED || state == androidx.work.WorkInfo.State.RUNNING
                        || state == androidx.work.WorkInfo.State.BLOCKED) {
                    return isPending;
                }
            }
            isPending = states.contains(androidx.work.WorkInfo.State.FAILED);
        }

        return isPending;
    }
}
