/*
 * Base for detectors that own a ModelResource. Construction pins the resource and schedules a
 * no-op task to run once it loads on the given executor. close also runs on the lifecycle
 * ON_DESTROY event. The first call cancels the preload token and unpins the resource on the
 * executor, and later calls do nothing.
 */
package vision.detector;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;


import com.google.mlkit.common.sdkinternal.ModelResource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.tasks.CancellationTokenSource;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final m_2 logger = new m_2("MobileVisionBase", "");

    public final CancellationTokenSource cancellationHolder;
    /**
     * Makes close act once, however many times it is called, directly or through the lifecycle.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final ModelResource detector;
    public final Executor executor;

    public MobileVisionBase(ModelResource detector, Executor executor) {
        this.detector = detector;
        this.cancellationHolder = new CancellationTokenSource();
        this.executor = executor;

        // Pinned before the load is scheduled; the unpin in close is the matching release.
        detector.pin();

        // Preload the model resource; failures are only logged.
        Task task = detector.callAfterLoad(executor, NullResultCallable.INSTANCE,
                this.cancellationHolder.getToken());
        ModelPreloader listener = ModelPreloader.preloadListener;
        // The failure listener runs on the main thread.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        if (!closed.getAndSet(true)) {
            // Cancels the token given to the preload, so a load still pending can be abandoned.
            cancellationHolder.cancel();
            // A non-positive count here means more releases than acquisitions, so no release is
            // queued.
            // Release the detector on its task queue.
            this.detector.unpin(this.executor);
        }
    }
}
