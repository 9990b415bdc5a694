/*
 * Mutable holder of two public fields, a String and an androidx.room.b0_2, both null until set.
 */
package d3;

/**
 * R8 residue of androidx.sqlite SupportSQLiteOpenHelper.Configuration (name, callback).
 */
public class b_2 {
    public String b;
    public androidx.room.b0_2 c;
}
