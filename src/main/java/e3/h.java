/*
 * Records the settings for opening a SQLite helper: the Android context, the database name, a Room
 * callback, and flags for using the no-backup directory and for allowing data loss on recovery.
 * All are final and set once. The class implements d3.d_2 but declares no methods of its own.
 */
package e3;

/**
 * R8 residue of androidx.sqlite.db.framework FrameworkSQLiteOpenHelper (internal constructor).
 */
public class h implements d3.d_2 {
    public final android.content.Context context;
    public final String name;
    public final androidx.room.b0_2 callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public h(android.content.Context context, String name, androidx.room.b0_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
