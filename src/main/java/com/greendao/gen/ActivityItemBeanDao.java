/*
 * Maps ActivityItemBean objects to rows of the ActivityDB table and back, storing each of the five
 * list properties as one TEXT column. On write, bindValues turns each non-null list into a string
 * through that column's converter and binds it to a 1-based statement slot. On read, readEntity
 * passes each non-null column string through the same converter to rebuild the list. The column
 * order in createTable, the Property ordinals, the bind indexes and the cursor offsets must all
 * agree. The table has no primary key, so the key methods return only null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.ActivityItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ActivityDB".
 */
public class ActivityItemBeanDao extends AbstractDao<ActivityItemBean, Void> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ActivityDB";

    /**
     * Properties of entity ActivityItemBean.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position counted from 0: HomeEnter at 0 is
         * read at cursor offset+0 and bound at statement index 1. None is marked as primary key
         * (fourth argument false), and all are typed String because the lists are stored as
         * converted text.
         */
        public final static Property HomeEnter = new Property(0, String.class, "homeEnter", false,
                "HOME_ENTER");
        public final static Property RoomHomeEnter = new Property(1, String.class, "roomHomeEnter", false,
                "ROOM_HOME_ENTER");
        public final static Property RoomFuncMenuEnter = new Property(2, String.class,
                "roomFuncMenuEnter", false, "ROOM_FUNC_MENU_ENTER");
        public final static Property RoomRoomBlessingBag = new Property(3, String.class,
                "roomRoomBlessingBag", false, "ROOM_ROOM_BLESSING_BAG");
        public final static Property RoomRoomWonderfulActivities = new Property(4, String.class,
                "roomRoomWonderfulActivities", false, "ROOM_ROOM_WONDERFUL_ACTIVITIES");
    }

    /**
     * One converter instance per list column; bindValues and readEntity use the same instance for
     * a given column, so a value written and the value parsed back pass through the same
     * conversion.
     */
    private final ActivityItemBean.ActivityItemConverter homeEnterConverter =
            new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomHomeEnterConverter =
            new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomFuncMenuEnterConverter =
            new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomRoomBlessingBagConverter =
            new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomRoomWonderfulActivitiesConverter =
            new ActivityItemBean.ActivityItemConverter();

    /**
     * This constructor attaches no DaoSession; the second one passes a session on to the base
     * class as well.
     */
    public ActivityItemBeanDao(DaoConfig config) {
        super(config);
    }

    public ActivityItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ActivityDB"
        // (...), so running it on a database that already holds the table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL, which matches bindValues leaving a slot unbound whenever a list
        // is null.
        db.execSQL("CREATE TABLE " + constraint + "\"ActivityDB\" (" +
                "\"HOME_ENTER\" TEXT," + // 0: homeEnter
                "\"ROOM_HOME_ENTER\" TEXT," + // 1: roomHomeEnter
                "\"ROOM_FUNC_MENU_ENTER\" TEXT," + // 2: roomFuncMenuEnter
                "\"ROOM_ROOM_BLESSING_BAG\" TEXT," + // 3: roomRoomBlessingBag
                "\"ROOM_ROOM_WONDERFUL_ACTIVITIES\" TEXT);"); // 4: roomRoomWonderfulActivities
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // the statement is DROP TABLE IF EXISTS "ActivityDB".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ActivityDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ActivityItemBean entity) {
        // Resets every slot to NULL first; a statement reused for several entities would otherwise
        // keep the previous entity's string in any slot this call skips because a list is null.
        stmt.clearBindings();

        // A null list is skipped and stays NULL in the row, while a non-null list, even an empty
        // one, is stored as whatever string the converter returns.
        List<ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        // Index 5 is the last slot and fills the fifth column, ROOM_ROOM_WONDERFUL_ACTIVITIES.
        List<ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on a plain Android
     * SQLiteStatement; the two must change together, or rows written through one path would read
     * back differently.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ActivityItemBean entity) {
        stmt.clearBindings();

        List<ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }
    }

    /**
     * The key type is Void, so there is no key column to read and null is returned for any row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public ActivityItemBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 homeEnter
        // comes from column 3 and roomRoomWonderfulActivities from column 7. A NULL column becomes
        // a null list without calling the converter; any other value is parsed by the converter
        // that wrote it.
        ActivityItemBean entity = new ActivityItemBean(
                cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)), // homeEnter
                cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomHomeEnter
                cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)), // roomFuncMenuEnter
                cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)), // roomRoomBlessingBag
                cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)) // roomRoomWonderfulActivities
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActivityItemBean entity, int offset) {
        // Fills an existing entity in place, with the same column mapping and null handling as the
        // constructor-based readEntity above.
        entity.setHomeEnter(cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomHomeEnter(cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setRoomFuncMenuEnter(cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setRoomRoomBlessingBag(cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setRoomRoomWonderfulActivities(cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ActivityItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(ActivityItemBean entity) {
        // With no key, getKey yields null and hasKey false for every entity, so nothing in this
        // class can single out one row of the table.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ActivityItemBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true on every call, independent of the missing key.
        return true;
    }

}
