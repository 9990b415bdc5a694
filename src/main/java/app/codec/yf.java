package app.codec;

import androidx.core.math.MathUtils;

/**
 * Stands for androidx.core MathUtils.clamp(float, float, float).
 */
public final class yf {
    private yf() {
    }

    public static float a(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }
}
