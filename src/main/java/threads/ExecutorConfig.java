package threads;

/**
 * R8 residue of a thread factory for the cached pool.
 */
public interface ExecutorConfig extends java.util.concurrent.ThreadFactory {
}
