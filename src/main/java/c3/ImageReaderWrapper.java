/*
 * Contract for an image source: it hands out ImageProxy objects, reports height, format, maximum
 * image count and rotation, exposes its input Surface, and accepts a listener that runs on a given
 * Executor.
 */
package c3;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * R8 residue of the CameraX image reader the merged delegate wraps.
 */
public interface ImageReaderWrapper {
    z.ImageProxy getImageProxy();

    z.ImageProxy getImageInfo();

    void close();

    int getImageHeight();

    int getFormat();

    int getMaxImages();

    int getRotation();

    Surface getSurface();

    void addListener(e0.ListenerAdapter listener, Executor executor);

    void releaseResources2();
}
