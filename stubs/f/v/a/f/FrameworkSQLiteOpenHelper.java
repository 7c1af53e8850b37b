package f.v.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper and its Factory: an
 * android.database.sqlite.SQLiteOpenHelper whose create, upgrade and open steps go to the
 * configuration's callback (Room's open helper).
 */
public final class FrameworkSQLiteOpenHelper implements f.v.a.c_2 {
    private final OpenHelper delegate;

    FrameworkSQLiteOpenHelper(f.v.a.c_2.b configuration) {
        delegate = new OpenHelper(configuration);
    }

    @Override
    public f.v.a.b getWritableDatabase() {
        return delegate.wrap(delegate.getWritableDatabase());
    }

    @Override
    public void close() {
        delegate.close();
    }

    /** SupportSQLiteOpenHelper.Factory for this helper. */
    public static final class Factory implements f.v.a.c_2.c {
        @Override
        public f.v.a.c_2 a(f.v.a.c_2.b configuration) {
            return new FrameworkSQLiteOpenHelper(configuration);
        }
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        private final f.v.a.c_2.a callback;
        private f.v.a.f.a wrapped;

        OpenHelper(f.v.a.c_2.b configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.version);
            this.callback = configuration.callback;
        }

        synchronized f.v.a.f.a wrap(SQLiteDatabase database) {
            if (wrapped == null || wrapped.h != database) {
                wrapped = new f.v.a.f.a(database);
            }
            return wrapped;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(wrap(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
