/*
 * Holds the search window of an alignment-pattern scan over a bit matrix: the image, the top-left
 * corner, the width and height, and the estimated module size, plus a list of candidates. Both
 * scanning methods always throw UnsupportedOperationException, so only the constructor and fields
 * are usable.
 */
package detector;

/**
 * R8 residue of ZXing qrcode.detector.AlignmentPatternFinder (package-private there).
 */
public class AlignmentFinder {
    public final imaging.BitMatrix image;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    /**
     * Starts empty with an initial capacity of five; no method of this class adds to it.
     */
    public final java.util.List candidates = new java.util.ArrayList(5);

    public AlignmentFinder(imaging.BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
    }

    public boolean isCrossPattern(int[] stateCount) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    public AlignmentPattern checkCandidate(int row, int endX, int[] stateCount) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }
}
