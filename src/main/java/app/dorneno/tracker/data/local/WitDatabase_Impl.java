/*
 * Concrete Room database for two tables, tracker_table and user_table. createOpenHelper wraps a
 * delegate that creates, drops and validates those tables and relays lifecycle events to the
 * registered callbacks, and the resulting helper is what RoomDatabase opens.
 * createInvalidationTracker names the same two tables so observers hear of their changes, and
 * clearAllTables empties both. getUserDao lazily builds one UserDaoImpl bound to this database and
 * returns that same instance on every later call. The fields mDatabase, set in onOpen, and
 * mCallbacks belong to the RoomDatabase base class and are shared with it.
 */
package app.dorneno.tracker.data.local;

import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The CREATE statements in createAllTables, the hash strings and the column checks in
 * onValidateSchema all describe the same two tables and must change together.
 */
public final class WitDatabase_Impl extends WitDatabase {
   /**
    * Cached DAO, null until the first getUserDao call. volatile lets the unlocked read in
    * getUserDao see a fully constructed instance published by another thread.
    */
   public volatile UserDao userDao;

   /**
    * The delegate is declared with schema version 1 and wrapped in a RoomOpenHelper together with
    * the identity and legacy hashes. That helper is then passed as the callback to a helper made
    * by the configured factory under the configured database name.
    */
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The first string after the callback equals the identity_hash that createAllTables writes
      // into room_master_table. Keep the two identical.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         // createAllTables creates both tables and records the hash. IF NOT EXISTS makes a rerun
         // harmless.
         public void createAllTables(SupportSQLiteDatabase db) {
            // Only id, updateAt and order are NOT NULL here, and every other column accepts null.
            // `order` is quoted because ORDER is an SQL keyword. Each column's name, type and
            // nullability must match the trackerColumns map in onValidateSchema.
            db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_table` (`id` TEXT NOT NULL, `nickname` TEXT, `signature` TEXT, `covers` TEXT, `following` TEXT, `video` TEXT, `heart` TEXT, `updateAt` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Twenty-four columns with id as the text primary key, and order is the only other NOT
            // NULL column. The INTEGER columns such as verified or privateAccount are nullable, so
            // an absent value is stored as null rather than 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` TEXT NOT NULL, `uniqueId` TEXT, `nickname` TEXT, `avatarThumb` TEXT, `avatarMedium` TEXT, `avatarLarger` TEXT, `signature` TEXT, `verified` INTEGER, `secUid` TEXT, `secret` INTEGER, `ftc` INTEGER, `relation` INTEGER, `openFavorite` INTEGER, `commentSetting` INTEGER, `duetSetting` INTEGER, `stitchSetting` INTEGER, `privateAccount` INTEGER, `followingCount` INTEGER, `followerCount` INTEGER, `heartCount` INTEGER, `videoCount` INTEGER, `diggCount` INTEGER, `heart` INTEGER, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed key 42 keeps a single row, and INSERT OR REPLACE overwrites it rather than
            // adding a second row when this runs again.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06a9e492e9edce4dde7f44bf3830a97b')");
         }

         // dropAllTables drops both tables, so every stored row is lost. It then tells each
         // callback in mCallbacks of the destructive migration.
         public void dropAllTables(SupportSQLiteDatabase db) {
            // Both drops use IF EXISTS, so a file that lacks one table still has the other dropped
            // without an error.
            db.execSQL("DROP TABLE IF EXISTS `tracker_table`");
            db.execSQL("DROP TABLE IF EXISTS `user_table`");
            // mCallbacks may be null. In that case the loop is skipped.
            if (WitDatabase_Impl.this.mCallbacks != null) {
               // The size is read once before the loop, and callbacks are invoked in list order.
               int size = WitDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  WitDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
               }
            }

         }

         // onCreate touches no table. It only tells each callback in mCallbacks.
         public void onCreate(SupportSQLiteDatabase db) {
            if (WitDatabase_Impl.this.mCallbacks != null) {
               int size = WitDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  WitDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
               }
            }

         }

         // Order matters here. db is stored in mDatabase and passed to
         // internalInitInvalidationTracker before any callback in mCallbacks receives it in onOpen.
         public void onOpen(SupportSQLiteDatabase db) {
            WitDatabase_Impl.this.mDatabase = db;
            WitDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (WitDatabase_Impl.this.mCallbacks != null) {
               int size = WitDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  WitDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         // onPostMigrate does nothing with db.
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         // Removes the full-text-search sync triggers that Room maintains, before any migration
         // step touches the schema.
         public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         // onValidateSchema compares the columns each table should have with what db really has.
         // user_table is checked only when tracker_table matches. The first mismatch returns false
         // with an Expected/Found message.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Expected columns, keyed by name. Each Column takes the name, declared type, NOT NULL
            // flag, primary-key position, default value and origin. For example, id is TEXT, NOT
            // NULL and position 1 of the key, while nickname has position 0, meaning it is not
            // part of the key. The capacity 9 equals the column count.
            HashMap trackerColumns = new HashMap(9);
            trackerColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
            trackerColumns.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("covers", new TableInfo.Column("covers", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("following", new TableInfo.Column("following", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("video", new TableInfo.Column("video", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("heart", new TableInfo.Column("heart", "TEXT", false, 0, (String)null, 1));
            // updateAt and order have notNull true to match their NOT NULL declarations in
            // createAllTables, so changing the constraint on only one side makes validation fail.
            trackerColumns.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, (String)null, 1));
            trackerColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, (String)null, 1));
            // The two empty sets state that the table is expected to have no foreign keys and no
            // indices.
            TableInfo expectedTracker = new TableInfo("tracker_table", trackerColumns, new HashSet(0), new HashSet(0));
            // Reads the structure that db actually has for tracker_table, so the comparison is
            // made against the file on disk and not against the code.
            TableInfo foundTracker = TableInfo.read(db, "tracker_table");
            StringBuilder message;
            // On a mismatch, the message names the table and its entity class, then prints the
            // expected and found descriptions one after the other.
            if (!expectedTracker.equals(foundTracker)) {
               message = new StringBuilder();
               message.append("tracker_table(app.dorneno.tracker.data.local.entity.TrackerEntity).\n Expected:\n");
               message.append(expectedTracker);
               message.append("\n Found:\n");
               message.append(foundTracker);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            } else {
               // Same scheme for user_table, sized for its 24 columns. id is again primary-key
               // position 1, and every entry other than id and order has notNull false.
               HashMap userColumns = new HashMap(24);
               userColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
               userColumns.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, (String)null, 1));
               userColumns.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, (String)null, 1));
               userColumns.put("avatarThumb", new TableInfo.Column("avatarThumb", "TEXT", false, 0, (String)null, 1));
               userColumns.put("avatarMedium", new TableInfo.Column("avatarMedium", "TEXT", false, 0, (String)null, 1));
               userColumns.put("avatarLarger", new TableInfo.Column("avatarLarger", "TEXT", false, 0, (String)null, 1));
               userColumns.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, (String)null, 1));
               userColumns.put("verified", new TableInfo.Column("verified", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("secUid", new TableInfo.Column("secUid", "TEXT", false, 0, (String)null, 1));
               userColumns.put("secret", new TableInfo.Column("secret", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("ftc", new TableInfo.Column("ftc", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("relation", new TableInfo.Column("relation", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("openFavorite", new TableInfo.Column("openFavorite", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("commentSetting", new TableInfo.Column("commentSetting", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("duetSetting", new TableInfo.Column("duetSetting", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("stitchSetting", new TableInfo.Column("stitchSetting", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("privateAccount", new TableInfo.Column("privateAccount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("heartCount", new TableInfo.Column("heartCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("videoCount", new TableInfo.Column("videoCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("diggCount", new TableInfo.Column("diggCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("heart", new TableInfo.Column("heart", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("order", new TableInfo.Column("order", "INTEGER", true, 0, (String)null, 1));
               TableInfo expectedUser = new TableInfo("user_table", userColumns, new HashSet(0), new HashSet(0));
               TableInfo foundUser = TableInfo.read(db, "user_table");
               if (!expectedUser.equals(foundUser)) {
                  message = new StringBuilder();
                  message.append("user_table(app.dorneno.tracker.data.local.entity.UserEntity).\n Expected:\n");
                  message.append(expectedUser);
                  message.append("\n Found:\n");
                  message.append(foundUser);
                  return new RoomOpenHelper.ValidationResult(false, message.toString());
               } else {
                  // Validation passes only when both tables match, and the message is null on
                  // success.
                  return new RoomOpenHelper.ValidationResult(true, (String)null);
               }
            }
         }
      }, "06a9e492e9edce4dde7f44bf3830a97b", "50cfbeb8b20b9fda60e945ecd2144a65");
      // The configuration builder checks the context. A null context fails only after openHelper
      // has already been built.
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name).callback(openHelper).build();
      // Only builds the helper. The file is opened, and the delegate's create, migrate, validate
      // and open steps run, when a readable or writable database is first requested.
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   /**
    * There are no shadow tables and no views, so only the two named tables are tracked. A table
    * added to createAllTables but not listed here would have its changes go unreported to
    * observers.
    */
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"tracker_table", "user_table"});
   }

   /**
    * Empties both tables in one transaction, then checkpoints and compacts the file. RoomDatabase
    * requires it; nothing in the app calls it.
    */
   public void clearAllTables() {
      // Throws when called on the main thread, unless the database was built to allow main-thread
      // queries.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // Both DELETE statements run in one transaction, so either both tables are emptied or, if
         // one statement fails, neither is.
         super.beginTransaction();
         db.execSQL("DELETE FROM `tracker_table`");
         db.execSQL("DELETE FROM `user_table`");
         super.setTransactionSuccessful();
      } finally {
         // endTransaction sits in finally so that a failed DELETE is rolled back, and the
         // checkpoint and VACUUM below still run in that case.
         super.endTransaction();
         // A FULL checkpoint copies the write-ahead log back into the main file. The returned
         // cursor is closed at once because only the side effect is needed.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
         // transaction on this connection is still open.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   /**
    * Double-checked locking: the unlocked read serves the common case, and the second check inside
    * the lock stops two threads that both saw null from creating two DAOs.
    */
   public UserDao getUserDao() {
      if (this.userDao != null) {
         return this.userDao;
      }
      synchronized (this) {
         if (this.userDao == null) {
            this.userDao = new UserDaoImpl(this);
         }
         return this.userDao;
      }
   }
}
