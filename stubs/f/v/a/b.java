package f.v.a;

import android.database.Cursor;

/**
 * Stand-in under its shrunk name: androidx.sqlite's SupportSQLiteDatabase, the database handed to
 * Room's open-helper delegate; f.v.a.f.a implements it over android.database.sqlite.
 */
public interface b {

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    /** Runs a query; bindArgs (may hold nulls) bind to its ? placeholders in order. */
    Cursor query(String sql, Object[] bindArgs);

    f.v.a.f.f_2 compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isOpen();

    void close();
}
