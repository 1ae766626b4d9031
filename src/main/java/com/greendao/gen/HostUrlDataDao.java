package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.base.db.bean.HostUrlData;

import dao.DaoSession;

import o0o00oOO.o0000O00_2;
import o0o00oOO.o000_2;

import o0o00ooo.o00O000_2;
import o0o00ooo.o00O00_2;

import o0o0O00.o00000O0_2;

/**
 * 域名dao
 */
public class HostUrlDataDao extends o0000O00_2<HostUrlData, String> {

    /**
     * Keyed by the urlName text, so each name maps to at most one urlValue.
     */
    public static final String TABLENAME = "host";


    public static void createTable(o00O000_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // urlName is NOT NULL. An entity whose urlName is null leaves index 1 unbound, and SQLite
        // rejects the row.
        db.OooO0O0("CREATE TABLE " + constraint + "\"host\" (" +
                "\"urlName\" TEXT PRIMARY KEY NOT NULL ," +
                "\"urlValue\" TEXT);");
    }


    public static void dropTable(o00O000_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"host\"";
        db.OooO0O0(sql);
    }


    public HostUrlDataDao(o00000O0_2 config) {
        super(config);
    }

    public HostUrlDataDao(o00000O0_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean Oooo() {
        return true;
    }

    /**
     * Reads the key from the first column after offset; a NULL there gives null.
     */
    @Override
    public String Oooooo(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }


    /**
     * Keyed whenever urlName is non-null; an empty string still counts.
     */
    @Override
    public boolean OooOooo(HostUrlData entity) {
        return entity.getUrlName() != null;
    }


    @Override
    public final void OooO0Oo(SQLiteStatement stmt, HostUrlData entity) {
        // Clearing first keeps a null urlValue as NULL instead of a leftover binding.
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
    public final void OooO0o0(o00O00_2 stmt, HostUrlData entity) {
        stmt.OooO0oO();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.OooO0O0(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.OooO0O0(2, urlValue);
        }
    }

    @Override
    public String OooOo0O(HostUrlData entity) {
        return entity != null ? entity.getUrlName() : null;
    }

    @Override
    public HostUrlData OooooOo(Cursor cursor, int offset) {
        HostUrlData entity = new HostUrlData(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // urlName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // urlValue
        );
        return entity;
    }

    @Override
    public void Oooooo0(Cursor cursor, HostUrlData entity, int offset) {
        entity.setUrlName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrlValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * Returns urlName and not rowId, because the key is the text column.
     */
    @Override
    public final String o00oO0O(HostUrlData entity, long rowId) {
        return entity.getUrlName();
    }

    public static class Properties {
        public final static o000_2 UrlName = new o000_2(0, String.class, "urlName", true, "urlName");
        public final static o000_2 UrlValue = new o000_2(1, String.class, "urlValue", false, "urlValue");
    }

}
