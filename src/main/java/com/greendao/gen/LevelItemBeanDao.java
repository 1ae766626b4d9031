package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.LevelItemBean;

import java.util.List;

import dao.DaoSession;

import o0o00oOO.o0000O00_2;
import o0o00oOO.o000_2;

import o0o00ooo.o00O000_2;
import o0o00ooo.o00O00_2;

import o0o0O00.o00000O0_2;

/**
 * 等级设置信息
 */
public class LevelItemBeanDao extends o0000O00_2<LevelItemBean, Void> {

    /**
     * Each list is stored as converted text in one column. There is no key, so several rows can
     * coexist.
     */
    public static final String TABLENAME = "LevelListDB";


    public static void createTable(o00O000_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This order sets bind indexes 1 to 3 and cursor offsets 0 to 2; a converter must stay
        // paired with its own column.
        db.OooO0O0("CREATE TABLE " + constraint + "\"LevelListDB\" (" +
                "\"WEALTH_LIST\" TEXT," +
                "\"CHARM_LIST\" TEXT," +
                "\"NOBLE_LEVEL_LIST\" TEXT);");
    }


    public static void dropTable(o00O000_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LevelListDB\"";
        db.OooO0O0(sql);
    }


    public LevelItemBeanDao(o00000O0_2 config) {
        super(config);
    }

    public LevelItemBeanDao(o00000O0_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean Oooo() {
        return true;
    }

    /**
     * No key column, so the key read from any row is null.
     */
    @Override
    public Void Oooooo(Cursor cursor, int offset) {
        return null;
    }

    /**
     * One converter per column. The same instance writes and reads its column, so the text
     * round-trips through one conversion.
     */
    private final LevelItemBean.LevelListConverter wealthListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter charmListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter nobleLevelListConverter = new LevelItemBean.LevelListConverter();

    @Override
    public boolean OooOooo(LevelItemBean entity) {
        return false;
    }


    @Override
    public final void OooO0Oo(SQLiteStatement stmt, LevelItemBean entity) {
        // A null list stays unbound and is stored as NULL; a non-null list, including an empty
        // one, goes through its converter.
        stmt.clearBindings();

        List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        if (wealthList != null) {
            stmt.bindString(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }

        List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.bindString(2, charmListConverter.convertToDatabaseValue(charmList));
        }

        List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.bindString(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
    }

    @Override
    public final void OooO0o0(o00O00_2 stmt, LevelItemBean entity) {
        stmt.OooO0oO();

        List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        if (wealthList != null) {
            stmt.OooO0O0(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }

        List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.OooO0O0(2, charmListConverter.convertToDatabaseValue(charmList));
        }

        List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.OooO0O0(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
    }

    @Override
    public Void OooOo0O(LevelItemBean entity) {
        return null;
    }

    /**
     * A NULL column skips the converter and yields a null list, not an empty one.
     */
    @Override
    public LevelItemBean OooooOo(Cursor cursor, int offset) {
        LevelItemBean entity = new LevelItemBean(
                cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // wealthList
                cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // charmList
                cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // nobleLevelList
        );
        return entity;
    }

    @Override
    public void Oooooo0(Cursor cursor, LevelItemBean entity, int offset) {
        entity.setWealthList(cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCharmList(cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setNobleLevelList(cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /**
     * rowId is ignored because this table has no key.
     */
    @Override
    public final Void o00oO0O(LevelItemBean entity, long rowId) {
        return null;
    }

    /**
     * Declared String.class because the columns hold the converted text, not the lists. Ordinals
     * follow the CREATE TABLE order.
     */
    public static class Properties {
        public final static o000_2 WealthList = new o000_2(0, String.class, "wealthList", false, "WEALTH_LIST");
        public final static o000_2 CharmList = new o000_2(1, String.class, "charmList", false, "CHARM_LIST");
        public final static o000_2 NobleLevelList = new o000_2(2, String.class, "nobleLevelList", false, "NOBLE_LEVEL_LIST");
    }

}
