package vision.detector;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.room.m_2;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import actions.QueuedAction;

import app.transport.Detector;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import tasks.CancellationHolder;

/**
 * Each instance holds one reference on the shared detector from construction until close(), which
 * also runs on the lifecycle's ON_DESTROY.
 */
public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final m_2 logger = new m_2("MobileVisionBase", "");

    public final CancellationHolder cancellationHolder;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final Detector detector;
    public final Executor executor;

    public MobileVisionBase(Detector detector, Executor executor) {
        this.detector = detector;
        this.cancellationHolder = new CancellationHolder(19);
        this.executor = executor;

        detector.refCount.incrementAndGet();

        // Preload the model resource; failures are only logged.
        Task task = detector.startTask(executor, NullResultCallable.INSTANCE,
                (CancellationHolder) this.cancellationHolder.token);
        ModelPreloader listener = ModelPreloader.preloadListener;
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        // getAndSet lets only the first close() release the reference; later calls, explicit or
        // from the lifecycle, do nothing.
        if (!closed.getAndSet(true)) {
            // Cancels the token handed to the preload task before the detector is released.
            cancellationHolder.cancel();
            // A non-positive count here means more releases than acquisitions, so no release is
            // queued.
            if (this.detector.refCount.get() <= 0) {
                throw new IllegalStateException();
            }
            // Release the detector on its task queue.
            y5.h completion = new y5.h();
            QueuedAction action = new QueuedAction(this.detector, 11, completion);
            this.detector.taskQueue.submit(action, this.executor);
        }
    }
}
