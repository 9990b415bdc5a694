/*
 * Immutable four-sided inset value with value equality: equals compares all four sides, and
 * hashCode combines them with a multiply-by-31 chain, so equal insets hash alike.
 */
package q1;

/**
 * R8 residue of core androidx.core.graphics.Insets (final there).
 */
public final class b_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public b_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** As Insets.max: the larger value on each side. */
    public static b_2 b(b_2 a, b_2 b) {
        // Taken side by side, not by total: the max of (1,5,0,0) and (3,2,0,0) is (3,5,0,0).
        return new b_2(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null and for any other type.
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) o;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
