package d3;

/**
 * R8 residue of androidx.sqlite SupportSQLiteOpenHelper.
 */
public interface d_2 {
}
