/*
 * Maps each GiftWallItemBean to one row of the GiftWallDb table through greenDAO, storing its
 * three gift lists as text columns. On writes, bindValues turns each non-null list into a string
 * with that column's converter and binds it by position. On reads, readEntity turns each non-null
 * column string back into a list with the same kind of converter. The table has no key column, so
 * the key hooks return null or false and rows cannot be fetched by key. The create statement, the
 * Properties ordinals, the bind positions and the cursor offsets all follow one column order.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GiftWallItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GiftWallDb".
 */
public class GiftWallItemBeanDao extends AbstractDao<GiftWallItemBean, Void> {

    public static final String TABLENAME = "GiftWallDb";

    /**
     * Column properties of entity GiftWallItemBean.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It is also the cursor offset added in
         * readEntity and one less than the bind position; the type is String because each list is
         * stored as text.
         */
        public final static Property BaseGiftList = new Property(0, String.class, "baseGiftList", false, "BASE_GIFT_LIST");
        public final static Property NotifyGiftList = new Property(1, String.class, "notifyGiftList", false, "NOTIFY_GIFT_LIST");
        public final static Property HighGiftList = new Property(2, String.class, "highGiftList", false, "HIGH_GIFT_LIST");
    }

    /**
     * One converter per list column, used in bindValues to turn the list into text and in
     * readEntity to turn the text back into a list.
     */
    private final GiftWallItemBean.GiftWallListConverter baseGiftListConverter = new GiftWallItemBean.GiftWallListConverter();
    private final GiftWallItemBean.GiftWallListConverter notifyGiftListConverter = new GiftWallItemBean.GiftWallListConverter();
    private final GiftWallItemBean.GiftWallListConverter highGiftListConverter = new GiftWallItemBean.GiftWallListConverter();

    public GiftWallItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftWallItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is nullable TEXT with no primary key, so duplicate rows are allowed and a
        // null list is stored as SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftWallDb\" (" +
                "\"BASE_GIFT_LIST\" TEXT," + // 0: baseGiftList
                "\"NOTIFY_GIFT_LIST\" TEXT," + // 1: notifyGiftList
                "\"HIGH_GIFT_LIST\" TEXT);"); // 2: highGiftList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftWallDb\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to a database statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, GiftWallItemBean entity) {
        // Clearing first matters if the statement is reused: a null list is skipped below, and
        // without the clear its position would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        List<GiftWallItemBean.GiftWallItemData> baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            // Bind positions start at 1, so ordinal 0 binds at 1, and highGiftList, at ordinal 2,
            // binds at 3.
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }
 
        List<GiftWallItemBean.GiftWallItemData> notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }
 
        List<GiftWallItemBean.GiftWallItemData> highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    /** Binds the entity's columns to a SQLite statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftWallItemBean entity) {
        // This overload must stay the same as the DatabaseStatement overload above, with the same
        // positions and null checks.
        stmt.clearBindings();

        List<GiftWallItemBean.GiftWallItemData> baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }
 
        List<GiftWallItemBean.GiftWallItemData> notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }
 
        List<GiftWallItemBean.GiftWallItemData> highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    /** The table has no key column. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** Reads a new entity from the cursor, starting at the given column offset. */
    @Override
    public GiftWallItemBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 3 baseGiftList comes from column
        // 3 and highGiftList from column 5. An SQL NULL gives a null list without calling the
        // converter.
        GiftWallItemBean entity = new GiftWallItemBean(
            cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // baseGiftList
            cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // notifyGiftList
            cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // highGiftList
        );
        return entity;
    }
     
    /** Reads the cursor's columns into an existing entity, starting at the given column offset. */
    @Override
    public void readEntity(Cursor cursor, GiftWallItemBean entity, int offset) {
        // Overwrites the given entity's fields, setting a field to null when its column is NULL
        // rather than keeping the old value.
        entity.setBaseGiftList(cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setNotifyGiftList(cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setHighGiftList(cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** No key is updated after an insert. */
    @Override
    public final Void updateKeyAfterInsert(GiftWallItemBean entity, long rowId) {
        // With no key field, the row id from the insert is ignored and nothing is written back to
        // the entity.
        return null;
    }
    
    /** The entity has no key. */
    @Override
    public Void getKey(GiftWallItemBean entity) {
        return null;
    }

    /** Entities of this table may be updated. */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** The entity never has a key. */
    @Override
    public boolean hasKey(GiftWallItemBean entity) {
        return false;
    }
}
