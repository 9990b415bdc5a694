/*
 * Holds a sink, c, that is null until assigned; images reach that sink through r.
 */
package s;

/**
 * R8 residue of camera2 ZslControlImpl (its image ring buffer is private).
 */
public class x1_2 {
    public ImageSink c;

    /** The ring buffer the residue hands images to. */
    public interface ImageSink {
        void r(z.w0_2 image);
    }
}
