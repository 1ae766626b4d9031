package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.LabelItemBean;

import dao.DaoSession;

import o0o00oOO.o0000O00_2;
import o0o00oOO.o000_2;

import o0o00ooo.o00O000_2;
import o0o00ooo.o00O00_2;

import o0o0O00.o00000O0_2;

/**
 * 标签列表
 */
public class LabelItemBeanDao extends o0000O00_2<LabelItemBean, Void> {

    /**
     * No primary key, so identical rows and repeated ids are all kept, and every column accepts
     * NULL.
     */
    public static final String TABLENAME = "LabelItemDB";


    public static void createTable(o00O000_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This order sets bind indexes 1 to 3, cursor offsets 0 to 2 and the Properties ordinals.
        db.OooO0O0("CREATE TABLE " + constraint + "\"LabelItemDB\" (" +
                "\"ID\" TEXT," +
                "\"LABEL_ICON\" TEXT," +
                "\"LABEL_NAME\" TEXT);");
    }


    public static void dropTable(o00O000_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LabelItemDB\"";
        db.OooO0O0(sql);
    }


    public LabelItemBeanDao(o00000O0_2 config) {
        super(config);
    }

    public LabelItemBeanDao(o00000O0_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean Oooo() {
        return true;
    }

    /**
     * No key column exists, so no key can be read from a row.
     */
    @Override
    public Void Oooooo(Cursor cursor, int offset) {
        return null;
    }


    /**
     * Always false, because entities here never carry a key.
     */
    @Override
    public boolean OooOooo(LabelItemBean entity) {
        return false;
    }


    @Override
    public final void OooO0Oo(SQLiteStatement stmt, LabelItemBean entity) {
        // Clearing bindings first makes any null field go in as NULL rather than a value left from
        // the last entity.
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
    public final void OooO0o0(o00O00_2 stmt, LabelItemBean entity) {
        stmt.OooO0oO();

        String id = entity.getId();
        if (id != null) {
            stmt.OooO0O0(1, id);
        }

        String labelIcon = entity.getLabelIcon();
        if (labelIcon != null) {
            stmt.OooO0O0(2, labelIcon);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.OooO0O0(3, labelName);
        }
    }

    @Override
    public Void OooOo0O(LabelItemBean entity) {
        return null;
    }

    /**
     * Any of the three fields may come back null, since no column is NOT NULL.
     */
    @Override
    public LabelItemBean OooooOo(Cursor cursor, int offset) {
        LabelItemBean entity = new LabelItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelIcon
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // labelName
        );
        return entity;
    }

    @Override
    public void Oooooo0(Cursor cursor, LabelItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabelIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * rowId is dropped because this table has no key.
     */
    @Override
    public final Void o00oO0O(LabelItemBean entity, long rowId) {
        return null;
    }

    public static class Properties {
        public final static o000_2 Id = new o000_2(0, String.class, "id", false, "ID");
        public final static o000_2 LabelIcon = new o000_2(1, String.class, "labelIcon", false, "LABEL_ICON");
        public final static o000_2 LabelName = new o000_2(2, String.class, "labelName", false, "LABEL_NAME");
    }

}
