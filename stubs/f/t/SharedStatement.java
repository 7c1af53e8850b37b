package f.t;

import java.util.concurrent.atomic.AtomicBoolean;

import f.v.a.f.f_2;

/**
 * Stand-in for androidx.room's SharedSQLiteStatement, the base of the entity adapters: one
 * compiled statement for b()'s SQL, reused while no one else holds it; a() acquires it,
 * c(statement) releases it.
 */
public abstract class SharedStatement {
    private final j_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile f_2 cached;

    public SharedStatement(j_2 database) {
        this.database = database;
    }

    public abstract String b();

    public f_2 a() {
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                cached = database.d(b());
            }
            return cached;
        }
        return database.d(b());
    }

    public void c(f_2 statement) {
        if (statement == cached) {
            inUse.set(false);
        }
    }
}
