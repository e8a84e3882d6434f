package com.alverel.app.common.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.b_2;
import org.greenrobot.greendao.c.a_2;
import org.greenrobot.greendao.c.f;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

//数据库管理员
public class DaoMaster extends b_2 {

    @Override
    public c_2 b(IdentityScopeType scopeType) {
        return this.newSession(scopeType);
    }

    /**
     * Passed to OpenHelper as the schema version. DevOpenHelper's upgrade logs the old and new
     * versions and drops all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(a_2 db, boolean ifNotExists) {
        DemoEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(a_2 db, boolean ifExists) {
        DemoEntityDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens through DevOpenHelper, so a version change wipes the stored data.
        a_2 db = (new DaoMaster.DevOpenHelper(context, name)).a();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f(db));
    }

    public DaoMaster(a_2 db) {
        super(db, SCHEMA_VERSION);
        // Every DAO must be registered here and also added to createAllTables and dropAllTables.
        // DaoSession expects a config entry for DemoEntityDao.class.
        this.a(DemoEntityDao.class);
    }

    public DaoSession newSession() {
        // The session from the no-argument call uses IdentityScopeType.Session.
        return new DaoSession(this.b, IdentityScopeType.Session, this.d);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.b, type, this.d);
    }

    @Override
    public c_2 b() {
        return newSession();
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void a(a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table with IF EXISTS and then runs the create path, so all stored rows
            // are lost.
            DaoMaster.dropAllTables(db, true);
            this.a(db);
        }
    }

    public abstract static class OpenHelper extends org.greenrobot.greendao.c.b {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called without IF NOT EXISTS, so an existing DEMO_ENTITY table makes the CREATE
            // fail.
            DaoMaster.createAllTables(db, false);
        }
    }
}
