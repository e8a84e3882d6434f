/*
 * Lazily created singleton owning the GreenDAO session; init must run before getDaoSession returns
 * anything but null, and it opens a writable database named "alverel" through DaoOpenHelper.
 */
package com.alverel.app.common.db;

import android.content.Context;

import com.alverel.app.common.db.dao.DaoMaster;
import com.alverel.app.common.db.dao.DaoSession;

public class DbManager {
    private DaoSession daoSession;
    private Context context;

    private DbManager() {

    }

    public static final DbManager getInstance() {
        return DbManager.SingletonHolder.INSTANCE;
    }

    /**
     * The holder defers creating the instance until getInstance first runs, and class
     * initialisation yields exactly one instance.
     */
    private static class SingletonHolder {
        private static final DbManager INSTANCE = new DbManager();
    }


    /**
     * 初始化GreenDao
     */
    public void init(Context context) {
        // Keeps the application context, so a passed-in activity is not retained.
        this.context = context.getApplicationContext();
        DaoOpenHelper daoOpenHelper = new DaoOpenHelper(this.context, "alverel", null);
        DaoMaster daoMaster = new DaoMaster(daoOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void close() {
        if (daoSession == null) {
            return;
        }
        // Only clears the session's cached entities; the field is not reset, so getDaoSession
        // keeps returning this session.
        daoSession.clear();
    }
}
