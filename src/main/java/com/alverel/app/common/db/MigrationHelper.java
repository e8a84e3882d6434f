/*
 * Rebuilds the tables of the given greenDAO classes while keeping their rows. First, each table
 * that exists is copied into a temporary table. Then all the tables are dropped and all are
 * created again through the generated DAO methods. Last, the columns that both the new schema and
 * the copy have are inserted back, and the copy is removed. Each phase runs over every DAO before
 * the next phase starts, so every copy exists before any table is dropped.
 */
package com.alverel.app.common.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the stored rows: each table is copied to a temporary table, dropped
 * and created again by its DAO, and the columns the old and new tables share are copied back.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Names of the tables that had an old copy made. A table that is new in this schema has no
        // copy, so the restore loop skips it.
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + "_TEMP";
            // Removes a copy left over from an earlier run that did not finish, so the CREATE
            // below does not fail on an existing name.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            if (tableExists(db, table)) {
                // CREATE ... AS SELECT copies the rows and column names, but not the keys or
                // constraints.
                db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The flag is the generated dropTable's ifExists argument, so a table that was never
            // created does not cause an error.
            callTableMethod(daoClass, "dropTable", db, true);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The flag is createTable's ifNotExists argument. Every table was just dropped, so
            // each one is created fresh with the new schema.
            callTableMethod(daoClass, "createTable", db, false);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (!saved.contains(config.tablename)) {
                continue;
            }
            String temp = config.tablename + "_TEMP";
            List<String> oldColumns = columnsOf(db, temp);
            StringBuilder columns = new StringBuilder();
            // Only the new schema's columns that the copy also has are restored. Example: old
            // columns A, B, C and new columns A, C, D give INSERT INTO "t" ("A","C") SELECT
            // "A","C" FROM "t_TEMP". B is lost, and D takes its column default.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    if (columns.length() > 0) {
                        columns.append(',');
                    }
                    columns.append('"').append(column).append('"');
                }
            }
            // When no column is shared, no rows come back, but the copy is still dropped.
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columns + ") SELECT " + columns
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // COUNT(*) always returns one row, so a value above zero means sqlite_master lists the
            // table.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        // LIMIT 0 returns no rows but still gives the copy's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }

    /** Runs the generated DAO's static createTable / dropTable(Database, boolean). */
    private static void callTableMethod(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            // Any failure is wrapped together with the class and method name. This includes an SQL
            // error thrown inside the invoked method, which arrives as an
            // InvocationTargetException, a ReflectiveOperationException.
            daoClass.getMethod(name, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getName() + "." + name, e);
        }
    }
}
