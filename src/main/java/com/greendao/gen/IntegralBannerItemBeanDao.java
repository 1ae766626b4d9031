/*
 * Maps IntegralBannerItemBean objects to the IntegralBannerDB table, keyed by the text column ID.
 * bindValues writes id, index, pic, state, targetUrl and time to parameters 1 to 6. readEntity
 * reads them back from cursor columns offset to offset + 5 in the same order. The key methods
 * return id. The createTable column order, those indices and the Properties ordinals have to stay
 * aligned.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.IntegralBannerItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 积分Banner图Dao
 */
public class IntegralBannerItemBeanDao extends AbstractDao<IntegralBannerItemBean, String> {

    public static final String TABLENAME = "IntegralBannerDB";


    /**
     * INDEX is an SQL keyword, so that column name only works because every name is in double
     * quotes. ID and the three int columns are NOT NULL; PIC and TARGET_URL may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IntegralBannerDB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"PIC\" TEXT," +
                "\"STATE\" INTEGER NOT NULL ," +
                "\"TARGET_URL\" TEXT," +
                "\"TIME\" INTEGER NOT NULL );");
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IntegralBannerDB\"";
        db.execSQL(sql);
    }


    public IntegralBannerItemBeanDao(DaoConfig config) {
        super(config);
    }

    public IntegralBannerItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }


    /**
     * True only when id is non-null; a bean with a null id has no key to be found by.
     */
    @Override
    public boolean hasKey(IntegralBannerItemBean entity) {
        return entity.getId() != null;
    }


    /**
     * Null strings are skipped, and clearBindings has already left their parameters NULL rather
     * than holding the previous entity's values. A null id then fails the NOT NULL primary key on
     * insert.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, IntegralBannerItemBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // index, state and time are always bound, as ints widened to long, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getIndex());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    /**
     * Same bindings through DatabaseStatement; keep the two versions identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, IntegralBannerItemBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIndex());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public String getKey(IntegralBannerItemBean entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Column n of the table is read at offset + n; with offset 0, state comes from column 3 and
     * time from column 5. time is read with getInt, so it is held as an int in both directions.
     */
    @Override
    public IntegralBannerItemBean readEntity(Cursor cursor, int offset) {
        IntegralBannerItemBean entity = new IntegralBannerItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getInt(offset + 1), // index
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
                cursor.getInt(offset + 3), // state
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetUrl
                cursor.getInt(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralBannerItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
    }

    /**
     * The key is the id string, not the SQLite row id, so rowId goes unused and the entity's id is
     * returned.
     */
    @Override
    public final String updateKeyAfterInsert(IntegralBannerItemBean entity, long rowId) {
        return entity.getId();
    }

    /**
     * Id is the only Property marked as primary key, matching the PRIMARY KEY column in
     * createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property TargetUrl = new Property(4, String.class, "targetUrl", false, "TARGET_URL");
        public final static Property Time = new Property(5, int.class, "time", false, "TIME");
    }

}
