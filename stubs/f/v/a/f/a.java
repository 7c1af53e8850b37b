package f.v.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;

/**
 * Stand-in under its shrunk name: androidx.sqlite's FrameworkSQLiteDatabase; h is the
 * android.database.sqlite.SQLiteDatabase that does the work.
 */
public final class a implements f.v.a.b {
    public final SQLiteDatabase h;

    public a(SQLiteDatabase database) {
        this.h = database;
    }

    @Override
    public void execSQL(String sql) {
        h.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        h.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(String sql, final Object[] bindArgs) {
        // The framework binds selection arguments as strings only; the factory binds each value
        // with its own type, nulls included.
        return h.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                    SQLiteQuery query) {
                bind(query, bindArgs);
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, new String[0], null);
    }

    @Override
    public f_2 compileStatement(String sql) {
        return new f_2(h.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        h.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        h.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        h.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return h.inTransaction();
    }

    @Override
    public boolean isOpen() {
        return h.isOpen();
    }

    @Override
    public void close() {
        h.close();
    }

    static void bind(SQLiteProgram program, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        for (int i = 0; i < bindArgs.length; i++) {
            Object value = bindArgs[i];
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof byte[]) {
                program.bindBlob(index, (byte[]) value);
            } else if (value instanceof Float || value instanceof Double) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                program.bindLong(index, (Boolean) value ? 1 : 0);
            } else {
                program.bindString(index, value.toString());
            }
        }
    }
}
