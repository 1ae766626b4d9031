package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.IntegralBannerItemBean;

import dao.DaoSession;

import o0o00oOO.o0000O00_2;
import o0o00oOO.o000_2;

import o0o00ooo.o00O000_2;
import o0o00ooo.o00O00_2;

import o0o0O00.o00000O0_2;

/**
 * 积分Banner图Dao
 */
public class IntegralBannerItemBeanDao extends o0000O00_2<IntegralBannerItemBean, String> {

    /**
     * Keyed by the text id; storing a second bean with an id already present conflicts with the
     * primary key.
     */
    public static final String TABLENAME = "IntegralBannerDB";


    public static void createTable(o00O000_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INDEX is an SQL keyword, so the quoting of column names matters here. This order fixes
        // bind indexes 1 to 6 and cursor offsets 0 to 5.
        db.OooO0O0("CREATE TABLE " + constraint + "\"IntegralBannerDB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"INDEX\" INTEGER NOT NULL ," +
                "\"PIC\" TEXT," +
                "\"STATE\" INTEGER NOT NULL ," +
                "\"TARGET_URL\" TEXT," +
                "\"TIME\" INTEGER NOT NULL );");
    }


    public static void dropTable(o00O000_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IntegralBannerDB\"";
        db.OooO0O0(sql);
    }


    public IntegralBannerItemBeanDao(o00000O0_2 config) {
        super(config);
    }

    public IntegralBannerItemBeanDao(o00000O0_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean Oooo() {
        return true;
    }

    @Override
    public String Oooooo(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }


    /**
     * A bean with a null id is unkeyed, and it cannot be inserted, because ID is NOT NULL and
     * index 1 would stay unbound.
     */
    @Override
    public boolean OooOooo(IntegralBannerItemBean entity) {
        return entity.getId() != null;
    }


    @Override
    public final void OooO0Oo(SQLiteStatement stmt, IntegralBannerItemBean entity) {
        // Clearing first keeps a null pic or targetUrl as NULL instead of the value bound for the
        // previous bean.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // index, state and time are bound every time, matching their NOT NULL columns.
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
    public final void OooO0o0(o00O00_2 stmt, IntegralBannerItemBean entity) {
        stmt.OooO0oO();

        String id = entity.getId();
        if (id != null) {
            stmt.OooO0O0(1, id);
        }
        stmt.OooO0Oo(2, entity.getIndex());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.OooO0O0(3, pic);
        }
        stmt.OooO0Oo(4, entity.getState());

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.OooO0O0(5, targetUrl);
        }
        stmt.OooO0Oo(6, entity.getTime());
    }

    @Override
    public String OooOo0O(IntegralBannerItemBean entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * offset marks the row's first column; with offset 0, targetUrl comes from column 4 and time
     * from column 5.
     */
    @Override
    public IntegralBannerItemBean OooooOo(Cursor cursor, int offset) {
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
    public void Oooooo0(Cursor cursor, IntegralBannerItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
    }

    /**
     * The key is id, so the SQLite rowId is not used.
     */
    @Override
    public final String o00oO0O(IntegralBannerItemBean entity, long rowId) {
        return entity.getId();
    }

    public static class Properties {
        public final static o000_2 Id = new o000_2(0, String.class, "id", true, "ID");
        public final static o000_2 Index = new o000_2(1, int.class, "index", false, "INDEX");
        public final static o000_2 Pic = new o000_2(2, String.class, "pic", false, "PIC");
        public final static o000_2 State = new o000_2(3, int.class, "state", false, "STATE");
        public final static o000_2 TargetUrl = new o000_2(4, String.class, "targetUrl", false, "TARGET_URL");
        public final static o000_2 Time = new o000_2(5, int.class, "time", false, "TIME");
    }

}
