package f.t;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

/**
 * Stand-in under its shrunk name: androidx.room's RoomDatabase, over android.database.sqlite.
 * The generated subclass supplies f(configuration) (createOpenHelper) and e()
 * (createInvalidationTracker); a_4 is the open database, h the database callbacks (none are added
 * here, so it stays null), i(db) initialises the invalidation tracker; c()/l()/g() begin, mark
 * successful and end a transaction, d(sql) compiles a statement.
 */
public abstract class j_2 {
    public volatile f.v.a.b a_4;
    public List<b> h;
    private f.v.a.c_2 openHelper;
    private i_2 invalidationTracker;

    public abstract f.v.a.c_2 f(c_2 configuration);

    public abstract i_2 e();

    public void init(c_2 configuration) {
        openHelper = f(configuration);
        invalidationTracker = e();
        h = configuration.callbacks;
    }

    /** internalInitInvalidationTracker */
    public void i(f.v.a.b db) {
        invalidationTracker.internalInit(db);
    }

    public f.v.a.c_2 getOpenHelper() {
        return openHelper;
    }

    public boolean isOpen() {
        f.v.a.b db = a_4;
        return db != null && db.isOpen();
    }

    public boolean inTransaction() {
        return openHelper.getWritableDatabase().inTransaction();
    }

    /** beginTransaction */
    public void c() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void l() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    /** endTransaction */
    public void g() {
        openHelper.getWritableDatabase().endTransaction();
    }

    /** compileStatement */
    public f.v.a.f.f_2 d(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    public Cursor query(String sql, Object[] bindArgs) {
        return openHelper.getWritableDatabase().query(sql, bindArgs);
    }

    public void close() {
        if (isOpen()) {
            openHelper.close();
        }
    }

    /**
     * RoomDatabase.Builder: i is requireMigration (true unless destructive migration is the
     * fallback), j allows destructive migration on a downgrade; b() builds the database.
     */
    public static class a<T extends j_2> {
        private final Class<T> databaseClass;
        private final String name;
        private final Context context;
        public boolean i = true;
        public boolean j;

        public a(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        /** build: instantiates the generated <Database>_Impl and opens it on first use. */
        public T b() {
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            if (databaseClass == null) {
                throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
            }
            c_2 configuration = new c_2(context, name, new f.v.a.f.FrameworkSQLiteOpenHelper.Factory(),
                    null, i, j);
            T database = implementationOf(databaseClass);
            database.init(configuration);
            return database;
        }

        private static <T> T implementationOf(Class<T> databaseClass) {
            String packageName = databaseClass.getPackage() == null ? "" : databaseClass.getPackage().getName();
            String fullName = databaseClass.getCanonicalName();
            String postPackage = packageName.isEmpty() ? fullName : fullName.substring(packageName.length() + 1);
            String implName = postPackage.replace('.', '_') + "_Impl";
            try {
                @SuppressWarnings("unchecked")
                Class<T> implClass = (Class<T>) Class.forName(
                        packageName.isEmpty() ? implName : packageName + "." + implName, true,
                        databaseClass.getClassLoader());
                return implClass.newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for "
                        + databaseClass.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor "
                        + databaseClass.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of "
                        + databaseClass.getCanonicalName());
            }
        }
    }

    /** RoomDatabase.Callback; a(db) is onOpen. */
    public abstract static class b {
        public void a(f.v.a.b db) {
        }
    }
}
