/*
 * Returns the target-to-source ratio of the larger axis for Scale ordinal 0, and of the smaller
 * axis for ordinal 1.
 */
package app.collect;

public abstract class ScaleFactors {
    public static final double computeScale(int sourceWidthPx, int sourceHeightPx, int targetWidthPx, int targetHeightPx, coil.size.Scale scaleType) {
        double scaleX = (double) targetWidthPx / sourceWidthPx;
        double scaleY = (double) targetHeightPx / sourceHeightPx;

        // E.g. 100x50 onto 200x200 gives ratios 2.0 and 4.0, so ordinal 0 yields 4.0 and ordinal 1
        // yields 2.0.
        switch (scaleType.ordinal()) {
            case 0:
                return Math.max(scaleX, scaleY);
            case 1:
                return Math.min(scaleX, scaleY);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
