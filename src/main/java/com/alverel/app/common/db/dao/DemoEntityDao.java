/*
 * Maps DemoEntity objects to rows of DEMO_ENTITY, whose only column is the INTEGER PRIMARY KEY
 * _id. DaoMaster calls the static DDL methods. The overrides let greenDAO bind an entity into
 * insert or update statements, rebuild entities from cursor rows at a given column offset, and
 * copy the generated row id back after an insert.
 */
package com.alverel.app.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alverel.app.common.db.entity.DemoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DemoEntityDao extends AbstractDao<DemoEntity, Long> {

    public static final String TABLENAME = "DEMO_ENTITY";

    public static class Properties {
        /**
         * Ordinal 0, marked as the primary key and stored in column _id; this matches offset + 0
         * in the cursor readers and bind index 1.
         */
        public static final Property id = new Property(0, Long.class, "id", true, "_id");
    }

    public DemoEntityDao(DaoConfig config) {
        super(config);
    }

    public DemoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEMO_ENTITY\" (\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEMO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DemoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the parameter stays NULL and SQLite chooses the row id for
        // the INTEGER PRIMARY KEY column on insert.
        if(id != null) {
            stmt.bindLong(1, id.longValue());
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DemoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id.longValue());
        }

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds _id; a NULL there is returned as null rather than read as a
        // number.
        return cursor.isNull(offset + 0)?null:Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public DemoEntity readEntity(Cursor cursor, int offset) {
        DemoEntity entity = new DemoEntity(cursor.isNull(offset + 0)?null:Long.valueOf(cursor.getLong(offset + 0)));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DemoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0)?null:Long.valueOf(cursor.getLong(offset + 0)));
    }

    @Override
    protected final Long updateKeyAfterInsert(DemoEntity entity, long rowId) {
        // Copies the SQLite row id into the entity, so an entity inserted with a null id now
        // carries its key; an insert returning row 7 sets id to 7.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(DemoEntity entity) {
        return entity != null?entity.getId():null;
    }

    @Override
    public boolean hasKey(DemoEntity entity) {
        // Unlike getKey, this dereferences the entity, so it does not accept null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
