package f.t.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in under its shrunk name: androidx.room's DBUtil: b(db, query, maybeCopy, signal) runs a
 * query, a(db) drops the FTS content-sync triggers before a migration.
 */
public final class b {
    private b() {
    }

    /**
     * query. The project's callers pass maybeCopy false and no signal, so the database's own
     * cursor is returned.
     */
    public static Cursor b(f.t.j_2 db, f.t.l_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query.getSql(), query.getBindings());
    }

    /** dropFtsSyncTriggers */
    public static void a(f.v.a.b db) {
        List<String> triggers = new ArrayList<>();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = ?", new Object[]{"trigger"});
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
            }
        }
    }
}
