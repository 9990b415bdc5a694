/*
 * Wraps Material's AbsoluteCornerSize, built from the int size, in a public final field, so this
 * type can be passed around and then unwrapped.
 */
package x6;

/**
 * Stands for Material's AbsoluteCornerSize (a final class): holds the real one.
 */
public class AbsoluteCornerSize {
    public final com.google.android.material.shape.AbsoluteCornerSize cornerSize;

    public AbsoluteCornerSize(int size) {
        this.cornerSize = new com.google.android.material.shape.AbsoluteCornerSize(size);
    }
}
