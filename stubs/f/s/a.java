package f.s;

import android.content.Context;
import android.database.Cursor;

import java.util.Arrays;

/**
 * Stand-in under its shrunk name: the Room helpers that the shrinker merged into one class:
 * e(context, class, name) is Room.databaseBuilder, g(cursor, column) is
 * CursorUtil.getColumnIndexOrThrow.
 */
public final class a {
    private a() {
    }

    public static <T extends f.t.j_2> f.t.j_2.a<T> e(Context context, Class<T> databaseClass, String name) {
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder");
        }
        return new f.t.j_2.a<>(context, databaseClass, name);
    }

    public static int g(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0) {
            // A column named with back-quotes in the query comes back with them.
            index = cursor.getColumnIndex("`" + column + "`");
        }
        if (index < 0) {
            throw new IllegalArgumentException("column '" + column + "' does not exist. Available columns: "
                    + Arrays.toString(cursor.getColumnNames()));
        }
        return index;
    }
}
