/*
 * Maps UserEntity objects to and from rows of the user_table SQLite table through Room. Each
 * operation is suspend-style and takes a Kotlin Continuation. The constructor builds two statement
 * adapters, one for INSERT and one for UPDATE keyed by id. Each adapter has a bind routine that
 * writes the entity's 24 fields into numbered positions, with nullable booleans stored as 1, 0 or
 * NULL. The write methods (insertUser, insertUsers, deleteUsersByIds) begin and end their own
 * transaction inside a Callable passed to CoroutinesRoom.execute; insertUsers runs the UPDATE
 * adapter. The read methods (getUserById, getAllUsers) acquire a RoomSQLiteQuery, rebuild entities
 * column by column from a cursor, then close the cursor and release the query.
 */
package app.data.dao;

import android.database.Cursor;

import app.dorneno.tracker.data.local.entity.UserEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Each method returns the Object result of CoroutinesRoom.execute. Under Kotlin's suspend
 * convention for Java callers, that is either the finished value or the suspension marker, with
 * the value delivered later through the continuation.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Shared by every method: both adapters are built on it, the write methods begin and end
     * transactions on it, and the read methods query it.
     */
    public final RoomDatabase database;
    /**
     * Used only by insertUser. Room compiles the text from createQuery() and calls bind() with the
     * entity before the statement executes.
     */
    public final EntityInsertionAdapter<UserEntity> insertionAdapter;
    /**
     * Used only by insertUsers. Its statement matches rows on the id bound last, at position 25.
     */
    public final EntityDeletionOrUpdateAdapter<UserEntity> updateAdapter;

    /**
     * Builds both adapters against the given database. Because the fields are final and set here,
     * every DAO method sees the same adapters for the life of this object.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        // Adapter for single-row inserts. The bind positions in bind() must match the column order
        // in the INSERT text returned by createQuery().
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {

            // Fills positions 1 to 24 in the column order of createQuery(). Any null field takes
            // bindNull, so it is stored as SQL NULL rather than a default value. Strings go
            // through bindString; Integer fields, and Boolean fields after conversion to 1 or 0,
            // go through bindLong.
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity userEntity) {
                // These hold the 1, 0 or null form of four Boolean fields before binding. The
                // fifth, privateAccountValue, is declared further down with an initial null.
                Integer verifiedValue;
                Integer secretValue;
                Integer ftcValue;
                Integer openFavoriteValue;
                if (userEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userEntity.getId());
                }
                if (userEntity.getUniqueId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userEntity.getUniqueId());
                }
                if (userEntity.getNickname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userEntity.getNickname());
                }
                if (userEntity.getAvatarThumb() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userEntity.getAvatarThumb());
                }
                if (userEntity.getAvatarMedium() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userEntity.getAvatarMedium());
                }
                if (userEntity.getAvatarLarger() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userEntity.getAvatarLarger());
                }
                if (userEntity.getSignature() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userEntity.getSignature());
                }
                Boolean verified = userEntity.getVerified();
                // Starts as null and is set only when privateAccount is non-null. This gives the
                // same three outcomes as the if/else used for the other Booleans.
                Integer privateAccountValue = null;
                if (verified == null) {
                    verifiedValue = null;
                } else {
                    // Example: verified true binds 1, false binds 0, and null leaves verifiedValue
                    // null so that position 8 gets NULL.
                    verifiedValue = verified ? 1 : 0;
                }
                if (verifiedValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) verifiedValue.intValue());
                }
                if (userEntity.getSecUid() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userEntity.getSecUid());
                }
                Boolean secret = userEntity.getSecret();
                if (secret == null) {
                    secretValue = null;
                } else {
                    secretValue = secret ? 1 : 0;
                }
                if (secretValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, (long) secretValue.intValue());
                }
                Boolean ftc = userEntity.getFtc();
                if (ftc == null) {
                    ftcValue = null;
                } else {
                    ftcValue = ftc ? 1 : 0;
                }
                if (ftcValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, (long) ftcValue.intValue());
                }
                if (userEntity.getRelation() == null) {
                    statement.bindNull(12);
                } else {
                    // Integer fields are widened to long for bindLong. Every int fits in a long,
                    // so a relation of 3 binds 3L with no change of value.
                    statement.bindLong(12, (long) userEntity.getRelation().intValue());
                }
                Boolean openFavorite = userEntity.getOpenFavorite();
                if (openFavorite == null) {
                    openFavoriteValue = null;
                } else {
                    openFavoriteValue = openFavorite ? 1 : 0;
                }
                if (openFavoriteValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, (long) openFavoriteValue.intValue());
                }
                if (userEntity.getCommentSetting() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long) userEntity.getCommentSetting().intValue());
                }
                if (userEntity.getDuetSetting() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, (long) userEntity.getDuetSetting().intValue());
                }
                if (userEntity.getStitchSetting() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, (long) userEntity.getStitchSetting().intValue());
                }
                Boolean privateAccount = userEntity.getPrivateAccount();
                if (privateAccount != null) {
                    privateAccountValue = privateAccount ? 1 : 0;
                }
                if (privateAccountValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, (long) privateAccountValue.intValue());
                }
                if (userEntity.getFollowingCount() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, (long) userEntity.getFollowingCount().intValue());
                }
                if (userEntity.getFollowerCount() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, (long) userEntity.getFollowerCount().intValue());
                }
                if (userEntity.getHeartCount() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long) userEntity.getHeartCount().intValue());
                }
                if (userEntity.getVideoCount() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) userEntity.getVideoCount().intValue());
                }
                if (userEntity.getDiggCount() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) userEntity.getDiggCount().intValue());
                }
                if (userEntity.getHeart() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, (long) userEntity.getHeart().intValue());
                }
                // The only position bound without a null branch. The same column is read back with
                // a plain getInt, and getAllUsers sorts on it.
                statement.bindLong(24, userEntity.getOrder());
            }

            @Override
            public String createQuery() {
                // Lists 24 columns and 24 placeholders, and position n of bind() fills the n-th
                // listed column; for example, position 9 is secUid. OR ABORT makes a constraint
                // conflict fail the statement with an exception instead of replacing the row or
                // skipping it.
                return "INSERT OR ABORT INTO `user_table` (`id`,`uniqueId`,`nickname`,`avatarThumb`,`avatarMedium`,`avatarLarger`,`signature`,`verified`,`secUid`,`secret`,`ftc`,`relation`,`openFavorite`,`commentSetting`,`duetSetting`,`stitchSetting`,`privateAccount`,`followingCount`,`followerCount`,`heartCount`,`videoCount`,`diggCount`,`heart`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // handleMultiple, called from insertUsers, runs this adapter's bind() and then executes
        // the statement once per entity.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEntity>(database) {

            @Override
            public String createQuery() {
                // Has 25 placeholders: 24 in SET plus the id in WHERE. The id is both set and
                // matched with the same value, so a matched row keeps its id. A user whose id
                // matches no row changes nothing, because the UPDATE then affects zero rows.
                return "UPDATE OR ABORT `user_table` SET `id` = ?,`uniqueId` = ?,`nickname` = ?,`avatarThumb` = ?,`avatarMedium` = ?,`avatarLarger` = ?,`signature` = ?,`verified` = ?,`secUid` = ?,`secret` = ?,`ftc` = ?,`relation` = ?,`openFavorite` = ?,`commentSetting` = ?,`duetSetting` = ?,`stitchSetting` = ?,`privateAccount` = ?,`followingCount` = ?,`followerCount` = ?,`heartCount` = ?,`videoCount` = ?,`diggCount` = ?,`heart` = ?,`order` = ? WHERE `id` = ?";
            }

            // Positions 1 to 24 repeat the insertion adapter's bind() exactly. A column added to
            // the table has to be added to both bind methods, to both SQL texts, and to both
            // cursor readers.
            @Override
            public void bind(SupportSQLiteStatement statement, UserEntity userEntity) {
                Integer verifiedValue;
                Integer secretValue;
                Integer ftcValue;
                Integer openFavoriteValue;
                if (userEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userEntity.getId());
                }
                if (userEntity.getUniqueId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userEntity.getUniqueId());
                }
                if (userEntity.getNickname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userEntity.getNickname());
                }
                if (userEntity.getAvatarThumb() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userEntity.getAvatarThumb());
                }
                if (userEntity.getAvatarMedium() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userEntity.getAvatarMedium());
                }
                if (userEntity.getAvatarLarger() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userEntity.getAvatarLarger());
                }
                if (userEntity.getSignature() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userEntity.getSignature());
                }
                Boolean verified = userEntity.getVerified();
                Integer privateAccountValue = null;
                if (verified == null) {
                    verifiedValue = null;
                } else {
                    verifiedValue = verified ? 1 : 0;
                }
                if (verifiedValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) verifiedValue.intValue());
                }
                if (userEntity.getSecUid() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userEntity.getSecUid());
                }
                Boolean secret = userEntity.getSecret();
                if (secret == null) {
                    secretValue = null;
                } else {
                    secretValue = secret ? 1 : 0;
                }
                if (secretValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, (long) secretValue.intValue());
                }
                Boolean ftc = userEntity.getFtc();
                if (ftc == null) {
                    ftcValue = null;
                } else {
                    ftcValue = ftc ? 1 : 0;
                }
                if (ftcValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, (long) ftcValue.intValue());
                }
                if (userEntity.getRelation() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, (long) userEntity.getRelation().intValue());
                }
                Boolean openFavorite = userEntity.getOpenFavorite();
                if (openFavorite == null) {
                    openFavoriteValue = null;
                } else {
                    openFavoriteValue = openFavorite ? 1 : 0;
                }
                if (openFavoriteValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, (long) openFavoriteValue.intValue());
                }
                if (userEntity.getCommentSetting() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long) userEntity.getCommentSetting().intValue());
                }
                if (userEntity.getDuetSetting() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, (long) userEntity.getDuetSetting().intValue());
                }
                if (userEntity.getStitchSetting() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, (long) userEntity.getStitchSetting().intValue());
                }
                Boolean privateAccount = userEntity.getPrivateAccount();
                if (privateAccount != null) {
                    privateAccountValue = privateAccount ? 1 : 0;
                }
                if (privateAccountValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, (long) privateAccountValue.intValue());
                }
                if (userEntity.getFollowingCount() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, (long) userEntity.getFollowingCount().intValue());
                }
                if (userEntity.getFollowerCount() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, (long) userEntity.getFollowerCount().intValue());
                }
                if (userEntity.getHeartCount() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long) userEntity.getHeartCount().intValue());
                }
                if (userEntity.getVideoCount() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, (long) userEntity.getVideoCount().intValue());
                }
                if (userEntity.getDiggCount() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, (long) userEntity.getDiggCount().intValue());
                }
                if (userEntity.getHeart() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, (long) userEntity.getHeart().intValue());
                }
                // Position 24 is the last SET value. The id bound next at position 25 is the WHERE
                // key, so the id is read from the entity twice.
                statement.bindLong(24, userEntity.getOrder());
                // WHERE `id` = ?
                if (userEntity.getId() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, userEntity.getId());
                }
            }
        };
    }

    /**
     * Inserts one row in its own transaction. The true argument tells Room that the callable
     * performs a transaction.
     */
    @Override
    public Object insertUser(final UserEntity userEntity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                // beginTransaction comes before the try, so the endTransaction in finally runs
                // only after a transaction has begun.
                UserDaoImpl.this.database.beginTransaction();
                try {
                    // A conflicting row makes this throw because of OR ABORT. The throw skips
                    // setTransactionSuccessful() but still runs endTransaction().
                    UserDaoImpl.this.insertionAdapter.insert(userEntity);
                    // Reached only when insert returned normally. Without this call,
                    // endTransaction rolls the insert back.
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Commits if the transaction was marked successful and rolls back otherwise.
                    // An exception from insert then propagates through the continuation to the
                    // caller.
                    UserDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the UPDATE adapter for each user in the list within a single transaction, so either
     * every update commits or, if any one throws, none of them does. An empty list executes no
     * statement and commits an empty transaction.
     */
    @Override
    public Object insertUsers(final List<UserEntity> list, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                UserDaoImpl.this.database.beginTransaction();
                try {
                    // One UPDATE statement, bound again for each user (all 25 positions, so no
                    // value of the previous user carries over) and run once per user.
                    UserDaoImpl.this.updateAdapter.handleMultiple(list);
                    // Reached only after every element has executed, so setTransactionSuccessful()
                    // never follows a partial loop that threw.
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // A throw partway through the list lands here without the success mark, so the
                    // updates already run for earlier users are rolled back as well.
                    UserDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs as a read with no transaction (the false argument). The result is the first matching
     * row as an entity, or null when no row matches.
     */
    @Override
    public Object getUserById(String id, kotlin.coroutines.Continuation<? super UserEntity> continuation) {
        // Acquires a pooled query sized for one argument. It is bound here, before execute is
        // called, and released only in the callable's finally.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from user_table where id = ?", 1);
        // A null id binds NULL. In SQL, "id = NULL" is never true, so a null id always produces a
        // null result.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<UserEntity>() {

            @Override
            public UserEntity call() {
                UserEntity userEntity;
                // The false and null arguments request no copy of the cursor and no cancellation
                // signal.
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    // Column indexes are looked up by name once, so the column order of "Select *"
                    // does not matter. A missing column throws here, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
                    int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                    int avatarThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarThumb");
                    int avatarMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarMedium");
                    int avatarLargerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarLarger");
                    int signatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signature");
                    int verifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verified");
                    int secUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secUid");
                    int secretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secret");
                    int ftcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ftc");
                    int relationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relation");
                    int openFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openFavorite");
                    int commentSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentSetting");
                    int duetSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duetSetting");
                    int stitchSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stitchSetting");
                    int privateAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privateAccount");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                    int heartCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartCount");
                    int videoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCount");
                    int diggCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diggCount");
                    int heartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heart");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // moveToFirst returns false on an empty result. When it succeeds, only the
                    // first row is mapped and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String userId = cursor.getString(idIndex);
                        String uniqueId = cursor.getString(uniqueIdIndex);
                        String nickname = cursor.getString(nicknameIndex);
                        String avatarThumb = cursor.getString(avatarThumbIndex);
                        String avatarMedium = cursor.getString(avatarMediumIndex);
                        String avatarLarger = cursor.getString(avatarLargerIndex);
                        String signature = cursor.getString(signatureIndex);
                        // Each nullable column is tested with isNull first, because Cursor leaves
                        // the value getInt returns for a NULL column up to the implementation.
                        Integer verifiedValue = cursor.isNull(verifiedIndex) ? null : Integer.valueOf(cursor.getInt(verifiedIndex));
                        // Any non-zero stored value maps to true: 1 gives true, 0 gives false, 2
                        // also gives true, and NULL stays null. This inverts the 1/0 written by
                        // the bind methods.
                        Boolean verified = verifiedValue == null ? null : Boolean.valueOf(verifiedValue.intValue() != 0);
                        String secUid = cursor.getString(secUidIndex);
                        Integer secretValue = cursor.isNull(secretIndex) ? null : Integer.valueOf(cursor.getInt(secretIndex));
                        Boolean secret = secretValue == null ? null : Boolean.valueOf(secretValue.intValue() != 0);
                        Integer ftcValue = cursor.isNull(ftcIndex) ? null : Integer.valueOf(cursor.getInt(ftcIndex));
                        Boolean ftc = ftcValue == null ? null : Boolean.valueOf(ftcValue.intValue() != 0);
                        Integer relation = cursor.isNull(relationIndex) ? null : Integer.valueOf(cursor.getInt(relationIndex));
                        Integer openFavoriteValue = cursor.isNull(openFavoriteIndex) ? null : Integer.valueOf(cursor.getInt(openFavoriteIndex));
                        Boolean openFavorite = openFavoriteValue == null ? null : Boolean.valueOf(openFavoriteValue.intValue() != 0);
                        Integer commentSetting = cursor.isNull(commentSettingIndex) ? null : Integer.valueOf(cursor.getInt(commentSettingIndex));
                        Integer duetSetting = cursor.isNull(duetSettingIndex) ? null : Integer.valueOf(cursor.getInt(duetSettingIndex));
                        Integer stitchSetting = cursor.isNull(stitchSettingIndex) ? null : Integer.valueOf(cursor.getInt(stitchSettingIndex));
                        Integer privateAccountValue = cursor.isNull(privateAccountIndex) ? null : Integer.valueOf(cursor.getInt(privateAccountIndex));
                        Boolean privateAccount = privateAccountValue == null ? null : Boolean.valueOf(privateAccountValue.intValue() != 0);
                        // The constructor arguments follow the bind positions 1 to 24 in order.
                        // The last one, order, is read with a plain getInt and has no null branch.
                        userEntity = new UserEntity(userId, uniqueId, nickname, avatarThumb, avatarMedium, avatarLarger, signature, verified, secUid, secret, ftc, relation, openFavorite, commentSetting, duetSetting, stitchSetting, privateAccount, cursor.isNull(followingCountIndex) ? null : Integer.valueOf(cursor.getInt(followingCountIndex)), cursor.isNull(followerCountIndex) ? null : Integer.valueOf(cursor.getInt(followerCountIndex)), cursor.isNull(heartCountIndex) ? null : Integer.valueOf(cursor.getInt(heartCountIndex)), cursor.isNull(videoCountIndex) ? null : Integer.valueOf(cursor.getInt(videoCountIndex)), cursor.isNull(diggCountIndex) ? null : Integer.valueOf(cursor.getInt(diggCountIndex)), cursor.isNull(heartIndex) ? null : Integer.valueOf(cursor.getInt(heartIndex)), cursor.getInt(orderIndex));
                    } else {
                        // No matching row gives a null result, which reaches the caller as the
                        // suspend result.
                        userEntity = null;
                    }
                    return userEntity;
                } finally {
                    // The cursor is closed first, and the query is released afterwards. Release
                    // returns the query object to a shared pool, so it must not be used again
                    // after this point.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * The SQL is built at call time because the number of placeholders depends on the list size.
     * For example, three ids give "Delete from user_table where id in (?,?,?)".
     */
    @Override
    public Object deleteUsersByIds(final List<String> list, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                StringBuilder builder = new StringBuilder("Delete from user_table where id in (");
                // one "?" placeholder per id
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                String sql = builder.toString();
                // Compiles a new statement for this exact text, since a list of a different size
                // needs different SQL.
                SupportSQLiteStatement statement = UserDaoImpl.this.database.compileStatement(sql);
                // Bind positions start at 1, so the id at list index k goes to position k + 1. Two
                // ids, for example, fill positions 1 and 2.
                int i = 1;
                for (String id : list) {
                    // A null id binds NULL. IN never matches NULL, so a null entry deletes nothing
                    // by itself.
                    if (id == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, id);
                    }
                    i++;
                }
                // Binding happens before beginTransaction(). Only execution and
                // setTransactionSuccessful() sit inside the try, and endTransaction() in finally
                // always follows beginTransaction().
                UserDaoImpl.this.database.beginTransaction();
                try {
                    // Deletes every row whose id is in the list. Ids that have no row are ignored,
                    // and a repeated id only adds a repeated placeholder.
                    statement.executeUpdateDelete();
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row sorted by order ascending as a new list. An empty table gives an empty
     * list, never null.
     */
    @Override
    public Object getAllUsers(kotlin.coroutines.Continuation<? super List<UserEntity>> continuation) {
        // order is backticked because ORDER is an SQL keyword. The query takes zero arguments, so
        // nothing is bound.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from user_table order by `order` ASC", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<UserEntity>>() {

            @Override
            public List<UserEntity> call() {
                // Runs outside a transaction, as getUserById does, and uses the same no-copy and
                // no-signal arguments.
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
                    int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                    int avatarThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarThumb");
                    int avatarMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarMedium");
                    int avatarLargerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarLarger");
                    int signatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signature");
                    int verifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verified");
                    int secUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secUid");
                    int secretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secret");
                    int ftcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ftc");
                    int relationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relation");
                    int openFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openFavorite");
                    int commentSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentSetting");
                    int duetSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duetSetting");
                    int stitchSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stitchSetting");
                    int privateAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privateAccount");
                    int followingCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followerCount");
                    int heartCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartCount");
                    int videoCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCount");
                    int diggCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diggCount");
                    int heartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heart");
                    int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // The initial capacity comes from the cursor's row count, so the list does not
                    // have to grow while it is filled.
                    ArrayList<UserEntity> users = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once, the first row included.
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(idIndex);
                        String uniqueId = cursor.getString(uniqueIdIndex);
                        String nickname = cursor.getString(nicknameIndex);
                        String avatarThumb = cursor.getString(avatarThumbIndex);
                        String avatarMedium = cursor.getString(avatarMediumIndex);
                        String avatarLarger = cursor.getString(avatarLargerIndex);
                        String signature = cursor.getString(signatureIndex);
                        Integer verifiedValue = cursor.isNull(verifiedIndex) ? null : Integer.valueOf(cursor.getInt(verifiedIndex));
                        Boolean verified = verifiedValue == null ? null : Boolean.valueOf(verifiedValue.intValue() != 0);
                        String secUid = cursor.getString(secUidIndex);
                        Integer secretValue = cursor.isNull(secretIndex) ? null : Integer.valueOf(cursor.getInt(secretIndex));
                        Boolean secret = secretValue == null ? null : Boolean.valueOf(secretValue.intValue() != 0);
                        Integer ftcValue = cursor.isNull(ftcIndex) ? null : Integer.valueOf(cursor.getInt(ftcIndex));
                        Boolean ftc = ftcValue == null ? null : Boolean.valueOf(ftcValue.intValue() != 0);
                        Integer relation = cursor.isNull(relationIndex) ? null : Integer.valueOf(cursor.getInt(relationIndex));
                        Integer openFavoriteValue = cursor.isNull(openFavoriteIndex) ? null : Integer.valueOf(cursor.getInt(openFavoriteIndex));
                        Boolean openFavorite = openFavoriteValue == null ? null : Boolean.valueOf(openFavoriteValue.intValue() != 0);
                        Integer commentSetting = cursor.isNull(commentSettingIndex) ? null : Integer.valueOf(cursor.getInt(commentSettingIndex));
                        Integer duetSetting = cursor.isNull(duetSettingIndex) ? null : Integer.valueOf(cursor.getInt(duetSettingIndex));
                        Integer stitchSetting = cursor.isNull(stitchSettingIndex) ? null : Integer.valueOf(cursor.getInt(stitchSettingIndex));
                        Integer privateAccountValue = cursor.isNull(privateAccountIndex) ? null : Integer.valueOf(cursor.getInt(privateAccountIndex));
                        Boolean privateAccount = privateAccountValue == null ? null : Boolean.valueOf(privateAccountValue.intValue() != 0);
                        // The row mapping is the same as in getUserById, so any change to the
                        // columns or their conversion has to be made in both readers.
                        users.add(new UserEntity(userId, uniqueId, nickname, avatarThumb, avatarMedium, avatarLarger, signature, verified, secUid, secret, ftc, relation, openFavorite, commentSetting, duetSetting, stitchSetting, privateAccount, cursor.isNull(followingCountIndex) ? null : Integer.valueOf(cursor.getInt(followingCountIndex)), cursor.isNull(followerCountIndex) ? null : Integer.valueOf(cursor.getInt(followerCountIndex)), cursor.isNull(heartCountIndex) ? null : Integer.valueOf(cursor.getInt(heartCountIndex)), cursor.isNull(videoCountIndex) ? null : Integer.valueOf(cursor.getInt(videoCountIndex)), cursor.isNull(diggCountIndex) ? null : Integer.valueOf(cursor.getInt(diggCountIndex)), cursor.isNull(heartIndex) ? null : Integer.valueOf(cursor.getInt(heartIndex)), cursor.getInt(orderIndex)));
                    }
                    // Rows with equal order values come back in whatever relative order SQLite
                    // produces, because the query sorts on that column only.
                    return users;
                } finally {
                    // The cursor is closed and release() is called even if mapping a row throws. In
                    // that case no partial list is returned.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
