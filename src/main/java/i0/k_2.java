/*
 * j7.a_2 that holds a kind tag and a value; a hands each listener straight to the given executor.
 */
package i0;

/**
 * R8 residue of CameraX ImmediateFuture (kind 1 = failed with an exception); R = the null-valued future.
 */
public class k_2 implements j7.a_2 {
    /**
     * Shared instance with kind 0 and a null value.
     */
    public static final k_2 R = new k_2(0, null);

    public final int kind;
    public final Object value;

    public k_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void a(Runnable listener, java.util.concurrent.Executor executor) {
        executor.execute(listener);
    }
}
