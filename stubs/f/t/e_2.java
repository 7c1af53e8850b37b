package f.t;

import f.v.a.f.f_2;

/**
 * Stand-in under its shrunk name: androidx.room's EntityInsertionAdapter: b() gives the INSERT
 * SQL, d(statement, entity) binds one entity, e(entity) inserts it.
 */
public abstract class e_2<T> extends SharedStatement {
    public e_2(j_2 database) {
        super(database);
    }

    public abstract void d(f_2 statement, T entity);

    /** insert */
    public final void e(T entity) {
        f_2 statement = a();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            c(statement);
        }
    }
}
