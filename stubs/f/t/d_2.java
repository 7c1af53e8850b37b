package f.t;

import java.util.concurrent.atomic.AtomicBoolean;

import f.v.a.f.f_2;

/**
 * Stand-in under its shrunk name: androidx.room's EntityDeletionOrUpdateAdapter: b() gives the
 * SQL, d(statement, entity) binds one entity, a() acquires the shared statement, c(statement)
 * releases it.
 */
public abstract class d_2<T> {
    private final j_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile f_2 cached;

    public d_2(j_2 database) {
        this.database = database;
    }

    public abstract String b();

    public abstract void d(f_2 statement, T entity);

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
