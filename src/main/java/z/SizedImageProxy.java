/*
 * Wraps another ImageProxy but answers width and height from its own Size, and image info from the
 * holder. The wrapped image's own dimensions are never consulted.
 */
package z;

import android.util.Size;

/**
 * R8 residue of CameraX SettableImageProxy (an image with its own size and image info).
 */
public class SizedImageProxy implements ImageProxy {
    public final ImageProxy image;
    public final Size size;
    public final j0.ImageInfoHolder imageInfo;

    public SizedImageProxy(ImageProxy image, Size size, j0.ImageInfoHolder imageInfo) {
        this.image = image;
        this.size = size;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    /**
     * This reads the holder's info field on each call instead of caching it, so it returns
     * whatever that field holds at that moment.
     */
    @Override
    public r0.ImmutableImageInfo getImageInfo() {
        return imageInfo.info;
    }
}
