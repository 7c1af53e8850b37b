/*
 * Declares suspending data access for user entities: each method takes a Kotlin Continuation last
 * and returns Object, which carries either the finished result or the coroutine suspension marker.
 */
package app.data.dao;

import app.dorneno.tracker.data.local.entity.UserEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserDao {

    Object insertUser(UserEntity user, Continuation<? super Unit> continuation);

    Object insertUsers(List<UserEntity> users, Continuation<? super Unit> continuation);

    Object deleteUsersByIds(List<String> ids, Continuation<? super Unit> continuation);

    Object getUserById(String id, Continuation<? super UserEntity> continuation);

    Object getAllUsers(Continuation<? super List<UserEntity>> continuation);
}
