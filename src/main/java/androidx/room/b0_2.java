package androidx.room;

/**
 * R8 residue of androidx.sqlite SupportSQLiteOpenHelper.Callback as Room hands it on.
 */
public class b0_2 {
}
