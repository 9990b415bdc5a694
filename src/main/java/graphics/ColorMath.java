/*
 * Static forwarders to ColorUtils that set a color's alpha and composite two colors.
 */
package graphics;

import androidx.core.graphics.ColorUtils;

/** Stands for {@link androidx.core.graphics.ColorUtils}. */
public final class ColorMath {
    /** Stands for ColorUtils' private per-thread XYZ buffer. */
    public static final ThreadLocal<double[]> XYZ_BUFFER = new ThreadLocal<>();

    private ColorMath() {
    }

    public static int setAlpha(int color, int alpha) {
        // Replaces only the alpha byte, so 0xFF336699 with alpha 0x80 becomes 0x80336699;
        // ColorUtils throws if alpha is outside 0 to 255.
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int compositeColors(int foreground, int background) {
        // Blends foreground over background by their alpha values, so a fully opaque foreground
        // comes back unchanged.
        return ColorUtils.compositeColors(foreground, background);
    }
}
