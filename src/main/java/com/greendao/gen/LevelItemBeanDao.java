/*
 * Stores LevelItemBean objects in the LevelListDB table as three TEXT columns, each holding one
 * list of LevelContentBean. On write, bindValues turns each non-null list into a string through
 * its own LevelListConverter and binds it to parameter 1, 2 or 3. On read, readEntity passes each
 * non-null column string back through the matching converter. The text form is whatever
 * LevelListConverter produces. The table has no key, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.LevelItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 等级设置信息
 */
public class LevelItemBeanDao extends AbstractDao<LevelItemBean, Void> {

    public static final String TABLENAME = "LevelListDB";


    /**
     * Each list takes up a single TEXT column, and any of the three may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LevelListDB\" (" +
                "\"WEALTH_LIST\" TEXT," +
                "\"CHARM_LIST\" TEXT," +
                "\"NOBLE_LEVEL_LIST\" TEXT);");
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LevelListDB\"";
        db.execSQL(sql);
    }


    public LevelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public LevelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * There is one converter per column, created when the DAO is constructed, so each exists
     * before any bindValues or readEntity call. The same converter handles its column in both
     * directions.
     */
    private final LevelItemBean.LevelListConverter wealthListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter charmListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter nobleLevelListConverter = new LevelItemBean.LevelListConverter();

    @Override
    public boolean hasKey(LevelItemBean entity) {
        return false;
    }


    /**
     * Null lists are never passed to a converter. Their parameter stays NULL after clearBindings,
     * so a null list is stored as NULL and read back as null.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LevelItemBean entity) {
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

    /**
     * Same as the SQLiteStatement version; the two must bind the same columns through the same
     * converters.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LevelItemBean entity) {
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
    public Void getKey(LevelItemBean entity) {
        return null;
    }

    /**
     * List n is read from cursor column offset + n; with offset 0, nobleLevelList comes from
     * column 2. isNull is checked before conversion, so each converter only receives non-null
     * strings.
     */
    @Override
    public LevelItemBean readEntity(Cursor cursor, int offset) {
        LevelItemBean entity = new LevelItemBean(
                cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // wealthList
                cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // charmList
                cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // nobleLevelList
        );
        return entity;
    }

    /**
     * Refills an existing entity, using the same column order and converters as the constructor
     * version above.
     */
    @Override
    public void readEntity(Cursor cursor, LevelItemBean entity, int offset) {
        entity.setWealthList(cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCharmList(cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setNobleLevelList(cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    public final Void updateKeyAfterInsert(LevelItemBean entity, long rowId) {
        return null;
    }

    /**
     * Each Property is typed String.class because every list is held in the database as text, not
     * in its Java list form.
     */
    public static class Properties {
        public final static Property WealthList = new Property(0, String.class, "wealthList", false, "WEALTH_LIST");
        public final static Property CharmList = new Property(1, String.class, "charmList", false, "CHARM_LIST");
        public final static Property NobleLevelList = new Property(2, String.class, "nobleLevelList", false, "NOBLE_LEVEL_LIST");
    }

}
