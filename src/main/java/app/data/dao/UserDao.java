package app.data.dao;

import app.dorneno.tracker.data.local.entity.UserEntity;

import java.util.List;

import m.l_2;
import m.n.d_2;

/**
 * Each method takes a continuation parameter, so results arrive through that continuation rather
 * than as direct return values.
 */
public interface UserDao {

    Object insertUser(UserEntity user, d_2<? super l_2> continuation);

    Object insertUsers(List<UserEntity> users, d_2<? super l_2> continuation);

    Object deleteUsersByIds(List<String> ids, d_2<? super l_2> continuation);

    Object getUserById(String id, d_2<? super UserEntity> continuation);

    Object getAllUsers(d_2<? super List<UserEntity>> continuation);
}
