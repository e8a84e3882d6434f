package com.alverel.app.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alverel.app.common.db.entity.DemoEntity;

import org.greenrobot.greendao.c.c;
import org.greenrobot.greendao.h;

public class DemoEntityDao extends org.greenrobot.greendao.a_2 {
    @Override
    protected Object a(Object object, long rowId) {
        // Casts and delegates; anything other than a DemoEntity throws ClassCastException.
        return this.updateKey(
               (DemoEntity) object, rowId);
    }

    public static final String TABLENAME = "DEMO_ENTITY";

    @Override
    public void a(Cursor cursor, Object object, int offset) {
        this.updateEntity(cursor,
                (DemoEntity) object, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        this.bindValues(stmt,
                (DemoEntity) entity);
    }

    @Override
    protected void a(c stmt, Object entity) {
        this.bindValues(stmt, (DemoEntity) entity);
    }

    @Override
    public boolean a(Object object) {
        return this.hasKey((DemoEntity) object);
    }

    @Override
    public Object b(Object object) {
        return this.getKey((DemoEntity) object);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return this.readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return this.readEntity(cursor, offset);
    }

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column that readKey and readEntity
         * read at offset + 0.
         */
        public static final h id = new h(0, Long.class, "id", true, "_id");
    }

    public DemoEntityDao(org.greenrobot.greendao.d.a_2 config) {
        super(config);
    }

    public DemoEntityDao(org.greenrobot.greendao.d.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(org.greenrobot.greendao.c.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite fills it with the rowid when no id is bound on
        // insert.
        db.a("CREATE TABLE " + constraint + "\"DEMO_ENTITY\" (\"_id\" INTEGER PRIMARY KEY );");
    }

    public static void dropTable(org.greenrobot.greendao.c.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEMO_ENTITY\"";
        db.a(sql);
    }

    protected final void bindValues(c stmt, DemoEntity entity) {
        stmt.d();
        Long id = entity.getId();
        if(id != null) {
            stmt.a(1, id.longValue());
        }

    }

    protected final void bindValues(SQLiteStatement stmt, DemoEntity entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's id. A null
        // id then stays unbound, so the column gets NULL and SQLite assigns the rowid.
        stmt.clearBindings();
        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id.longValue());
        }

    }

    public Long readKey(Cursor cursor, int offset) {
        // A NULL column gives null, not 0.
        return cursor.isNull(offset + 0)?null:Long.valueOf(cursor.getLong(offset + 0));
    }

    public DemoEntity readEntity(Cursor cursor, int offset) {
        DemoEntity entity = new DemoEntity(cursor.isNull(offset + 0)?null:Long.valueOf(cursor.getLong(offset + 0)));
        return entity;
    }

    public void updateEntity(Cursor cursor, DemoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0)?null:Long.valueOf(cursor.getLong(offset + 0)));
    }

    protected final Long updateKey(DemoEntity entity, long rowId) {
        // Writes the insert's row id back into the entity so later updates and lookups use it.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    public Long getKey(DemoEntity entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null?entity.getId():null;
    }

    public boolean hasKey(DemoEntity entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean a() {
        return true;
    }
}
