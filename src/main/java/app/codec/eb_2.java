package app.codec;

/**
 * Stands for androidx.camera.core.impl.utils.executor.CameraXExecutors (directExecutor as a).
 */
public final class eb_2 {
    private eb_2() {
    }

    public static java.util.concurrent.Executor a() {
        return androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor();
    }
}
