/*
 * GreenDAO open helper for the app database; on any version change onUpgrade passes only the
 * DemoEntityDao table to MigrationHelper, ignoring the old and new version numbers.
 */
package com.alverel.app.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alverel.app.common.db.dao.DaoMaster;
import com.alverel.app.common.db.dao.DemoEntityDao;

import org.greenrobot.greendao.database.Database;

public class DaoOpenHelper extends DaoMaster.OpenHelper {

    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, DemoEntityDao.class);
    }
}
