/*
 * Packs many small deferred jobs into one Runnable: the constructor stores a kind number and two
 * untyped payloads, and run() casts first and second according to kind and performs that job. The
 * jobs include delivering future results to callbacks, coroutine continuations and completers,
 * WorkManager worker-start and foreground steps, API client connection and sign-in handling,
 * serial and batched task execution, lazy injection, activity recreation and barcode event
 * logging. Kinds 4 and 6 share state on ClientCallbacks: each stores what it learned and requests
 * the remote service only once the other side is ready. Any kind without its own case runs the
 * continuation-task branch.
 */
package app.tasks;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import androidx.lifecycle.e1_2;
import androidx.room.j0_2;
import androidx.room.x_2;
import androidx.work.Worker;
import androidx.work.impl.y_2;
import androidx.work.v_2;

import async.PendingTask;

import builders.EventBuilder;

import caches.LoaderCache;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;

import common.BinderProxy;
import common.Checks;

import components.LazySet;
import components.OptionalProvider;

import connection.ApiConnection;
import connection.ClientCallbacks;
import connection.SignInHandler;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;

import foreground.ForegroundStarter;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import model.WorkItem;

import shared.AggregatedEvent;
import shared.AggregatedEventBuilder;
import shared.ContinuationUtils;
import shared.EventKey;
import shared.EventLogger;
import shared.EventName;
import shared.ModelType;
import shared.OptionsInfo;
import kotlin.ResultKt;
import shared.TimingStats;
import shared.ValueList;
import shared.WorkSpecIds;

public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run() and toString(); kinds 0 to 28 have cases, and every other value
     * falls to default.
     */
    public final int kind;
    /**
     * Not final because kind 15 replaces it with each next queued task so the same runner can be
     * redispatched.
     */
    public Object first;
    public final Object second;

    public TaskRunner(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Reads the work spec for the id in first while holding the processor's k lock, then, under
     * the scheduler's own lock, records the spec and a constraint-listening Job under the same id
     * key. Specs without constraints, and ids with no wrapper, are left untracked. The two locks
     * are taken one after the other, never nested.
     */
    private final void startTrackingConstraints() {
        androidx.work.impl.g_2 processor = ((greedy.ConstraintScheduler) second).workManager.f;
        String workSpecId = (String) first;
        Object lock = processor.k;
        WorkItem spec;
        synchronized (lock) {
            y_2 wrapper = processor.c(workSpecId);
            if (wrapper != null) {
                spec = wrapper.S;
            } else {
                spec = null;
            }
        }
        if (spec != null && spec.hasConstraints()) {
            synchronized (((greedy.ConstraintScheduler) second).lock) {
                ((greedy.ConstraintScheduler) second).trackedSpecs.put(WorkSpecIds.idOf(spec), spec);
                greedy.ConstraintScheduler scheduler = (greedy.ConstraintScheduler) second;
                Job job = tracking.ConstraintTracking.listen(scheduler.constraintsTracker, spec,
                        (CoroutineDispatcher) ((scheduling.TaskExecutor) scheduler.taskExecutor).dispatcher, scheduler);
                ((greedy.ConstraintScheduler) second).trackedJobs.put(WorkSpecIds.idOf(spec), job);
            }
            return;
        }
    }

    /**
     * Runs the runnable in second, then calls a() on first while holding its T monitor; the
     * finally makes that call happen even when the task throws, and the task's exception still
     * propagates.
     */
    private final void runAndScheduleNext() {
        try {
            ((Runnable) second).run();
        } finally {
            synchronized (((j0_2) first).T) {
                ((j0_2) first).a();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object value;
        switch (this.kind) {
            // Completion listener used by Futures.addCallback. A not-done future makes
            // getDoneValue throw IllegalStateException, and a cancelled one throws
            // CancellationException; both land in the RuntimeException handler.
            case 0: {
                ResultCallback callback = (ResultCallback) this.second;
                try {
                    value = Futures.getDoneValue((Future) this.first);
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    } else {
                        callback.onFailure(cause);
                        return;
                    }
                }
                callback.onSuccess(value);
                return;
            }
            case 1: {
                kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.first;
                // Resumes the continuation with the future's value; get() blocks if the future is
                // not yet done.
                try {
                    continuation.resumeWith(((ListenableFuture) this.second).get());
                    return;
                } catch (Throwable t) {
                    // Failures are unwrapped one level: an ExecutionException wrapping an
                    // IOException resumes with the IOException, while an exception without a cause
                    // is used itself.
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        cause = t;
                    }
                    // Cancellation cancels the continuation instead of resuming it with a failure;
                    // instanceof is tested on the thrown exception, not on the unwrapped cause.
                    if (t instanceof CancellationException) {
                        continuation.cancel(cause);
                        return;
                    } else {
                        continuation.resumeWith(ResultKt.createFailure(cause));
                        return;
                    }
                }
            }
            case 2: {
                settable.SettableResult result = (settable.SettableResult) this.first;
                // Any throwable from getForegroundInfo, Errors included, becomes the result's
                // exception.
                try {
                    result.set(((Worker) this.second).getForegroundInfo());
                    return;
                } catch (Throwable t) {
                    result.setException(t);
                    return;
                }
            }
            case 3: {
                y_2 wrapper = (y_2) this.second;
                // A cancelled f0 stops the step before waiting on first or starting work.
                if (wrapper.f0.state instanceof settable.CancelledState) {
                    return;
                }
                try {
                    ((ListenableFuture) this.first).get();
                    v_2.a().getClass();
                    int tagId = y_2.h0;
                    String workerClassName = wrapper.S.workerClassName;
                    wrapper.f0.setFuture(wrapper.T.startWork());
                    return;
                } catch (Throwable t) {
                    wrapper.f0.setException(t);
                    return;
                }
            }
            case 4: {
                // Handles the outcome of connecting the client for the connection registered under
                // apiKey; if no connection is registered, the status is dropped.
                status.ConnectionStatus connectionStatus = (status.ConnectionStatus) this.first;
                ClientCallbacks clientCallbacks = (ClientCallbacks) this.second;
                client.ApiClient apiClient = clientCallbacks.client;
                ApiConnection apiConnection = (ApiConnection) clientCallbacks.manager.connections.get(clientCallbacks.apiKey);
                if (apiConnection != null) {
                    int code = connectionStatus.code;
                    // Any non-zero code is a failure handed to the connection.
                    if (code != 0) {
                        apiConnection.onConnectionFailed(connectionStatus, null);
                        return;
                    }
                    clientCallbacks.serviceReady = true;
                    // With sign-in required, the service is requested here only if kind 6 has
                    // already stored an account accessor; otherwise kind 6 requests it later,
                    // having seen serviceReady set above.
                    if (apiClient.requiresSignIn()) {
                        common.AccountAccessor accessor;
                        if (!clientCallbacks.serviceReady || (accessor = clientCallbacks.accountAccessor) == null) {
                            return;
                        }
                        apiClient.getRemoteService(accessor, clientCallbacks.scopes);
                        return;
                    }
                    try {
                        Set scopes = apiClient.getScopes();
                        apiClient.getRemoteService(null, scopes);
                        return;
                    } catch (SecurityException e) {
                        apiClient.disconnect("Failed to get service from broker.");
                        apiConnection.onConnectionFailed(new status.ConnectionStatus(10), null);
                        return;
                    }
                }
                return;
            }
            case 5: {
                connection.ResultHolder holder = (connection.ResultHolder) this.first;
                connection.ResultListener listener = (connection.ResultListener) this.second;
                signin.SignInData data = (signin.SignInData) holder.result;
                // A null result is ignored, so the listener fires only with data.
                if (data != null) {
                    listener.onResult(data);
                    return;
                }
                return;
            }
            case 6: {
                // Processes a sign-in response. Both the response status and the account status
                // inside it must have code 0; either failure is reported through the client
                // callbacks.
                responses.SignInResponse response = (responses.SignInResponse) this.first;
                SignInHandler signInHandler = (SignInHandler) this.second;
                status.ConnectionStatus connectionStatus = response.status;
                ClientCallbacks clientCallbacks = signInHandler.callbacks;
                if (connectionStatus.code == 0) {
                    common.AccountResponse accountResponse = response.accountResponse;
                    Checks.checkNotNull(accountResponse);
                    status.ConnectionStatus resolveStatus = accountResponse.status;
                    if (resolveStatus.code != 0) {
                        String statusText = String.valueOf(resolveStatus);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), exception);
                        signInHandler.callbacks.reportFailure(resolveStatus);
                        // signInClient is disconnected on every path: here before the early
                        // return, and at the end otherwise.
                        signInHandler.signInClient.disconnect();
                        return;
                    }
                    IBinder binder = accountResponse.binder;
                    common.AccountAccessor accessor;
                    // A null binder yields no accessor, which is reported as a failure below. A
                    // binder whose local interface is an AccountAccessor is used directly;
                    // otherwise calls go through a BinderProxy over the binder.
                    if (binder == null) {
                        accessor = null;
                    } else {
                        int stubId = common.BinderStub.ID;
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof common.AccountAccessor) {
                            accessor = (common.AccountAccessor) localInterface;
                        } else {
                            accessor = new BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    Set scopes = signInHandler.scopes;
                    clientCallbacks.getClass();
                    // Accessor and scopes are stored so kind 4 can use them if the service is not
                    // ready yet; if it already is, the service is requested at once.
                    if (accessor != null && scopes != null) {
                        clientCallbacks.accountAccessor = accessor;
                        clientCallbacks.scopes = scopes;
                        if (clientCallbacks.serviceReady) {
                            clientCallbacks.client.getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        clientCallbacks.reportFailure(new status.ConnectionStatus(4));
                    }
                } else {
                    clientCallbacks.reportFailure(connectionStatus);
                }
                signInHandler.signInClient.disconnect();
                return;
            }
            case 7:
                // Resumes the continuation in first, through its intercepted form, with the
                // throwable in second as its failure.
                ContinuationUtils.intercepted((kotlin.coroutines.jvm.internal.ContinuationImpl) this.first).resume(ResultKt.createFailure((Throwable) this.second));
                return;
            // Resumes the continuation with Unit on the given dispatcher without redispatching.
            case 8:
                ((kotlinx.coroutines.CancellableContinuation) this.second).resumeUndispatched((CoroutineDispatcher) this.first, kotlin.Unit.INSTANCE);
                return;
            case 9: {
                // Drains the reference queue until the set of live references is empty; remove()
                // blocks for the next enqueued reference, and interrupts are swallowed so the loop
                // keeps waiting.
                ReferenceQueue referenceQueue = (ReferenceQueue) this.first;
                Set liveReferences = (Set) this.second;
                while (!liveReferences.isEmpty()) {
                    try {
                        support.TrackedReference reference = (support.TrackedReference) referenceQueue.remove();
                        // A reference no longer in its set has already been handled and is
                        // skipped, so each reference is processed once.
                        if (!reference.references.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                        reference.action.getClass();
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            case 10: {
                // Runs the callable and completes the task source. A KitTaskException is passed on
                // as it is, and any other Exception is wrapped in one with a generic message.
                // Errors are not caught and propagate out of run().
                Callable callable = (Callable) this.first;
                async.TaskSource source = (async.TaskSource) this.second;
                PendingTask task = source.task;
                try {
                    value = callable.call();
                } catch (errors.KitTaskException e) {
                    task.setException(e);
                    return;
                } catch (Exception e) {
                    task.setException(new errors.KitTaskException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                source.setResult(value);
                return;
            }
            case 11: {
                // Releases one reference to the scanner, and the decremented count decides the
                // work. Going from 2 to 1 only clears the shared caches and completes the source.
                // Going from 1 to 0 also releases the detector, logs a close event on the
                // background executor and clears active. Going below 0 means more releases than
                // acquisitions and throws IllegalStateException, leaving the caches and source
                // untouched.
                barcode.ScannerHolder holder = (barcode.ScannerHolder) this.first;
                async.TaskSource source = (async.TaskSource) this.second;
                int remaining = holder.refCount.decrementAndGet();
                if (remaining >= 0) {
                    if (remaining == 0) {
                        synchronized (holder) {
                            holder.detector.release();
                            // closedOnce is static, so it records a close across all holders.
                            barcode.ScannerHolder.closedOnce = true;
                            EventBuilder builder = new EventBuilder(8);
                            ModelType modelType = holder.thickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                            EventLogger logger = holder.logger;
                            builder.typeOrAverage = modelType;
                            e1_2 optionsBuilder = new e1_2(0);
                            optionsBuilder.Q = barcode.OptionsConverter.convert(holder.options);
                            builder.optionsOrP25 = new OptionsInfo(optionsBuilder);
                            events.LogEvent event = new events.LogEvent(builder, 0);
                            String eventId = logger.eventId();
                            support.BackgroundExecutor.INSTANCE.execute(new x_2(logger, event, EventName.ON_DEVICE_BARCODE_CLOSE, eventId, 2));
                        }
                        holder.active.set(false);
                    }
                    caches.ModelCache.ENTRIES.clear();
                    LoaderCache.entries.clear();
                    source.setResult(null);
                    return;
                }
                throw new IllegalStateException();
            }
            case 12: {
                // Runs one task for the serial runner. getAndSet both claims the runner for this
                // thread and detects another thread already inside it, which throws before running
                // anything.
                serial.SerialRunner runner = (serial.SerialRunner) this.first;
                AtomicReference runningThread = (AtomicReference) runner.runningThread;
                if ((Thread) runningThread.getAndSet(Thread.currentThread()) != null) {
                    throw new IllegalStateException();
                }
                Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                } catch (Throwable t) {
                    // On failure the runner is still released and the next task scheduled; a
                    // failure there is attached as suppressed so the task's own exception is the
                    // one rethrown.
                    try {
                        runningThread.set(null);
                        runner.scheduleNext();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                runningThread.set(null);
                runner.scheduleNext();
                return;
            }
            case 13:
                ((kotlinx.coroutines.CancellableContinuation) this.first).resumeUndispatched((handler.HandlerDispatcher) this.second, kotlin.Unit.INSTANCE);
                return;
            case 14:
                // Completes a chained future from its source. A value, or an ExecutionException's
                // cause, is forwarded to the completer when one is set, and cancellation of the
                // source cancels the chain without interrupting. pendingFuture is cleared in
                // finally on every exit, including exceptions not caught here.
                try {
                    CompletableChain chain = (ChainingFuture) this.second;
                    Object result = Futures.getUninterruptibly((ListenableFuture) this.first);
                    completion.ResultCompleter completer = chain.completer;
                    if (completer != null) {
                        completer.set(result);
                    }
                    return;
                } catch (CancellationException e) {
                    ((ChainingFuture) this.second).cancel(false);
                    return;
                } catch (ExecutionException e) {
                    CompletableChain chain = (ChainingFuture) this.second;
                    Throwable cause = e.getCause();
                    completion.ResultCompleter completer = chain.completer;
                    if (completer != null) {
                        completer.setException(cause);
                        return;
                    }
                    return;
                } finally {
                    ((ChainingFuture) this.second).pendingFuture = null;
                }
            case 15: {
                // Runs queued tasks in a batch on one thread. A task's exception goes to the
                // coroutine exception handler so the loop continues with the next task. The loop
                // ends when the queue is empty; otherwise it keeps running while fewer than 16
                // follow-up tasks have been fetched or the dispatcher reports no dispatch is
                // needed.
                dispatch.LimitedWorkQueue queue = (dispatch.LimitedWorkQueue) this.second;
                coroutines.BaseDispatcher dispatcher = queue.dispatcher;
                int count = 0;
                do {
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable t) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, t);
                    }
                    Runnable next = queue.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.first = next;
                    count++;
                } while (count < 16 || !dispatcher.isDispatchNeeded());
                // Yield to the dispatcher after a batch of tasks so other work can run.
                dispatcher.dispatch(queue, this);
                return;
            }
            case 16: {
                // Installs the value provider exactly once: delegate must still be the EMPTY
                // sentinel, otherwise IllegalStateException. The pending handler is taken and the
                // delegate set under the provider's monitor, so both change together.
                OptionalProvider provider = (OptionalProvider) this.first;
                inject.ValueProvider valueProvider = (inject.ValueProvider) this.second;
                if (provider.delegate != components.ProviderSentinels.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                components.DeferredHandler deferredHandler;
                synchronized (provider) {
                    deferredHandler = provider.handler;
                    provider.handler = null;
                    provider.delegate = valueProvider;
                }
                // getClass() on the taken handler throws NullPointerException if none was pending.
                deferredHandler.getClass();
                return;
            }
            case 17: {
                // Until values is created, providers are queued unresolved in pending; after that,
                // each is resolved at once with get() and its value added. Both paths run under
                // lazySet's monitor.
                LazySet lazySet = (LazySet) this.first;
                inject.ValueProvider valueProvider = (inject.ValueProvider) this.second;
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.pending.add(valueProvider);
                    } else {
                        lazySet.values.add(valueProvider.get());
                    }
                }
                return;
            }
            case 18:
                ((recreation.RecreationCallbacks) this.first).recreatingToken = this.second;
                return;
            case 19:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((recreation.RecreationCallbacks) this.second);
                return;
            case 20: {
                // Stops the activity for the token through reflection on the activity thread,
                // preferring the method that also takes a reason string; both are called with
                // Boolean.FALSE as the second argument.
                Object token = this.second;
                Object activityThread = this.first;
                try {
                    Method stopWithReason = recreation.ActivityStopper.stopWithReason;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        recreation.ActivityStopper.stop.invoke(activityThread, token, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown; subclasses, other messages and every other
                    // throwable, reflection errors included, are swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    return;
                }
            }
            case 21: {
                v_2 logger = v_2.a();
                int tagId = delayed.DelayedWorkScheduler.TAG_ID;
                // Schedules the single work spec in first on the scheduler held by second, as a
                // one-element array.
                WorkItem[] specs = {(WorkItem) this.first};
                logger.getClass();
                ((delayed.DelayedWorkScheduler) this.second).scheduler.schedule(specs);
                return;
            }
            case 22:
                startTrackingConstraints();
                return;
            case 23: {
                // Turns the pending timing samples for barcode detection into one aggregated event
                // per key, then removes that event's entry so the next run starts empty. Nothing
                // happens when no samples are pending.
                EventLogger logger = (EventLogger) this.first;
                EventName eventName = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                barcode.Holder holder = (barcode.Holder) this.second;
                HashMap pendingStats = logger.pendingStats;
                shared.MultiValueMap stats = (shared.MultiValueMap) pendingStats.get(eventName);
                if (stats != null) {
                    Iterator it = ((shared.KeySet) stats.keys()).iterator();
                    while (it.hasNext()) {
                        Object key = it.next();
                        Collection values = (Collection) stats.map.get(key);
                        if (values == null) {
                            // A key with no stored collection gets a fresh empty list.
                            values = new ArrayList(3);
                        }
                        List valueList = (List) values;
                        ArrayList timings = new ArrayList<>(valueList instanceof RandomAccess
                                ? new shared.RandomAccessValueList(stats, key, valueList, null)
                                : new ValueList(stats, key, valueList, null));
                        // Samples are sorted ascending before the percentile calls.
                        Collections.sort(timings);
                        EventBuilder statsBuilder = new EventBuilder(7);
                        Iterator timingIterator = timings.iterator();
                        long total = 0;
                        while (timingIterator.hasNext()) {
                            total += ((Long) timingIterator.next()).longValue();
                        }
                        // The average is integer division, e.g. samples 10, 20 and 40 give 70 / 3
                        // = 23. The Long.MAX_VALUE masks here and below clear the sign bit,
                        // leaving non-negative values unchanged.
                        statsBuilder.typeOrAverage = (total / timings.size()) & Long.MAX_VALUE;
                        statsBuilder.max = Long.MAX_VALUE & EventLogger.percentile(timings, 100.0d);
                        statsBuilder.eventOrP75 = Long.MAX_VALUE & EventLogger.percentile(timings, 75.0d);
                        statsBuilder.median = Long.MAX_VALUE & EventLogger.percentile(timings, 50.0d);
                        statsBuilder.optionsOrP25 = Long.MAX_VALUE & EventLogger.percentile(timings, 25.0d);
                        statsBuilder.min = Long.MAX_VALUE & EventLogger.percentile(timings, 0.0d);
                        TimingStats timingStats = new TimingStats(statsBuilder);
                        int size = timings.size();
                        barcode.ScannerHolder scanner = (barcode.ScannerHolder) holder.value;
                        EventKey eventKey = (EventKey) key;
                        EventBuilder eventBuilder = new EventBuilder(8);
                        eventBuilder.typeOrAverage = scanner.thickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        AggregatedEventBuilder aggregated = new AggregatedEventBuilder();
                        // The count is the number of samples for this key, masked to a
                        // non-negative int.
                        aggregated.count = size & Integer.MAX_VALUE;
                        aggregated.key = eventKey;
                        aggregated.stats = timingStats;
                        eventBuilder.eventOrP75 = new AggregatedEvent(aggregated);
                        events.LogEvent event = new events.LogEvent(eventBuilder, 0);
                        String eventId = logger.eventId();
                        // Each event is sent from the background executor, not this thread.
                        support.BackgroundExecutor.INSTANCE.execute(new x_2(logger, event, eventName, eventId, 2));
                    }
                    // Removed only after every key has been logged.
                    pendingStats.remove(eventName);
                    return;
                }
                return;
            }
            case 24: {
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters parameters = (JobParameters) this.second;
                // Passing false to jobFinished tells the platform not to reschedule this job.
                service.jobFinished(parameters, false);
                return;
            }
            case 25:
                runAndScheduleNext();
                return;
            case 26: {
                // Promotes the worker to foreground once its ForegroundInfo future in first
                // completes. A cancelled starter future stops here, and a null ForegroundInfo,
                // like any exception from get(), becomes starter.future's exception through the
                // catch.
                ForegroundStarter starter = (ForegroundStarter) this.second;
                if (starter.future.state instanceof settable.CancelledState) {
                    return;
                }
                try {
                    androidx.work.m_2 foregroundInfo = (androidx.work.m_2) ((settable.SettableResult) this.first).get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + starter.spec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    v_2 logger = v_2.a();
                    int tagId = ForegroundStarter.TAG_ID;
                    String workerClassName = starter.spec.workerClassName;
                    logger.getClass();
                    settable.SettableResult future = starter.future;
                    foreground.ForegroundUpdater updater = starter.updater;
                    Context context = starter.context;
                    UUID id = starter.worker.getId();
                    updater.getClass();
                    // A fresh result is created for the ForegroundTask run on the updater's task
                    // executor, and starter.future is tied to it through setFuture.
                    settable.SettableResult result = new settable.SettableResult();
                    updater.taskExecutor.execute(new support.ForegroundTask(updater, result, id, foregroundInfo, context));
                    future.setFuture(result);
                    return;
                } catch (Throwable t) {
                    starter.future.setException(t);
                    return;
                }
            }
            case 27: {
                barcode.Holder holder = (barcode.Holder) this.first;
                Typeface typeface = (Typeface) this.second;
                fonts.FontCallback callback = (fonts.FontCallback) holder.value;
                // The callback is optional; a null value is skipped.
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                    return;
                }
                return;
            }
            case 28:
                ((functions.ValueConsumer) this.first).accept(this.second);
                return;
            default:
                // Runs a task continuation after its antecedent in first. A canceled antecedent
                // cancels the result task without calling then(). An ExecutionFailure is unwrapped
                // when its cause is an Exception and is otherwise stored itself; other Exceptions
                // are stored as they are, and normal completion sets a null result. Throwables
                // that are not Exceptions are not caught.
                if (((PendingTask) this.first).canceled) {
                    ((PendingTask) ((async.ContinuationTask) this.second).resultTask).setCanceled();
                    return;
                }
                try {
                    ((async.TaskContinuation) ((async.ContinuationTask) this.second).continuation).then((PendingTask) this.first);
                } catch (async.ExecutionFailure e) {
                    if (e.getCause() instanceof Exception) {
                        ((PendingTask) ((async.ContinuationTask) this.second).resultTask).setException((Exception) e.getCause());
                        return;
                    } else {
                        ((PendingTask) ((async.ContinuationTask) this.second).resultTask).setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((PendingTask) ((async.ContinuationTask) this.second).resultTask).setException(e);
                    return;
                }
                ((PendingTask) ((async.ContinuationTask) this.second).resultTask).setResult(null);
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Kind 0 reports the class name and its callback; every other kind uses Object's default.
        int id = this.kind;
        Object obj = this.second;
        switch (id) {
            case 0:
                return TaskRunner.class.getSimpleName() + "," + ((ResultCallback) obj);
            default:
                return super.toString();
        }
    }

    /**
     * Takes second before first, the reverse of the three-argument constructor.
     */
    public TaskRunner(Object second, Object first, int kind, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Always builds a kind-23 aggregation runner.
     */
    public TaskRunner(EventLogger logger, barcode.Holder holder) {
        this.kind = 23;
        EventName eventName = EventName.UNKNOWN_EVENT;
        this.first = logger;
        this.second = holder;
    }
}
