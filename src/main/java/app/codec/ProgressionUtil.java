/*
 * Computes the last value an int progression from i toward i2 with step i3 actually reaches, using
 * modulo results forced non-negative so negative bounds and steps work.
 */
package app.codec;

public abstract class ProgressionUtil {
    public static final int progressionLastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            // Result is i2 minus ((i2 mod step − i mod step) mod step). Example: i 0, i2 10, step
            // 3 gives (1 − 0) mod 3 = 1, so 9; when i >= i2, i2 is returned.
            return i >= i2 ? i2 : i2 - (((((i2 % i3) < 0 ? i3 + (i2 % i3) : i2 % i3) - ((i % i3) < 0 ? i3 + (i % i3) : i % i3)) % i3) < 0 ? ((((i2 % i3) < 0 ? i3 + (i2 % i3) : i2 % i3) - ((i % i3) < 0 ? i3 + (i % i3) : i % i3)) % i3) + i3 : (((i2 % i3) < 0 ? i3 + (i2 % i3) : i2 % i3) - ((i % i3) < 0 ? i3 + (i % i3) : i % i3)) % i3);
        }
        if (i3 < 0) {
            // Mirror case for a negative step, using its magnitude and adding instead of
            // subtracting.
            return i <= i2 ? i2 : i2 + (((((i % (-i3)) < 0 ? (-i3) + (i % (-i3)) : i % (-i3)) - ((i2 % (-i3)) < 0 ? (-i3) + (i2 % (-i3)) : i2 % (-i3))) % (-i3)) < 0 ? (((i % (-i3)) < 0 ? (-i3) + (i % (-i3)) : i % (-i3)) - ((i2 % (-i3)) < 0 ? (-i3) + (i2 % (-i3)) : i2 % (-i3))) % (-i3) + (-i3) : (((i % (-i3)) < 0 ? (-i3) + (i % (-i3)) : i % (-i3)) - ((i2 % (-i3)) < 0 ? (-i3) + (i2 % (-i3)) : i2 % (-i3))) % (-i3));
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
