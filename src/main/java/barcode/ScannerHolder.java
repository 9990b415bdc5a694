package barcode;

/**
 * R8 residue of ML Kit barcode scanner holder (internal).
 */
public class ScannerHolder {
    public static boolean closedOnce;
    public final java.util.concurrent.atomic.AtomicInteger refCount = new java.util.concurrent.atomic.AtomicInteger();
    public final java.util.concurrent.atomic.AtomicBoolean active = new java.util.concurrent.atomic.AtomicBoolean();
    public Detector detector;
    public boolean thickModel;
    public shared.EventLogger logger;
    public Object options;

    /** The residue's detector: only release is called. */
    public interface Detector {
        void release();
    }
}
