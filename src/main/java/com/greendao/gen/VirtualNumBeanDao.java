/*
 * Saves VirtualNumBean objects in VirtualNumDB, a table with a single TEXT column that holds the
 * entity's list of strings. SegmentTagsConverter turns the list into one string in bindValues and
 * back into a list in readEntity. A null list is stored as NULL and read back as null without the
 * converter being used. The table has no key, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.VirtualNumBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VirtualNumDB".
 */
public class VirtualNumBeanDao extends AbstractDao<VirtualNumBean, Void> {

    public static final String TABLENAME = "VirtualNumDB";

    /**
     * Column properties of entity VirtualNumBean.
     */
    public static class Properties {
        /**
         * The only property; ordinal 0 means bind index 1 and cursor offset + 0.
         */
        public final static Property SegmentTags = new Property(0, String.class, "segmentTags", false, "SEGMENT_TAGS");
    }

    /**
     * A single converter serves both writing and reading.
     */
    private final VirtualNumBean.SegmentTagsConverter segmentTagsConverter = new VirtualNumBean.SegmentTagsConverter();

    public VirtualNumBeanDao(DaoConfig config) {
        super(config);
    }

    public VirtualNumBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column has no constraint, so repeated inserts of the same list each add a row.
        db.execSQL("CREATE TABLE " + constraint + "\"VirtualNumDB\" (" +
                "\"SEGMENT_TAGS\" TEXT);"); // 0: segmentTags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VirtualNumDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VirtualNumBean entity) {
        // Clearing matters because a null list skips the bind, and the single parameter must then
        // be NULL rather than the previous list's string.
        stmt.clearBindings();
        List<String> segmentTags = entity.segmentTags;
        if (segmentTags != null) {
            stmt.bindString(1, segmentTagsConverter.convertToDatabaseValue(segmentTags));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VirtualNumBean entity) {
        // Mirrors the DatabaseStatement overload; keep both identical.
        stmt.clearBindings();
        List<String> segmentTags = entity.segmentTags;
        if (segmentTags != null) {
            stmt.bindString(1, segmentTagsConverter.convertToDatabaseValue(segmentTags));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public VirtualNumBean readEntity(Cursor cursor, int offset) {
        VirtualNumBean entity = new VirtualNumBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VirtualNumBean entity, int offset) {
        // With offset 2, for example, the tag text is read from column 2.
        entity.segmentTags = cursor.isNull(offset + 0) ? null : segmentTagsConverter.convertToEntityProperty(cursor.getString(offset + 0));
    }

    @Override
    public final Void updateKeyAfterInsert(VirtualNumBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(VirtualNumBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(VirtualNumBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert, which does nothing here.
        return true;
    }
}
