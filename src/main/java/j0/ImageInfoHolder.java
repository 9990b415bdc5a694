/*
 * Immutable wrapper of one r0.ImmutableImageInfo, set once in the constructor.
 */
package j0;

/**
 * R8 residue of the CameraX holder of an image proxy's info.
 */
public class ImageInfoHolder {
    public final r0.ImmutableImageInfo info;

    public ImageInfoHolder(r0.ImmutableImageInfo info) {
        this.info = info;
    }
}
