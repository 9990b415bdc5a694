/*
 * Supplies the SQL text for Room shared statements, with one fixed query per instance chosen by
 * the statementId given at construction. Room's SharedSQLiteStatement calls createQuery to build
 * the statement that this instance reuses. Callers bind each ? placeholder in order before
 * executing. The queries cover bag_events sync state and cleanup, user_profile, and the workspec,
 * SystemIdInfo, WorkProgress and worktag tables.
 */
package app.veltanex;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatementProvider extends SharedSQLiteStatement {
    /**
     * Never changes after construction. Any value outside 0 to 23, including negatives, falls to
     * the default worktag delete.
     */
    public final int statementId;

    public SqlStatementProvider(RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    // The statement id selects which shared query this instance runs.
    @Override
    public final String createQuery() {
        switch (this.statementId) {
            case 0:
                // The synced = 0 guard leaves already-synced rows untouched, so calling this on a
                // synced event updates zero rows. Bind order is error code, message, attempt time,
                // then id.
                return "UPDATE bag_events SET syncState = 'TERMINAL', lastErrorCode = ?, lastErrorMessage = ?, lastAttemptAt = ? WHERE id = ? AND synced = 0";
            case 1:
                // Only a row that is currently TERMINAL moves back to PENDING with a cleared error
                // and a retry count of 0, so a second call updates nothing.
                return "UPDATE bag_events SET syncState = 'PENDING', retryCount = 0, lastErrorCode = NULL, lastErrorMessage = NULL WHERE id = ? AND syncState = 'TERMINAL'";
            case 2:
                return "DELETE FROM bag_events WHERE id = ?";
            case 3:
                // Removes only synced events older than the bound cutoff. The cutoff is compared
                // directly with eventTs, so it must use the same units.
                return "DELETE FROM bag_events WHERE synced = 1 AND eventTs < ?";
            case 4:
                return "DELETE FROM user_profile";
            case 5:
                // This differs from case 6 only by also matching generation, so it deletes a
                // single generation instead of every row for the work_spec_id.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 6:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 7:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 8:
                return "DELETE FROM WorkProgress";
            case 9:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 10:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 11:
                // 9223372036854775807 is Long.MAX_VALUE. The row changes only when both the id and
                // the override generation match the bound values.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 12:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 13:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 14:
                // A workspec row in one of these three states is deleted only when no dependency
                // row lists it as a prerequisite of a workspec outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 15:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 16:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 17:
                return "DELETE FROM workspec WHERE id=?";
            case 18:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 19:
                // SQLite evaluates the CASE against the row's old state, so a row with state 1
                // gets stop_reason 1, any other row gets -256, and both then end with state 5.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 20:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 21:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 22:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 23:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
