/*
 * Maps BackgroundItemBean objects to rows of the BackgroundListDB table and back, keeping three
 * lists of BackgroundContentBean each as one TEXT column. bindValues converts every non-null list
 * to a string with its column's BackListConverter and binds it at slots 1 to 3. readEntity
 * reverses this, turning each non-NULL column string back into a list with the same converter.
 * Column order, Property ordinals, bind indexes and cursor offsets have to line up. There is no
 * primary key, so key-related methods answer null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.BackgroundItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BackgroundListDB".
 */
public class BackgroundItemBeanDao extends AbstractDao<BackgroundItemBean, Void> {

    /**
     * Must match the quoted name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "BackgroundListDB";

    /**
     * Properties of entity BackgroundItemBean.
     */
    public static class Properties {
        /**
         * Ordinals 0, 1 and 2 give the column order; ordinal n is read at cursor offset+n and
         * bound at statement index n+1. All three are String because the lists are kept as
         * converted text.
         */
        public final static Property SplashBackList = new Property(0, String.class, "splashBackList", false,
                "SPLASH_BACK_LIST");
        public final static Property RoomBgList = new Property(1, String.class, "roomBgList", false,
                "ROOM_BG_LIST");
        public final static Property UserDetailBackList = new Property(2, String.class,
                "userDetailBackList", false, "USER_DETAIL_BACK_LIST");
    }

    /**
     * Each list column has its own converter, shared by the write path in bindValues and the read
     * path in readEntity.
     */
    private final BackgroundItemBean.BackListConverter splashBackListConverter =
            new BackgroundItemBean.BackListConverter();
    private final BackgroundItemBean.BackListConverter roomBgListConverter =
            new BackgroundItemBean.BackListConverter();
    private final BackgroundItemBean.BackListConverter userDetailBackListConverter =
            new BackgroundItemBean.BackListConverter();

    /**
     * Builds the DAO without a DaoSession; the next constructor also hands a session to the base
     * class.
     */
    public BackgroundItemBeanDao(DaoConfig config) {
        super(config);
    }

    public BackgroundItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, which leaves an existing table
        // untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three columns accept NULL, which is what a null list produces in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"BackgroundListDB\" (" +
                "\"SPLASH_BACK_LIST\" TEXT," + // 0: splashBackList
                "\"ROOM_BG_LIST\" TEXT," + // 1: roomBgList
                "\"USER_DETAIL_BACK_LIST\" TEXT);"); // 2: userDetailBackList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BackgroundListDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BackgroundItemBean entity) {
        // Clears all slots to NULL so that a list skipped below as null cannot inherit a value
        // bound for an earlier entity on a reused statement.
        stmt.clearBindings();

        // Only a non-null list is converted and bound; an empty list still goes through the
        // converter and is stored as its string.
        List<BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }

        List<BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }

        List<BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement; both must bind the
     * same slots the same way.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BackgroundItemBean entity) {
        stmt.clearBindings();

        List<BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }

        List<BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }

        List<BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

    /**
     * The key type is Void, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public BackgroundItemBean readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor; with offset 0 the lists
        // come from columns 0, 1 and 2. A NULL column gives a null list and skips the converter.
        BackgroundItemBean entity = new BackgroundItemBean(
                cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // splashBackList
                cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomBgList
                cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // userDetailBackList
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BackgroundItemBean entity, int offset) {
        // Updates an existing entity in place using the same mapping and null rules as the
        // constructor-based readEntity.
        entity.setSplashBackList(cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomBgList(cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserDetailBackList(cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(BackgroundItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(BackgroundItemBean entity) {
        // Without a key, getKey is always null and hasKey always false, so no single row can be
        // addressed through them.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BackgroundItemBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true on every call, independent of the missing key.
        return true;
    }

}
