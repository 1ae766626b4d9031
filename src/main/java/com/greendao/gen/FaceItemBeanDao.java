/*
 * Maps FaceItemBean objects to rows of the FaceDB table and back. Three plain string properties
 * are stored and read directly, while the list of FaceResourceInfo is turned into a single string
 * by a FaceConverter on write and parsed back by the same converter on read. Column positions,
 * Property ordinals, bind slots and cursor offsets must agree. The table has no primary key, so
 * the key methods return only null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.FaceItemBean;
import com.telvavan.yindui.common.bean.FaceResourceInfo;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FaceDB".
 */
public class FaceItemBeanDao extends AbstractDao<FaceItemBean, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FaceDB";

    /**
     * Properties of entity FaceItemBean.
     */
    public static class Properties {
        /**
         * Ordinal 0 means NAME is cursor column offset+0 and statement slot 1; the same shift by
         * one holds for ICON, DESCRIPTION and FACE_RESOURCE_INFO_LIST.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(2, String.class, "description", false,
                "DESCRIPTION");
        public final static Property FaceResourceInfoList = new Property(3, String.class,
                "faceResourceInfoList", false, "FACE_RESOURCE_INFO_LIST");
    }

    /**
     * Used only for the list column; the three string columns need no conversion.
     */
    private final FaceItemBean.FaceConverter faceResourceInfoListConverter = new FaceItemBean.FaceConverter();

    /**
     * Creates the DAO without a DaoSession; the second constructor also passes one to the base
     * class.
     */
    public FaceItemBeanDao(DaoConfig config) {
        super(config);
    }

    public FaceItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns the statement into CREATE TABLE IF NOT EXISTS, so an existing
        // table is left alone instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column allows NULL, matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"FaceDB\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"ICON\" TEXT," + // 1: icon
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"FACE_RESOURCE_INFO_LIST\" TEXT);"); // 3: faceResourceInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FaceDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FaceItemBean entity) {
        // Resets every slot to NULL so that a field skipped as null does not keep a value bound
        // for an earlier entity on a reused statement.
        stmt.clearBindings();

        // A null string leaves slot 1 NULL; an empty string is bound as an empty string, so the
        // two stay distinct in the row.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        // The list is the only field that goes through a converter; an empty list is still
        // converted and stored, while a null list leaves slot 4 NULL.
        List<FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        if (faceResourceInfoList != null) {
            stmt.bindString(4, faceResourceInfoListConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, on an Android SQLiteStatement; the two must
     * stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FaceItemBean entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        List<FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        if (faceResourceInfoList != null) {
            stmt.bindString(4, faceResourceInfoListConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    /**
     * The key type is Void, so null comes back for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public FaceItemBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the entity's first column; with offset 2, name is column 2
        // and the resource list column 5. NULL columns give null fields, and only the list column
        // calls the converter.
        FaceItemBean entity = new FaceItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
                cursor.isNull(offset + 3) ? null : faceResourceInfoListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // faceResourceInfoList
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaceItemBean entity, int offset) {
        // Refills an existing entity in place with the same mapping and null handling as the
        // constructor-based readEntity.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaceResourceInfoList(cursor.isNull(offset + 3) ? null : faceResourceInfoListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(FaceItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(FaceItemBean entity) {
        // With no key, getKey returns null for every entity, so none can be told apart by key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FaceItemBean entity) {
        // Returns false for every entity, in line with getKey.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true on every call, independent of the missing key.
        return true;
    }

}
