package f.v.a.f;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in under its shrunk name: androidx.sqlite's FrameworkSQLiteStatement; h is the
 * android.database.sqlite.SQLiteStatement that the project's code binds directly.
 */
public final class f_2 {
    public final SQLiteStatement h;

    public f_2(SQLiteStatement statement) {
        this.h = statement;
    }

    /** executeUpdateDelete: the number of rows changed. */
    public int a() {
        return h.executeUpdateDelete();
    }

    /** The row id of the inserted row. */
    public long executeInsert() {
        return h.executeInsert();
    }
}
