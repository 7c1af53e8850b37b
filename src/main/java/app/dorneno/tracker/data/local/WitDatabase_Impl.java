package app.dorneno.tracker.data.local;

import android.content.Context;

import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import f.t.i_2;
import f.t.k_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * The CREATE statements in a, the hash strings and the column checks in g all describe the same
 * two tables and must change together.
 */
public final class WitDatabase_Impl extends WitDatabase {
   public volatile UserDao trackerDao;

   public f.v.a.c_2 f(f.t.c_2 configuration) {
      // The first string after the callback equals the identity_hash that a writes into
      // room_master_table. Keep the two identical.
      k_2 openHelper = new k_2(configuration, new k_2.a(1) {
         // a creates both tables and records the hash. IF NOT EXISTS makes a rerun harmless.
         public void a(f.v.a.b db) {
            f.v.a.f.a database = (f.v.a.f.a) db;
            // The backquotes are required because order is an SQL keyword. Unquoted, the statement
            // would not parse.
            database.h.execSQL("CREATE TABLE IF NOT EXISTS `tracker_table` (`id` TEXT NOT NULL, `nickname` TEXT, `signature` TEXT, `covers` TEXT, `following` TEXT, `video` TEXT, `heart` TEXT, `updateAt` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.h.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` TEXT NOT NULL, `uniqueId` TEXT, `nickname` TEXT, `avatarThumb` TEXT, `avatarMedium` TEXT, `avatarLarger` TEXT, `signature` TEXT, `verified` INTEGER, `secUid` TEXT, `secret` INTEGER, `ftc` INTEGER, `relation` INTEGER, `openFavorite` INTEGER, `commentSetting` INTEGER, `duetSetting` INTEGER, `stitchSetting` INTEGER, `privateAccount` INTEGER, `followingCount` INTEGER, `followerCount` INTEGER, `heartCount` INTEGER, `videoCount` INTEGER, `diggCount` INTEGER, `heart` INTEGER, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.h.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The row id is fixed at 42, so INSERT OR REPLACE overwrites the single hash row
            // instead of adding more.
            database.h.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06a9e492e9edce4dde7f44bf3830a97b')");
         }

         // b drops both tables, so every stored row is lost. It then only null-checks each entry
         // of h. A null entry throws NullPointerException.
         public void b(f.v.a.b db) {
            f.v.a.f.a database = (f.v.a.f.a) db;
            database.h.execSQL("DROP TABLE IF EXISTS `tracker_table`");
            database.h.execSQL("DROP TABLE IF EXISTS `user_table`");
            // h may be null. In that case the loop is skipped.
            if (WitDatabase_Impl.this.h != null) {
               int size = WitDatabase_Impl.this.h.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(WitDatabase_Impl.this.h.get(i));
               }
            }

         }

         // c touches no table. It only null-checks the entries of h.
         public void c(f.v.a.b db) {
            if (WitDatabase_Impl.this.h != null) {
               int size = WitDatabase_Impl.this.h.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(WitDatabase_Impl.this.h.get(i));
               }
            }

         }

         // Order matters here. db is stored in a_4 and passed to i before any entry of h receives
         // it in a(db).
         public void d(f.v.a.b db) {
            WitDatabase_Impl.this.a_4 = db;
            WitDatabase_Impl.this.i(db);
            if (WitDatabase_Impl.this.h != null) {
               int size = WitDatabase_Impl.this.h.size();

               for(int i = 0; i < size; ++i) {
                  WitDatabase_Impl.this.h.get(i).a(db);
               }
            }

         }

         // e does nothing with db.
         public void e(f.v.a.b db) {
         }

         public void f(f.v.a.b db) {
            f.t.s.b.a(db);
         }

         // g compares the columns each table should have with what db really has. user_table is
         // checked only when tracker_table matches. The first mismatch returns false with an
         // Expected/Found message.
         public k_2.b g(f.v.a.b db) {
            // This map is sized for the nine tracker_table columns, and the map below for the 24
            // user_table columns.
            HashMap trackerColumns = new HashMap(9);
            // The arguments mirror the CREATE statement: name, type, NOT NULL, and primary-key
            // position. The position is 1 only for id.
            trackerColumns.put("id", new f.t.s.d_2.a("id", "TEXT", true, 1, (String)null, 1));
            trackerColumns.put("nickname", new f.t.s.d_2.a("nickname", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("signature", new f.t.s.d_2.a("signature", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("covers", new f.t.s.d_2.a("covers", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("following", new f.t.s.d_2.a("following", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("video", new f.t.s.d_2.a("video", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("heart", new f.t.s.d_2.a("heart", "TEXT", false, 0, (String)null, 1));
            trackerColumns.put("updateAt", new f.t.s.d_2.a("updateAt", "INTEGER", true, 0, (String)null, 1));
            trackerColumns.put("order", new f.t.s.d_2.a("order", "INTEGER", true, 0, (String)null, 1));
            f.t.s.d_2 expectedTracker = new f.t.s.d_2("tracker_table", trackerColumns, new HashSet(0), new HashSet(0));
            f.t.s.d_2 foundTracker = f.t.s.d_2.a(db, "tracker_table");
            StringBuilder message;
            // Every column must match. A column added to the CREATE statement but not listed here
            // makes this check fail.
            if (!expectedTracker.equals(foundTracker)) {
               message = new StringBuilder();
               message.append("tracker_table(app.dorneno.tracker.data.local.entity.TrackerEntity).\n Expected:\n");
               message.append(expectedTracker);
               message.append("\n Found:\n");
               message.append(foundTracker);
               return new k_2.b(false, message.toString());
            } else {
               HashMap userColumns = new HashMap(24);
               userColumns.put("id", new f.t.s.d_2.a("id", "TEXT", true, 1, (String)null, 1));
               userColumns.put("uniqueId", new f.t.s.d_2.a("uniqueId", "TEXT", false, 0, (String)null, 1));
               userColumns.put("nickname", new f.t.s.d_2.a("nickname", "TEXT", false, 0, (String)null, 1));
               userColumns.put("avatarThumb", new f.t.s.d_2.a("avatarThumb", "TEXT", false, 0, (String)null, 1));
               userColumns.put("avatarMedium", new f.t.s.d_2.a("avatarMedium", "TEXT", false, 0, (String)null, 1));
               userColumns.put("avatarLarger", new f.t.s.d_2.a("avatarLarger", "TEXT", false, 0, (String)null, 1));
               userColumns.put("signature", new f.t.s.d_2.a("signature", "TEXT", false, 0, (String)null, 1));
               userColumns.put("verified", new f.t.s.d_2.a("verified", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("secUid", new f.t.s.d_2.a("secUid", "TEXT", false, 0, (String)null, 1));
               userColumns.put("secret", new f.t.s.d_2.a("secret", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("ftc", new f.t.s.d_2.a("ftc", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("relation", new f.t.s.d_2.a("relation", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("openFavorite", new f.t.s.d_2.a("openFavorite", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("commentSetting", new f.t.s.d_2.a("commentSetting", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("duetSetting", new f.t.s.d_2.a("duetSetting", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("stitchSetting", new f.t.s.d_2.a("stitchSetting", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("privateAccount", new f.t.s.d_2.a("privateAccount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("followingCount", new f.t.s.d_2.a("followingCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("followerCount", new f.t.s.d_2.a("followerCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("heartCount", new f.t.s.d_2.a("heartCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("videoCount", new f.t.s.d_2.a("videoCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("diggCount", new f.t.s.d_2.a("diggCount", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("heart", new f.t.s.d_2.a("heart", "INTEGER", false, 0, (String)null, 1));
               userColumns.put("order", new f.t.s.d_2.a("order", "INTEGER", true, 0, (String)null, 1));
               f.t.s.d_2 expectedUser = new f.t.s.d_2("user_table", userColumns, new HashSet(0), new HashSet(0));
               f.t.s.d_2 foundUser = f.t.s.d_2.a(db, "user_table");
               if (!expectedUser.equals(foundUser)) {
                  message = new StringBuilder();
                  message.append("user_table(app.dorneno.tracker.data.local.entity.UserEntity).\n Expected:\n");
                  message.append(expectedUser);
                  message.append("\n Found:\n");
                  message.append(foundUser);
                  return new k_2.b(false, message.toString());
               } else {
                  // On success the message is null.
                  return new k_2.b(true, (String)null);
               }
            }
         }
      }, "06a9e492e9edce4dde7f44bf3830a97b", "50cfbeb8b20b9fda60e945ecd2144a65");
      Context context = configuration.b;
      String name = configuration.c;
      // Only the context is checked here. A null context fails only after openHelper has already
      // been built.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      f.v.a.c_2.b helperConfiguration = new f.v.a.c_2.b(context, name, openHelper, false);
      return configuration.a.a(helperConfiguration);
   }

   /**
    * Lists both tables and no shadow or view tables. A table added to the schema belongs in this
    * array too.
    */
   public i_2 e() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new i_2(this, shadowTables, viewTables, new String[]{"tracker_table", "user_table"});
   }

   /**
    * Double-checked locking. The volatile field lets the unlocked read see a fully built
    * UserDaoImpl. The second check under the lock stops two threads from each creating one.
    */
   public UserDao getTrackerDao() {
      if (this.trackerDao != null) {
         return this.trackerDao;
      }
      synchronized (this) {
         if (this.trackerDao == null) {
            this.trackerDao = new UserDaoImpl(this);
         }
         return this.trackerDao;
      }
   }
}
