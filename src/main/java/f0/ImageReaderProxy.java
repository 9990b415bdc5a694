/*
 * Contract for an image reader. It exposes acquired images, the height, format, image count and
 * rotation, and a surface for producers. It also supports registering a listener with an executor,
 * plus close and resource-release hooks.
 */
package f0;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * R8 residue of CameraX ImageReaderProxy as the merged delegate implements it.
 */
public interface ImageReaderProxy {
    z.ImageProxy getImageProxy();

    z.ImageProxy getImageInfo();

    void close();

    int getImageHeight();

    int getFormat();

    int getMaxImages();

    int getRotation();

    Surface getSurface();

    void addListener(ImageAvailableListener listener, Executor executor);

    void releaseResources2();
}
