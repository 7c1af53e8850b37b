/*
 * Abstract Room database whose only declared accessor hands out a UserDao.
 */
package app.dorneno.tracker.data.local;

import app.data.dao.UserDao;

import androidx.room.RoomDatabase;

public abstract class WitDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
}
