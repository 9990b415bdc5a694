/*
 * Declares a static builder entry that takes a style's TypedArray and a default corner size, and a
 * nested Builder whose build returns a ShapeModel.
 */
package x6;

import android.content.res.TypedArray;

/**
 * R8 residue of Material ShapeAppearanceModel as built from a style's attributes (private builder path).
 */
public class ShapeModel {
    public static Builder builder(TypedArray attributes, AbsoluteCornerSize defaultCornerSize) {
        throw new UnsupportedOperationException("R8 residue, not reached");
    }

    /** ShapeAppearanceModel.Builder. */
    public static class Builder {
        public ShapeModel build() {
            throw new UnsupportedOperationException("R8 residue, not reached");
        }
    }
}
