/*
 * Appends i question marks separated by commas, so 3 gives "?,?,?"; zero or a negative count
 * appends nothing.
 */
package app.codec;

public abstract class PlaceholderUtils {

    public static final void appendPlaceholders(int i, StringBuilder sb) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }
}
