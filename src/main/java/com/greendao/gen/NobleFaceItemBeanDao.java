/*
 * Stores NobleFaceItemBean rows in the NobleFaceDB table through greenDAO. The string fields go
 * straight to TEXT columns and the isNoble flag is written as 1 or 0. The bean's FaceConverter
 * serializes the FaceResourceInfo list into one TEXT value on write and parses it back on read.
 * Both bindValues overloads and readEntity rely on the column order set by createTable and
 * Properties. Entities carry no key, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.NobleFaceItemBean;
import com.telvavan.yindui.common.bean.FaceResourceInfo;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NobleFaceDB".
 */
public class NobleFaceItemBeanDao extends AbstractDao<NobleFaceItemBean, Void> {

    public static final String TABLENAME = "NobleFaceDB";

    /**
     * Column properties of entity NobleFaceItemBean.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property IsNoble = new Property(3, boolean.class, "isNoble", false, "IS_NOBLE");
        /**
         * Declared as String because the column holds the converter's text form, not the list
         * itself.
         */
        public final static Property FaceResourceInfoList = new Property(4, String.class, "faceResourceInfoList", false, "FACE_RESOURCE_INFO_LIST");
    }

    /**
     * Both bindValues and readEntity use this one converter to turn the list into its stored
     * string and back.
     */
    private final NobleFaceItemBean.FaceConverter faceResourceInfoListConverter = new NobleFaceItemBean.FaceConverter();

    public NobleFaceItemBeanDao(DaoConfig config) {
        super(config);
    }

    public NobleFaceItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_NOBLE is NOT NULL because a primitive boolean always has a value. The other columns
        // accept NULL for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"NobleFaceDB\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"ICON\" TEXT," + // 1: icon
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"IS_NOBLE\" INTEGER NOT NULL," + // 3: isNoble
                "\"FACE_RESOURCE_INFO_LIST\" TEXT);"); // 4: faceResourceInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NobleFaceDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NobleFaceItemBean entity) {
        // Clearing first means a null field leaves its slot NULL instead of keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();
        String name = entity.name;
        if (name != null) {
            stmt.bindString(1, name);
        }
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        String description = entity.description;
        if (description != null) {
            stmt.bindString(3, description);
        }
        // Written as an integer, so true becomes 1 and false becomes 0.
        stmt.bindLong(4, entity.isNoble ? 1L : 0L);
        List<FaceResourceInfo> faceResourceInfoList = entity.faceResourceInfoList;
        // A null list is skipped, which leaves column 5 NULL, so the converter only ever receives
        // a non-null list here.
        if (faceResourceInfoList != null) {
            stmt.bindString(5, faceResourceInfoListConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NobleFaceItemBean entity) {
        // Must stay identical to the DatabaseStatement overload, binding the same five slots in
        // the same order.
        stmt.clearBindings();
        String name = entity.name;
        if (name != null) {
            stmt.bindString(1, name);
        }
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        String description = entity.description;
        if (description != null) {
            stmt.bindString(3, description);
        }
        stmt.bindLong(4, entity.isNoble ? 1L : 0L);
        List<FaceResourceInfo> faceResourceInfoList = entity.faceResourceInfoList;
        if (faceResourceInfoList != null) {
            stmt.bindString(5, faceResourceInfoListConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public NobleFaceItemBean readEntity(Cursor cursor, int offset) {
        NobleFaceItemBean entity = new NobleFaceItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Cursor offsets are zero-based while the bind slots above are one-based, so the column at
     * cursor offset k is bind slot k+1.
     */
    @Override
    public void readEntity(Cursor cursor, NobleFaceItemBean entity, int offset) {
        entity.name = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.icon = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.description = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // Any non-zero value reads as true, so a stored 1 gives true and 0 gives false.
        entity.isNoble = cursor.getShort(offset + 3) != 0;
        // A NULL column yields a null list without calling the converter, matching the skip on
        // write.
        entity.faceResourceInfoList = cursor.isNull(offset + 4) ? null : faceResourceInfoListConverter.convertToEntityProperty(cursor.getString(offset + 4));
    }

    @Override
    public final Void updateKeyAfterInsert(NobleFaceItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(NobleFaceItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(NobleFaceItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
