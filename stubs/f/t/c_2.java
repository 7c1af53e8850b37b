package f.t;

import android.content.Context;

import java.util.List;

/**
 * Stand-in under its shrunk name: androidx.room's DatabaseConfiguration; a is the open-helper
 * factory, b the context, c the database name.
 */
public final class c_2 {
    public final f.v.a.c_2.c a;
    public final Context b;
    public final String c;
    public final List<j_2.b> callbacks;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    public c_2(Context context, String name, f.v.a.c_2.c factory, List<j_2.b> callbacks,
               boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }

    /** No migrations are registered, so a version change either fails or rebuilds the tables. */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        if (fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return requireMigration;
    }
}
