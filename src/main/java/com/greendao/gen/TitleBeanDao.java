/*
 * Maps TitleBean objects to TitleDB, where the autoincrement primary key _id is the second column,
 * between TITLE and USER_ID. Because of that position, every access to the key uses index 1: bind
 * parameter 2 and cursor offset + 1. A null id is left unbound on insert so that SQLite picks one,
 * and updateKeyAfterInsert writes the chosen row id back into the entity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.bussinessModel.bean.TitleBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TitleDB".
 */
public class TitleBeanDao extends AbstractDao<TitleBean, Long> {

    public static final String TABLENAME = "TitleDB";

    /**
     * Column properties of entity TitleBean.
     */
    public static class Properties {
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        /**
         * Ordinal 1 ties the key to the second column; both readKey and readEntity depend on this.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
    }


    public TitleBeanDao(DaoConfig config) {
        super(config);
    }

    public TitleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TitleDB\" (" +
                "\"TITLE\" TEXT," + // 0: title
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 1: id
                "\"USER_ID\" INTEGER NOT NULL);"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TitleDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TitleBean entity) {
        stmt.clearBindings();
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        Long id = entity.getId();
        if (id != null) {
            // Bind index 2, not 1, because the id is the second column. Leaving it unbound when
            // null lets SQLite assign the key.
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TitleBean entity) {
        // Same binding as the DatabaseStatement overload; both must change together.
        stmt.clearBindings();
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is in column 1. With offset 5, as when the entity's columns follow
        // others in a joined row, it is in column 6.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public TitleBean readEntity(Cursor cursor, int offset) {
        TitleBean entity = new TitleBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitleBean entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(TitleBean entity, long rowId) {
        // The rowId from the insert, for example 12, becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitleBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TitleBean entity) {
        // Requires a non-null entity, and is false until an id has been set or assigned.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
