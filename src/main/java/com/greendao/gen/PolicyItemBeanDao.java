package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.PolicyItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PolicyDB".
 */
public class PolicyItemBeanDao extends AbstractDao<PolicyItemBean, Void> {

    public static final String TABLENAME = "PolicyDB";

    /**
     * Column properties of entity PolicyItemBean.
     */
    public static class Properties {
        public final static Property Contents = new Property(0, String.class, "contents", false, "CONTENTS");
        public final static Property Show = new Property(1, boolean.class, "show", false, "SHOW");
    }


    public PolicyItemBeanDao(DaoConfig config) {
        super(config);
    }

    public PolicyItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PolicyDB\" (" +
                "\"CONTENTS\" TEXT," + // 0: contents
                "\"SHOW\" INTEGER NOT NULL);"); // 1: show
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PolicyDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PolicyItemBean entity) {
        stmt.clearBindings();
        String contents = entity.contents;
        if (contents != null) {
            stmt.bindString(1, contents);
        }
        stmt.bindLong(2, entity.show ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PolicyItemBean entity) {
        stmt.clearBindings();
        String contents = entity.contents;
        if (contents != null) {
            stmt.bindString(1, contents);
        }
        stmt.bindLong(2, entity.show ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public PolicyItemBean readEntity(Cursor cursor, int offset) {
        PolicyItemBean entity = new PolicyItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PolicyItemBean entity, int offset) {
        entity.contents = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.show = cursor.getShort(offset + 1) != 0;
    }

    @Override
    public final Void updateKeyAfterInsert(PolicyItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(PolicyItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PolicyItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
