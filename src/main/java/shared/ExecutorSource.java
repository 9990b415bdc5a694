package shared;

import execution.DirectExecutor;

/**
 * Stands for androidx.camera.core.impl.utils.executor.CameraXExecutors (directExecutor only).
 */
public final class ExecutorSource {
    private ExecutorSource() {
    }

    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
