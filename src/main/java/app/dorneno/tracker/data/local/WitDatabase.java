package app.dorneno.tracker.data.local;

import app.data.dao.UserDao;

import f.t.j_2;

/**
 * WitDatabase_Impl supplies this DAO and creates it once, on first request.
 */
public abstract class WitDatabase extends j_2 {
    public abstract UserDao getTrackerDao();
}
