/*
 * Static-only helper whose distance passes its four coordinates straight to ZXing's
 * MathUtils.distance and returns that float.
 */
package util;

/**
 * Stands for ZXing's MathUtils.distance(int, int, int, int).
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        return com.google.zxing.common.detector.MathUtils.distance(aX, aY, bX, bY);
    }
}
