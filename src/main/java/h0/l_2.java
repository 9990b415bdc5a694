/*
 * Executor that wraps the given executor in CameraX's sequential executor and forwards every
 * execute call to it, so submitted tasks run one at a time in submission order.
 */
package h0;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

/**
 * Stands for CameraX SequentialExecutor (package-private; made by CameraXExecutors.newSequentialExecutor).
 */
public final class l_2 implements Executor {
    public final Executor delegate;

    public l_2(Executor executor) {
        this.delegate = CameraXExecutors.newSequentialExecutor(executor);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
