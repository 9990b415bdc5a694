/*
 * An alignment-pattern position that adds nothing to Point but its type; x and y go straight to
 * the parent.
 */
package detector;

/**
 * R8 residue of ZXing qrcode.detector.AlignmentPattern.
 */
public class AlignmentPattern extends Point {
    public AlignmentPattern(float x, float y) {
        super(x, y);
    }
}
