package app.veltanex;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallatro.mobile.database.entity.HcfEntity;

/**
 * Binds one HcfEntity per row to an insert that writes all ten hcfs columns; a row with the same
 * id is replaced. kind is kept from the generated code, where 0 is the only insert of this table.
 */
public final class HcfInsertAdapter extends EntityInsertionAdapter {

    public final int kind;

    public HcfInsertAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `hcfs` (`id`,`name`,`address`,`city`,`state`,`postalCode`,`phone`,`latitude`,`longitude`,`approved`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1 to 10 follow the column list in createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        HcfEntity hcf = (HcfEntity) value;
        bindText(statement, 1, hcf.id);
        bindText(statement, 2, hcf.name);
        bindText(statement, 3, hcf.address);
        bindText(statement, 4, hcf.city);
        bindText(statement, 5, hcf.state);
        bindText(statement, 6, hcf.postalCode);
        bindText(statement, 7, hcf.phone);
        if (hcf.latitude == null) {
            statement.bindNull(8);
        } else {
            statement.bindDouble(8, hcf.latitude);
        }
        if (hcf.longitude == null) {
            statement.bindNull(9);
        } else {
            statement.bindDouble(9, hcf.longitude);
        }
        statement.bindLong(10, hcf.approved ? 1L : 0L);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String text) {
        if (text == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, text);
        }
    }
}
