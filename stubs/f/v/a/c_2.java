package f.v.a;

import android.content.Context;

/**
 * Stand-in under its shrunk name: androidx.sqlite's SupportSQLiteOpenHelper, with its Callback
 * (a), Configuration (b) and Factory (c).
 */
public interface c_2 {

    /** The open database (created or upgraded first, through the callback). */
    f.v.a.b getWritableDatabase();

    void close();

    /** Callback: what happens when the database is created, upgraded or opened. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public void onConfigure(f.v.a.b db) {
        }

        public abstract void onCreate(f.v.a.b db);

        public abstract void onUpgrade(f.v.a.b db, int oldVersion, int newVersion);

        public void onDowngrade(f.v.a.b db, int oldVersion, int newVersion) {
            throw new android.database.sqlite.SQLiteException(
                    "Can't downgrade database from version " + oldVersion + " to " + newVersion);
        }

        public void onOpen(f.v.a.b db) {
        }
    }

    /** Configuration: the database file name (null: in memory) and its callback. */
    final class b {
        public final Context context;
        public final String name;
        public final a callback;
        public final boolean useNoBackupDirectory;

        public b(Context context, String name, a callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }
    }

    /** Factory: a(configuration) is create(configuration). */
    interface c {
        c_2 a(b configuration);
    }
}
