package app.data.dao;

import android.database.Cursor;

import app.dorneno.tracker.data.local.entity.UserEntity;

import f.t.d_2;
import f.t.e_2;
import f.t.j_2;
import f.t.s.c_2;
import f.v.a.f.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Maps UserEntity rows of user_table to and from SQL. Both write adapters and both readers depend
 * on the same 24 columns. Adding, removing or renaming a field means changing every bind list,
 * both SQL strings and both cursor readers together.
 */
public final class UserDaoImpl implements UserDao {
    public final j_2 database;
    public final e_2<UserEntity> insertionAdapter;
    public final d_2<UserEntity> updateAdapter;

    public UserDaoImpl(j_2 database) {
        this.database = database;
        // Adapter for single-row inserts. The bind positions in d() must match the column order in
        // the INSERT text returned by b().
        this.insertionAdapter = new e_2<UserEntity>(database) {

            @Override
            public void d(f_2 statement, UserEntity userEntity) {
                Integer verifiedValue;
                Integer secretValue;
                Integer ftcValue;
                Integer openFavoriteValue;
                if (userEntity.getId() == null) {
                    statement.h.bindNull(1);
                } else {
                    statement.h.bindString(1, userEntity.getId());
                }
                if (userEntity.getUniqueId() == null) {
                    statement.h.bindNull(2);
                } else {
                    statement.h.bindString(2, userEntity.getUniqueId());
                }
                if (userEntity.getNickname() == null) {
                    statement.h.bindNull(3);
                } else {
                    statement.h.bindString(3, userEntity.getNickname());
                }
                if (userEntity.getAvatarThumb() == null) {
                    statement.h.bindNull(4);
                } else {
                    statement.h.bindString(4, userEntity.getAvatarThumb());
                }
                if (userEntity.getAvatarMedium() == null) {
                    statement.h.bindNull(5);
                } else {
                    statement.h.bindString(5, userEntity.getAvatarMedium());
                }
                if (userEntity.getAvatarLarger() == null) {
                    statement.h.bindNull(6);
                } else {
                    statement.h.bindString(6, userEntity.getAvatarLarger());
                }
                if (userEntity.getSignature() == null) {
                    statement.h.bindNull(7);
                } else {
                    statement.h.bindString(7, userEntity.getSignature());
                }
                // Booleans are stored as 1 or 0, and a null Boolean stays NULL. Folding null into
                // 0 would make an unknown value read back as false.
                Boolean verified = userEntity.getVerified();
                // Starts as null so the later null check binds NULL when privateAccount is absent.
                // Only a present value replaces it.
                Integer privateAccountValue = null;
                if (verified == null) {
                    verifiedValue = null;
                } else {
                    verifiedValue = Integer.valueOf(verified.booleanValue() ? 1 : 0);
                }
                if (verifiedValue == null) {
                    statement.h.bindNull(8);
                } else {
                    statement.h.bindLong(8, (long) verifiedValue.intValue());
                }
                if (userEntity.getSecUid() == null) {
                    statement.h.bindNull(9);
                } else {
                    statement.h.bindString(9, userEntity.getSecUid());
                }
                Boolean secret = userEntity.getSecret();
                if (secret == null) {
                    secretValue = null;
                } else {
                    secretValue = Integer.valueOf(secret.booleanValue() ? 1 : 0);
                }
                if (secretValue == null) {
                    statement.h.bindNull(10);
                } else {
                    statement.h.bindLong(10, (long) secretValue.intValue());
                }
                Boolean ftc = userEntity.getFtc();
                if (ftc == null) {
                    ftcValue = null;
                } else {
                    ftcValue = Integer.valueOf(ftc.booleanValue() ? 1 : 0);
                }
                if (ftcValue == null) {
                    statement.h.bindNull(11);
                } else {
                    statement.h.bindLong(11, (long) ftcValue.intValue());
                }
                // Integer fields are widened to long for bindLong, so any int value fits without
                // loss.
                if (userEntity.getRelation() == null) {
                    statement.h.bindNull(12);
                } else {
                    statement.h.bindLong(12, (long) userEntity.getRelation().intValue());
                }
                Boolean openFavorite = userEntity.getOpenFavorite();
                if (openFavorite == null) {
                    openFavoriteValue = null;
                } else {
                    openFavoriteValue = Integer.valueOf(openFavorite.booleanValue() ? 1 : 0);
                }
                if (openFavoriteValue == null) {
                    statement.h.bindNull(13);
                } else {
                    statement.h.bindLong(13, (long) openFavoriteValue.intValue());
                }
                if (userEntity.getCommentSetting() == null) {
                    statement.h.bindNull(14);
                } else {
                    statement.h.bindLong(14, (long) userEntity.getCommentSetting().intValue());
                }
                if (userEntity.getDuetSetting() == null) {
                    statement.h.bindNull(15);
                } else {
                    statement.h.bindLong(15, (long) userEntity.getDuetSetting().intValue());
                }
                if (userEntity.getStitchSetting() == null) {
                    statement.h.bindNull(16);
                } else {
                    statement.h.bindLong(16, (long) userEntity.getStitchSetting().intValue());
                }
                Boolean privateAccount = userEntity.getPrivateAccount();
                if (privateAccount != null) {
                    privateAccountValue = Integer.valueOf(privateAccount.booleanValue() ? 1 : 0);
                }
                if (privateAccountValue == null) {
                    statement.h.bindNull(17);
                } else {
                    statement.h.bindLong(17, (long) privateAccountValue.intValue());
                }
                if (userEntity.getFollowingCount() == null) {
                    statement.h.bindNull(18);
                } else {
                    statement.h.bindLong(18, (long) userEntity.getFollowingCount().intValue());
                }
                if (userEntity.getFollowerCount() == null) {
                    statement.h.bindNull(19);
                } else {
                    statement.h.bindLong(19, (long) userEntity.getFollowerCount().intValue());
                }
                if (userEntity.getHeartCount() == null) {
                    statement.h.bindNull(20);
                } else {
                    statement.h.bindLong(20, (long) userEntity.getHeartCount().intValue());
                }
                if (userEntity.getVideoCount() == null) {
                    statement.h.bindNull(21);
                } else {
                    statement.h.bindLong(21, (long) userEntity.getVideoCount().intValue());
                }
                if (userEntity.getDiggCount() == null) {
                    statement.h.bindNull(22);
                } else {
                    statement.h.bindLong(22, (long) userEntity.getDiggCount().intValue());
                }
                if (userEntity.getHeart() == null) {
                    statement.h.bindNull(23);
                } else {
                    statement.h.bindLong(23, (long) userEntity.getHeart().intValue());
                }
                // order is always bound and never NULL. Sorting in getAllUsers relies on this
                // column.
                statement.h.bindLong(24, userEntity.getOrder());
            }

            @Override
            public String b() {
                // With INSERT OR ABORT, a constraint conflict fails the statement instead of
                // replacing the row. The caller sees the failure.
                return "INSERT OR ABORT INTO `user_table` (`id`,`uniqueId`,`nickname`,`avatarThumb`,`avatarMedium`,`avatarLarger`,`signature`,`verified`,`secUid`,`secret`,`ftc`,`relation`,`openFavorite`,`commentSetting`,`duetSetting`,`stitchSetting`,`privateAccount`,`followingCount`,`followerCount`,`heartCount`,`videoCount`,`diggCount`,`heart`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Adapter for updating a row matched by id. It binds 25 values: the 24 SET columns, then
        // the id again for the WHERE clause.
        this.updateAdapter = new d_2<UserEntity>(database) {

            @Override
            public String b() {
                // id appears both in the SET list and in the WHERE clause. The row is found by the
                // id the entity holds now, so this cannot move a row to a new id.
                return "UPDATE OR ABORT `user_table` SET `id` = ?,`uniqueId` = ?,`nickname` = ?,`avatarThumb` = ?,`avatarMedium` = ?,`avatarLarger` = ?,`signature` = ?,`verified` = ?,`secUid` = ?,`secret` = ?,`ftc` = ?,`relation` = ?,`openFavorite` = ?,`commentSetting` = ?,`duetSetting` = ?,`stitchSetting` = ?,`privateAccount` = ?,`followingCount` = ?,`followerCount` = ?,`heartCount` = ?,`videoCount` = ?,`diggCount` = ?,`heart` = ?,`order` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f_2 statement, UserEntity userEntity) {
                Integer verifiedValue;
                Integer secretValue;
                Integer ftcValue;
                Integer openFavoriteValue;
                if (userEntity.getId() == null) {
                    statement.h.bindNull(1);
                } else {
                    statement.h.bindString(1, userEntity.getId());
                }
                if (userEntity.getUniqueId() == null) {
                    statement.h.bindNull(2);
                } else {
                    statement.h.bindString(2, userEntity.getUniqueId());
                }
                if (userEntity.getNickname() == null) {
                    statement.h.bindNull(3);
                } else {
                    statement.h.bindString(3, userEntity.getNickname());
                }
                if (userEntity.getAvatarThumb() == null) {
                    statement.h.bindNull(4);
                } else {
                    statement.h.bindString(4, userEntity.getAvatarThumb());
                }
                if (userEntity.getAvatarMedium() == null) {
                    statement.h.bindNull(5);
                } else {
                    statement.h.bindString(5, userEntity.getAvatarMedium());
                }
                if (userEntity.getAvatarLarger() == null) {
                    statement.h.bindNull(6);
                } else {
                    statement.h.bindString(6, userEntity.getAvatarLarger());
                }
                if (userEntity.getSignature() == null) {
                    statement.h.bindNull(7);
                } else {
                    statement.h.bindString(7, userEntity.getSignature());
                }
                Boolean verified = userEntity.getVerified();
                Integer privateAccountValue = null;
                if (verified == null) {
                    verifiedValue = null;
                } else {
                    verifiedValue = Integer.valueOf(verified.booleanValue() ? 1 : 0);
                }
                if (verifiedValue == null) {
                    statement.h.bindNull(8);
                } else {
                    statement.h.bindLong(8, (long) verifiedValue.intValue());
                }
                if (userEntity.getSecUid() == null) {
                    statement.h.bindNull(9);
                } else {
                    statement.h.bindString(9, userEntity.getSecUid());
                }
                Boolean secret = userEntity.getSecret();
                if (secret == null) {
                    secretValue = null;
                } else {
                    secretValue = Integer.valueOf(secret.booleanValue() ? 1 : 0);
                }
                if (secretValue == null) {
                    statement.h.bindNull(10);
                } else {
                    statement.h.bindLong(10, (long) secretValue.intValue());
                }
                Boolean ftc = userEntity.getFtc();
                if (ftc == null) {
                    ftcValue = null;
                } else {
                    ftcValue = Integer.valueOf(ftc.booleanValue() ? 1 : 0);
                }
                if (ftcValue == null) {
                    statement.h.bindNull(11);
                } else {
                    statement.h.bindLong(11, (long) ftcValue.intValue());
                }
                if (userEntity.getRelation() == null) {
                    statement.h.bindNull(12);
                } else {
                    statement.h.bindLong(12, (long) userEntity.getRelation().intValue());
                }
                Boolean openFavorite = userEntity.getOpenFavorite();
                if (openFavorite == null) {
                    openFavoriteValue = null;
                } else {
                    openFavoriteValue = Integer.valueOf(openFavorite.booleanValue() ? 1 : 0);
                }
                if (openFavoriteValue == null) {
                    statement.h.bindNull(13);
                } else {
                    statement.h.bindLong(13, (long) openFavoriteValue.intValue());
                }
                if (userEntity.getCommentSetting() == null) {
                    statement.h.bindNull(14);
                } else {
                    statement.h.bindLong(14, (long) userEntity.getCommentSetting().intValue());
                }
                if (userEntity.getDuetSetting() == null) {
                    statement.h.bindNull(15);
                } else {
                    statement.h.bindLong(15, (long) userEntity.getDuetSetting().intValue());
                }
                if (userEntity.getStitchSetting() == null) {
                    statement.h.bindNull(16);
                } else {
                    statement.h.bindLong(16, (long) userEntity.getStitchSetting().intValue());
                }
                Boolean privateAccount = userEntity.getPrivateAccount();
                if (privateAccount != null) {
                    privateAccountValue = Integer.valueOf(privateAccount.booleanValue() ? 1 : 0);
                }
                if (privateAccountValue == null) {
                    statement.h.bindNull(17);
                } else {
                    statement.h.bindLong(17, (long) privateAccountValue.intValue());
                }
                if (userEntity.getFollowingCount() == null) {
                    statement.h.bindNull(18);
                } else {
                    statement.h.bindLong(18, (long) userEntity.getFollowingCount().intValue());
                }
                if (userEntity.getFollowerCount() == null) {
                    statement.h.bindNull(19);
                } else {
                    statement.h.bindLong(19, (long) userEntity.getFollowerCount().intValue());
                }
                if (userEntity.getHeartCount() == null) {
                    statement.h.bindNull(20);
                } else {
                    statement.h.bindLong(20, (long) userEntity.getHeartCount().intValue());
                }
                if (userEntity.getVideoCount() == null) {
                    statement.h.bindNull(21);
                } else {
                    statement.h.bindLong(21, (long) userEntity.getVideoCount().intValue());
                }
                if (userEntity.getDiggCount() == null) {
                    statement.h.bindNull(22);
                } else {
                    statement.h.bindLong(22, (long) userEntity.getDiggCount().intValue());
                }
                if (userEntity.getHeart() == null) {
                    statement.h.bindNull(23);
                } else {
                    statement.h.bindLong(23, (long) userEntity.getHeart().intValue());
                }
                // Position 24 is the last SET value, and the WHERE id must follow at 25.
                statement.h.bindLong(24, userEntity.getOrder());
                // WHERE `id` = ?
                if (userEntity.getId() == null) {
                    // A null id binds NULL, and in SQL "id = NULL" is never true, so no row is
                    // updated.
                    statement.h.bindNull(25);
                } else {
                    statement.h.bindString(25, userEntity.getId());
                }
            }
        };
    }

    @Override
    public Object insertUser(final UserEntity userEntity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f.t.b.a(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                UserDaoImpl.this.database.c();
                try {
                    // A conflicting row makes this throw because of OR ABORT. The throw skips l()
                    // but still runs g().
                    UserDaoImpl.this.insertionAdapter.e(userEntity);
                    UserDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertUsers(final List<UserEntity> list, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f.t.b.a(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                UserDaoImpl.this.database.c();
                try {
                    d_2<UserEntity> adapter = UserDaoImpl.this.updateAdapter;
                    // One statement is taken for the whole loop and handed back through c() in
                    // finally, even if a bind or execute throws partway.
                    f_2 statement = adapter.a();
                    try {
                        for (UserEntity user : list) {
                            // Rebinding all 25 positions overwrites the previous element's values,
                            // so no stale value carries over between users.
                            adapter.d(statement, user);
                            statement.a();
                        }
                    } finally {
                        adapter.c(statement);
                    }
                    // Reached only after every element has executed, so l() never follows a
                    // partial loop that threw.
                    UserDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUserById(String id, kotlin.coroutines.Continuation<? super UserEntity> continuation) {
        final f.t.l_2 query = f.t.l_2.g("Select * from user_table where id = ?", 1);
        // A null id binds NULL. Since "id = NULL" matches nothing in SQL, the result is then
        // always null.
        if (id == null) {
            query.n(1);
        } else {
            query.o(1, id);
        }
        return f.t.b.a(this.database, false, new Callable<UserEntity>() {

            @Override
            public UserEntity call() {
                UserEntity userEntity;
                // Columns are looked up by name below, so the physical column order of user_table
                // does not affect reading.
                Cursor cursor = f.t.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = f.s.a.g(cursor, "id");
                    int uniqueIdIndex = f.s.a.g(cursor, "uniqueId");
                    int nicknameIndex = f.s.a.g(cursor, "nickname");
                    int avatarThumbIndex = f.s.a.g(cursor, "avatarThumb");
                    int avatarMediumIndex = f.s.a.g(cursor, "avatarMedium");
                    int avatarLargerIndex = f.s.a.g(cursor, "avatarLarger");
                    int signatureIndex = f.s.a.g(cursor, "signature");
                    int verifiedIndex = f.s.a.g(cursor, "verified");
                    int secUidIndex = f.s.a.g(cursor, "secUid");
                    int secretIndex = f.s.a.g(cursor, "secret");
                    int ftcIndex = f.s.a.g(cursor, "ftc");
                    int relationIndex = f.s.a.g(cursor, "relation");
                    int openFavoriteIndex = f.s.a.g(cursor, "openFavorite");
                    int commentSettingIndex = f.s.a.g(cursor, "commentSetting");
                    int duetSettingIndex = f.s.a.g(cursor, "duetSetting");
                    int stitchSettingIndex = f.s.a.g(cursor, "stitchSetting");
                    int privateAccountIndex = f.s.a.g(cursor, "privateAccount");
                    int followingCountIndex = f.s.a.g(cursor, "followingCount");
                    int followerCountIndex = f.s.a.g(cursor, "followerCount");
                    int heartCountIndex = f.s.a.g(cursor, "heartCount");
                    int videoCountIndex = f.s.a.g(cursor, "videoCount");
                    int diggCountIndex = f.s.a.g(cursor, "diggCount");
                    int heartIndex = f.s.a.g(cursor, "heart");
                    int orderIndex = f.s.a.g(cursor, "order");
                    // Only the first row is read. With no match the method returns null rather
                    // than throwing.
                    if (cursor.moveToFirst()) {
                        String userId = cursor.getString(idIndex);
                        String uniqueId = cursor.getString(uniqueIdIndex);
                        String nickname = cursor.getString(nicknameIndex);
                        String avatarThumb = cursor.getString(avatarThumbIndex);
                        String avatarMedium = cursor.getString(avatarMediumIndex);
                        String avatarLarger = cursor.getString(avatarLargerIndex);
                        String signature = cursor.getString(signatureIndex);
                        // isNull is checked before getInt so that a stored NULL stays null instead
                        // of reading as 0.
                        Integer verifiedValue = cursor.isNull(verifiedIndex) ? null : Integer.valueOf(cursor.getInt(verifiedIndex));
                        // Any nonzero stored value reads back as true, not just 1. For example, 2
                        // becomes true and 0 becomes false.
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
                        // Constructor arguments follow the same 24-field order as the bind lists.
                        // order is read with getInt and passed as a primitive.
                        userEntity = new UserEntity(userId, uniqueId, nickname, avatarThumb, avatarMedium, avatarLarger, signature, verified, secUid, secret, ftc, relation, openFavorite, commentSetting, duetSetting, stitchSetting, privateAccount, cursor.isNull(followingCountIndex) ? null : Integer.valueOf(cursor.getInt(followingCountIndex)), cursor.isNull(followerCountIndex) ? null : Integer.valueOf(cursor.getInt(followerCountIndex)), cursor.isNull(heartCountIndex) ? null : Integer.valueOf(cursor.getInt(heartCountIndex)), cursor.isNull(videoCountIndex) ? null : Integer.valueOf(cursor.getInt(videoCountIndex)), cursor.isNull(diggCountIndex) ? null : Integer.valueOf(cursor.getInt(diggCountIndex)), cursor.isNull(heartIndex) ? null : Integer.valueOf(cursor.getInt(heartIndex)), cursor.getInt(orderIndex));
                    } else {
                        userEntity = null;
                    }
                    return userEntity;
                } finally {
                    cursor.close();
                    query.q();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUsersByIds(final List<String> list, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f.t.b.a(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                // The SQL is assembled as "Delete from user_table where id in (" plus the
                // placeholders plus ")". For 3 ids this gives "... in (?,?,?)".
                StringBuilder builder = g.b.a.a.a.q("Delete from user_table where id in (");
                // one "?" placeholder per id
                c_2.a(builder, list.size());
                builder.append(")");
                String sql = builder.toString();
                f_2 statement = UserDaoImpl.this.database.d(sql);
                // Bind positions start at 1, and the loop binds exactly list.size() values,
                // matching the placeholders written above.
                int i = 1;
                for (String id : list) {
                    // A null id binds NULL, which "in" never matches, so that entry deletes
                    // nothing. The other ids are still bound.
                    if (id == null) {
                        statement.h.bindNull(i);
                    } else {
                        statement.h.bindString(i, id);
                    }
                    i++;
                }
                // Binding happens before c(). Only execution and l() sit inside the try, and g()
                // in finally always follows c().
                UserDaoImpl.this.database.c();
                try {
                    // A single execution deletes every listed id at once. Duplicate ids in the
                    // list are harmless.
                    statement.a();
                    UserDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllUsers(kotlin.coroutines.Continuation<? super List<UserEntity>> continuation) {
        // order is a SQL keyword, so the backticks are required. Without them the statement fails
        // to parse.
        final f.t.l_2 query = f.t.l_2.g("Select * from user_table order by `order` ASC", 0);
        return f.t.b.a(this.database, false, new Callable<List<UserEntity>>() {

            @Override
            public List<UserEntity> call() {
                Cursor cursor = f.t.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = f.s.a.g(cursor, "id");
                    int uniqueIdIndex = f.s.a.g(cursor, "uniqueId");
                    int nicknameIndex = f.s.a.g(cursor, "nickname");
                    int avatarThumbIndex = f.s.a.g(cursor, "avatarThumb");
                    int avatarMediumIndex = f.s.a.g(cursor, "avatarMedium");
                    int avatarLargerIndex = f.s.a.g(cursor, "avatarLarger");
                    int signatureIndex = f.s.a.g(cursor, "signature");
                    int verifiedIndex = f.s.a.g(cursor, "verified");
                    int secUidIndex = f.s.a.g(cursor, "secUid");
                    int secretIndex = f.s.a.g(cursor, "secret");
                    int ftcIndex = f.s.a.g(cursor, "ftc");
                    int relationIndex = f.s.a.g(cursor, "relation");
                    int openFavoriteIndex = f.s.a.g(cursor, "openFavorite");
                    int commentSettingIndex = f.s.a.g(cursor, "commentSetting");
                    int duetSettingIndex = f.s.a.g(cursor, "duetSetting");
                    int stitchSettingIndex = f.s.a.g(cursor, "stitchSetting");
                    int privateAccountIndex = f.s.a.g(cursor, "privateAccount");
                    int followingCountIndex = f.s.a.g(cursor, "followingCount");
                    int followerCountIndex = f.s.a.g(cursor, "followerCount");
                    int heartCountIndex = f.s.a.g(cursor, "heartCount");
                    int videoCountIndex = f.s.a.g(cursor, "videoCount");
                    int diggCountIndex = f.s.a.g(cursor, "diggCount");
                    int heartIndex = f.s.a.g(cursor, "heart");
                    int orderIndex = f.s.a.g(cursor, "order");
                    // The list is presized to the row count. For example, 5 rows allocate capacity
                    // 5, and 0 rows still give a valid list.
                    ArrayList<UserEntity> users = new ArrayList<>(cursor.getCount());
                    // moveToNext starts from before the first row, so the loop visits every row
                    // once in query order.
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
                        // Mapping is identical to getUserById. Nullable columns use isNull first,
                        // and nonzero flags become true.
                        users.add(new UserEntity(userId, uniqueId, nickname, avatarThumb, avatarMedium, avatarLarger, signature, verified, secUid, secret, ftc, relation, openFavorite, commentSetting, duetSetting, stitchSetting, privateAccount, cursor.isNull(followingCountIndex) ? null : Integer.valueOf(cursor.getInt(followingCountIndex)), cursor.isNull(followerCountIndex) ? null : Integer.valueOf(cursor.getInt(followerCountIndex)), cursor.isNull(heartCountIndex) ? null : Integer.valueOf(cursor.getInt(heartCountIndex)), cursor.isNull(videoCountIndex) ? null : Integer.valueOf(cursor.getInt(videoCountIndex)), cursor.isNull(diggCountIndex) ? null : Integer.valueOf(cursor.getInt(diggCountIndex)), cursor.isNull(heartIndex) ? null : Integer.valueOf(cursor.getInt(heartIndex)), cursor.getInt(orderIndex)));
                    }
                    return users;
                } finally {
                    // The cursor is closed and q() is called even if mapping a row throws. In that
                    // case no partial list is returned.
                    cursor.close();
                    query.q();
                }
            }
        }, continuation);
    }
}
