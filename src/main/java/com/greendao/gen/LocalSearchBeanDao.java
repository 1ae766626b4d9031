/*
 * Maps LocalSearchBean to the single-column LocalSearchDB table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes the Name field into a statement, and readEntity
 * turns a cursor row back into a bean. The entity has no key, so getKey and readKey return null
 * and hasKey returns false, and nothing identifies a stored row.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.LocalSearchBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LocalSearchDB".
 */
public class LocalSearchBeanDao extends AbstractDao<LocalSearchBean, Void> {

    public static final String TABLENAME = "LocalSearchDB";

    /**
     * Column properties of entity LocalSearchBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match the column position in createTable and the cursor offset used by
         * readEntity.
         */
        public final static Property Name = new Property(0, String.class, "Name", false, "NAME");
    }


    public LocalSearchBeanDao(DaoConfig config) {
        super(config);
    }

    public LocalSearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LocalSearchDB\" (" +
                "\"NAME\" TEXT);"); // 0: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LocalSearchDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalSearchBean entity) {
        // If the statement is reused across entities, clearing first stops a null Name from
        // inheriting the previous row's value, so slot 1 stays NULL.
        stmt.clearBindings();
        String Name = entity.Name;
        if (Name != null) {
            stmt.bindString(1, Name);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalSearchBean entity) {
        stmt.clearBindings();
        String Name = entity.Name;
        if (Name != null) {
            stmt.bindString(1, Name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LocalSearchBean readEntity(Cursor cursor, int offset) {
        LocalSearchBean entity = new LocalSearchBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalSearchBean entity, int offset) {
        // Every column index is shifted by offset, so the row may start at any column of the
        // cursor. A NULL column gives a null Name.
        entity.Name = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public final Void updateKeyAfterInsert(LocalSearchBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(LocalSearchBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(LocalSearchBean entity) {
        // Always false because the table has no primary key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
