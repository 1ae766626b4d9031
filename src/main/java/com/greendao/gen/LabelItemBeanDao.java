/*
 * Maps LabelItemBean objects, each made of three optional strings, to the LabelItemDB table.
 * bindValues writes id, labelIcon and labelName to parameters 1 to 3. readEntity reads them from
 * cursor columns offset to offset + 2. The table declares no primary key, so the key methods
 * return null or false. The ID column is an ordinary nullable text column that need not be unique.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.LabelItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 标签列表
 */
public class LabelItemBeanDao extends AbstractDao<LabelItemBean, Void> {

    public static final String TABLENAME = "LabelItemDB";


    /**
     * All three columns are plain TEXT with no NOT NULL or PRIMARY KEY, so rows may repeat and any
     * field may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LabelItemDB\" (" +
                "\"ID\" TEXT," +
                "\"LABEL_ICON\" TEXT," +
                "\"LABEL_NAME\" TEXT);");
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LabelItemDB\"";
        db.execSQL(sql);
    }


    public LabelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public LabelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The key type is Void, so nothing is read from the cursor and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }


    /**
     * Always false, since the entity's id is not declared as a key.
     */
    @Override
    public boolean hasKey(LabelItemBean entity) {
        return false;
    }


    /**
     * Parameter n matches column n of createTable, counting from 1. Each null string is skipped,
     * and the earlier clearBindings leaves its parameter NULL rather than holding a value from an
     * earlier entity.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LabelItemBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String labelIcon = entity.getLabelIcon();
        if (labelIcon != null) {
            stmt.bindString(2, labelIcon);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    /**
     * Same binding for the DatabaseStatement form; both need to change together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LabelItemBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String labelIcon = entity.getLabelIcon();
        if (labelIcon != null) {
            stmt.bindString(2, labelIcon);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    @Override
    public Void getKey(LabelItemBean entity) {
        return null;
    }

    /**
     * Column n is read at offset + n, so with offset 0 labelName comes from column 2. NULL columns
     * become null fields.
     */
    @Override
    public LabelItemBean readEntity(Cursor cursor, int offset) {
        LabelItemBean entity = new LabelItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelIcon
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // labelName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LabelItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabelIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public final Void updateKeyAfterInsert(LabelItemBean entity, long rowId) {
        return null;
    }

    /**
     * Id is flagged as not a primary key, matching the schema.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property LabelIcon = new Property(1, String.class, "labelIcon", false, "LABEL_ICON");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
    }

}
