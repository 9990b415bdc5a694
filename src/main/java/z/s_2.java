/*
 * Three public mutable slots: an f0.i0_2, an Executor, and an Initializer whose single method e
 * takes and returns nothing.
 */
package z;

/**
 * R8 residue of CameraX's CameraX instance (repository, executor, initializer).
 */
public class s_2 {
    public f0.i0_2 a;
    public java.util.concurrent.Executor d;
    public Initializer n;

    /** The piece the shutdown path resets (as e). */
    public interface Initializer {
        void e();
    }
}
