/*
 * Single-method interface whose c takes a b_2 and returns a d_2.
 */
package d3;

/**
 * R8 residue of androidx.sqlite SupportSQLiteOpenHelper.Factory (create as c).
 */
public interface c_2 {
    d_2 c(b_2 configuration);
}
