/*
 * Image contract that exposes the frame's pixel width and height and its ImmutableImageInfo.
 */
package z;

/**
 * R8 residue of CameraX ImageProxy (width, height, image info).
 */
public interface ImageProxy {
    int getWidth();

    int getHeight();

    r0.ImmutableImageInfo getImageInfo();
}
