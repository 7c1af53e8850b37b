package f.t;

import android.database.Cursor;

/**
 * Stand-in under its shrunk name: androidx.room's RoomOpenHelper, the open-helper callback that
 * creates the schema through the generated delegate (a), records and checks the identity hash
 * in room_master_table, and on a version change with no migration either rebuilds the tables
 * (destructive fallback) or fails. b is the delegate's ValidationResult.
 */
public class k_2 extends f.v.a.c_2.a {
    private static final String MASTER_TABLE = "room_master_table";
    private c_2 configuration;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public k_2(c_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(f.v.a.b db) {
        boolean isEmptyDatabase = !hasTables(db);
        delegate.a(db);
        if (!isEmptyDatabase) {
            // A file that already holds tables must match the schema.
            b result = delegate.g(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: "
                        + result.expectedFoundMsg);
            }
        }
        updateIdentity(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(f.v.a.b db, int oldVersion, int newVersion) {
        if (configuration != null && !configuration.isMigrationRequired(oldVersion, newVersion)) {
            delegate.b(db);
            delegate.a(db);
            return;
        }
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found. Please provide the necessary Migration path via "
                + "RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive "
                + "migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* "
                + "methods.");
    }

    @Override
    public void onDowngrade(f.v.a.b db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(f.v.a.b db) {
        checkIdentity(db);
        delegate.d(db);
        configuration = null;
    }

    private void checkIdentity(f.v.a.b db) {
        if (hasMasterTable(db)) {
            String storedHash = null;
            Cursor cursor = db.query("SELECT identity_hash FROM " + MASTER_TABLE + " WHERE id = ? LIMIT 1",
                    new Object[]{42});
            try {
                if (cursor.moveToFirst()) {
                    storedHash = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (!identityHash.equals(storedHash) && !legacyHash.equals(storedHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number.");
            }
        } else {
            // A database from before the hash was recorded: check its tables, then record it.
            b result = delegate.g(db);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: "
                        + result.expectedFoundMsg);
            }
            delegate.e(db);
            updateIdentity(db);
        }
    }

    private void updateIdentity(f.v.a.b db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + MASTER_TABLE + " (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO " + MASTER_TABLE + " (id,identity_hash) VALUES(?, ?)",
                new Object[]{42, identityHash});
    }

    private static boolean hasMasterTable(f.v.a.b db) {
        Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new Object[]{MASTER_TABLE});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    private static boolean hasTables(f.v.a.b db) {
        Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE name != ?",
                new Object[]{"android_metadata"});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * RoomOpenHelper.Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen,
     * e onPostMigrate, f onPreMigrate, g onValidateSchema.
     */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(f.v.a.b db);

        public abstract void b(f.v.a.b db);

        public abstract void c(f.v.a.b db);

        public abstract void d(f.v.a.b db);

        public abstract void e(f.v.a.b db);

        public abstract void f(f.v.a.b db);

        public abstract b g(f.v.a.b db);
    }

    /** RoomOpenHelper.ValidationResult */
    public static class b {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
