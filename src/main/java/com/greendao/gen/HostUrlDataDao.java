/*
 * Stores HostUrlData name/value pairs in the host table, with urlName as a text primary key.
 * bindValues writes urlName and urlValue to parameters 1 and 2. readEntity reads them from cursor
 * columns offset and offset + 1. All the key methods use urlName, so rows are located by that
 * string.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.base.db.bean.HostUrlData;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 域名dao
 */
public class HostUrlDataDao extends AbstractDao<HostUrlData, String> {

    public static final String TABLENAME = "host";


    /**
     * urlName is TEXT PRIMARY KEY NOT NULL, so a plain insert with a duplicate or missing name
     * fails the constraint. urlValue may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"host\" (" +
                "\"urlName\" TEXT PRIMARY KEY NOT NULL ," +
                "\"urlValue\" TEXT);");
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"host\"";
        db.execSQL(sql);
    }


    public HostUrlDataDao(DaoConfig config) {
        super(config);
    }

    public HostUrlDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Takes the key from this entity's first cursor column, giving null when that column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }


    /**
     * An entity counts as keyed only when urlName is set.
     */
    @Override
    public boolean hasKey(HostUrlData entity) {
        return entity.getUrlName() != null;
    }


    /**
     * A null urlName leaves parameter 1 NULL after clearBindings, which the NOT NULL key column
     * refuses on insert.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HostUrlData entity) {
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HostUrlData entity) {
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public String getKey(HostUrlData entity) {
        return entity != null ? entity.getUrlName() : null;
    }

    @Override
    public HostUrlData readEntity(Cursor cursor, int offset) {
        HostUrlData entity = new HostUrlData(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // urlName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // urlValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HostUrlData entity, int offset) {
        entity.setUrlName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrlValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The key is urlName itself, not SQLite's row id, so rowId is ignored and the entity's own
     * name is returned.
     */
    @Override
    public final String updateKeyAfterInsert(HostUrlData entity, long rowId) {
        return entity.getUrlName();
    }

    /**
     * UrlName is the only Property flagged as primary key, and its column name is the same as the
     * field name.
     */
    public static class Properties {
        public final static Property UrlName = new Property(0, String.class, "urlName", true, "urlName");
        public final static Property UrlValue = new Property(1, String.class, "urlValue", false, "urlValue");
    }

}
