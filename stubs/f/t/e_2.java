package f.t;

import java.util.concurrent.atomic.AtomicBoolean;

import f.v.a.f.f_2;

/**
 * Stand-in under its shrunk name: androidx.room's EntityInsertionAdapter: b() gives the INSERT
 * SQL, d(statement, entity) binds one entity, e(entity) inserts it.
 */
public abstract class e_2<T> {
    private final j_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile f_2 cached;

    public e_2(j_2 database) {
        this.database = database;
    }

    public abstract String b();

    public abstract void d(f_2 statement, T entity);

    /** insert */
    public final void e(T entity) {
        f_2 statement = acquire();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    private f_2 acquire() {
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                cached = database.d(b());
            }
            return cached;
        }
        return database.d(b());
    }

    private void release(f_2 statement) {
        if (statement == cached) {
            inUse.set(false);
        }
    }
}
