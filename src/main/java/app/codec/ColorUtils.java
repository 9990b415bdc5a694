/*
 * Static color helpers that scale alpha, resolve a theme attribute to a color with a fallback,
 * decide whether a color is light, and fade one color before compositing it with another.
 * resolveColorOr chains ThemeUtils.resolveAttribute into resolveTypedColor. isLightColor reuses a
 * per-thread array held in ColorMath.
 */
package app.codec;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import graphics.ColorMath;

public abstract class ColorUtils {

        /**
         * The result keeps the RGB of i and scales its alpha by i2/255 with integer division:
         * alpha 200 and i2 128 give 25600/255 = 100.
         */
        public static int blendAlpha(int i, int i2) {
            return ColorMath.setAlpha(i, (Color.alpha(i) * i2) / 255);
        }

        public static int resolveColorOr(Context context, int i, int fallback) {
            TypedValue resolved = ThemeUtils.resolveAttribute(context, i);
            Integer color = null;
            if (resolved != null) {
                color = ColorUtils.resolveTypedColor(context, resolved);
            }
            // Once the attribute resolves, resolveTypedColor yields an int, so the fallback is
            // used only when resolution returns null.
            return color != null ? color : fallback;
        }

        // Converts the color to XYZ and treats it as light when its relative luminance is above 0.5
        public static boolean isLightColor(int i) {
            // Zero, which is transparent black, skips the conversion and counts as dark.
            if (i != 0) {
                ThreadLocal buffer = ColorMath.XYZ_BUFFER;
                double[] xyz = (double[]) buffer.get();
                // The array is created on a thread's first call and reused after that.
                if (xyz == null) {
                    xyz = new double[3];
                    buffer.set(xyz);
                }
                int red = Color.red(i);
                int green = Color.green(i);
                int blue = Color.blue(i);
                if (xyz.length != 3) {
                    throw new IllegalArgumentException("outXyz must have a length of 3.");
                }
                double redSrgb = red / 255.0;
                // Converts sRGB to linear light, so a channel of 255 gives 1.0.
                double redLinear = redSrgb < 0.04045 ? redSrgb / 12.92 : Math.pow((redSrgb + 0.055) / 1.055, 2.4);
                double greenSrgb = green / 255.0;
                double greenLinear = greenSrgb < 0.04045 ? greenSrgb / 12.92 : Math.pow((greenSrgb + 0.055) / 1.055, 2.4);
                double blueSrgb = blue / 255.0;
                double blueLinear = blueSrgb < 0.04045 ? blueSrgb / 12.92 : Math.pow((blueSrgb + 0.055) / 1.055, 2.4);
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
                xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
                // Only Y decides. White gives 100 and is light; grey 128 gives about 21.6 and pure
                // red 21.26, so both are dark.
                if (xyz[1] / 100.0 > 0.5) {
                    return true;
                }
            }
            return false;
        }

        /**
         * i2's alpha is multiplied by f and rounded (255 × 0.5 = 127.5 → 128), then that color and
         * i go to compositeColors in that order.
         */
        public static int applyAlphaFraction(int i, int i2, float f) {
            return ColorMath.compositeColors(ColorMath.setAlpha(i2, Math.round(Color.alpha(i2) * f)), i);
        }

        public static int resolveTypedColor(Context context, TypedValue typedValue) {
            // A nonzero resource id is looked up through the context; otherwise data holds the
            // color value itself.
            if (typedValue.resourceId != 0) {
                return context.getColor(typedValue.resourceId);
            }
            return typedValue.data;
        }
}
