/*
 * Stores UpgradeInfoItem objects in UpgradeInfoDB, which has three nullable TEXT columns and two
 * int fields in NOT NULL INTEGER columns, all read and written through the entity's public fields.
 * bindValues always binds the two ints and skips null strings, leaving those columns NULL.
 * readEntity reads the ints directly and maps SQL NULL text back to null. There is no key column,
 * so nothing identifies a row to the base class and the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.UpgradeInfoItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UpgradeInfoDB".
 */
public class UpgradeInfoItemDao extends AbstractDao<UpgradeInfoItem, Void> {

    public static final String TABLENAME = "UpgradeInfoDB";

    /**
     * Column properties of entity UpgradeInfoItem.
     */
    public static class Properties {
        public final static Property AppUrl = new Property(0, String.class, "appUrl", false, "APP_URL");
        /**
         * An int, so never null; it is bound with bindLong and read with getInt.
         */
        public final static Property VersionCode = new Property(1, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionDesc = new Property(2, String.class, "versionDesc", false, "VERSION_DESC");
        public final static Property VersionName = new Property(3, String.class, "versionName", false, "VERSION_NAME");
        /**
         * Same rule as VERSION_CODE: a primitive field in a NOT NULL column.
         */
        public final static Property VersionState = new Property(4, int.class, "versionState", false, "VERSION_STATE");
    }


    public UpgradeInfoItemDao(DaoConfig config) {
        super(config);
    }

    public UpgradeInfoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the bind indices 1 to 5 and the cursor offsets + 0 to + 4
        // used below.
        db.execSQL("CREATE TABLE " + constraint + "\"UpgradeInfoDB\" (" +
                "\"APP_URL\" TEXT," + // 0: appUrl
                "\"VERSION_CODE\" INTEGER NOT NULL," + // 1: versionCode
                "\"VERSION_DESC\" TEXT," + // 2: versionDesc
                "\"VERSION_NAME\" TEXT," + // 3: versionName
                "\"VERSION_STATE\" INTEGER NOT NULL);"); // 4: versionState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UpgradeInfoDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UpgradeInfoItem entity) {
        // Needed because null strings skip their bind and must not inherit values from the
        // previous entity.
        stmt.clearBindings();
        String appUrl = entity.appUrl;
        if (appUrl != null) {
            stmt.bindString(1, appUrl);
        }
        // versionCode is widened from int to long; for example, 42 is stored as INTEGER 42.
        stmt.bindLong(2, entity.versionCode);
        String versionDesc = entity.versionDesc;
        if (versionDesc != null) {
            stmt.bindString(3, versionDesc);
        }
        String versionName = entity.versionName;
        if (versionName != null) {
            stmt.bindString(4, versionName);
        }
        // Always bound, even when it is 0.
        stmt.bindLong(5, entity.versionState);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UpgradeInfoItem entity) {
        // Same binding as the DatabaseStatement overload; both must stay in step.
        stmt.clearBindings();
        String appUrl = entity.appUrl;
        if (appUrl != null) {
            stmt.bindString(1, appUrl);
        }
        stmt.bindLong(2, entity.versionCode);
        String versionDesc = entity.versionDesc;
        if (versionDesc != null) {
            stmt.bindString(3, versionDesc);
        }
        String versionName = entity.versionName;
        if (versionName != null) {
            stmt.bindString(4, versionName);
        }
        stmt.bindLong(5, entity.versionState);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public UpgradeInfoItem readEntity(Cursor cursor, int offset) {
        UpgradeInfoItem entity = new UpgradeInfoItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UpgradeInfoItem entity, int offset) {
        entity.appUrl = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // No null check, because the column is NOT NULL; the value is read at offset + 1.
        entity.versionCode = cursor.getInt(offset + 1);
        entity.versionDesc = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.versionName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // Read at offset + 4, the last of the five columns.
        entity.versionState = cursor.getInt(offset + 4);
    }

    @Override
    public final Void updateKeyAfterInsert(UpgradeInfoItem entity, long rowId) {
        // The row id from the insert is dropped, since entities carry no id.
        return null;
    }

    @Override
    public Void getKey(UpgradeInfoItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(UpgradeInfoItem entity) {
        // The table is keyless, so this is always false.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
