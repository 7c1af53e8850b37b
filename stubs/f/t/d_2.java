package f.t;

import f.v.a.f.f_2;

/**
 * Stand-in under its shrunk name: androidx.room's EntityDeletionOrUpdateAdapter: b() gives the
 * SQL, d(statement, entity) binds one entity, a() acquires the shared statement, c(statement)
 * releases it.
 */
public abstract class d_2<T> extends SharedStatement {
    public d_2(j_2 database) {
        super(database);
    }

    public abstract void d(f_2 statement, T entity);
}
