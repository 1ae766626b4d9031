/*
 * Maps FriendIceItemBean objects to rows of the FriendIceItemDB table and back. Three string
 * fields may be NULL and are checked before binding and reading, while four primitive fields
 * (three int, one long) sit in NOT NULL INTEGER columns and are always bound with bindLong and
 * read without a NULL check. Column order, Property ordinals, bind slots and cursor offsets must
 * agree across createTable, bindValues and both readEntity methods. The table has no primary key,
 * so the key methods return only null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.FriendIceItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FriendIceItemDB".
 */
public class FriendIceItemBeanDao extends AbstractDao<FriendIceItemBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FriendIceItemDB";

    /**
     * Properties of entity FriendIceItemBean.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset+n and bound at statement slot n+1; for example Time
         * at ordinal 3 is column offset+3 and slot 4.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Pic = new Property(1, String.class, "pic", false, "PIC");
        /**
         * Type, Time, State and ShowType use primitive classes, which is why their columns are NOT
         * NULL and their bindings carry no null check.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property ShowType = new Property(6, int.class, "showType", false, "SHOW_TYPE");
    }

    /**
     * Creates the DAO without a DaoSession; the second constructor also passes one to the base
     * class.
     */
    public FriendIceItemBeanDao(DaoConfig config) {
        super(config);
    }

    public FriendIceItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The INTEGER columns are declared NOT NULL; since bindValues always binds them, inserts
        // never leave them empty, while ID, PIC and TITLE may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FriendIceItemDB\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"PIC\" TEXT," + // 1: pic
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"STATE\" INTEGER NOT NULL ," + // 4: state
                "\"TITLE\" TEXT," + // 5: title
                "\"SHOW_TYPE\" INTEGER NOT NULL );"); // 6: showType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FriendIceItemDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FriendIceItemBean entity) {
        // Clears all slots to NULL so that a string skipped as null does not keep an earlier
        // entity's value on a reused statement.
        stmt.clearBindings();

        // A null id or pic leaves its slot NULL; an empty string is bound as it is.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(2, pic);
        }
        // int values widen to long for bindLong, so a type of -1 is stored as -1; time is already
        // a long and is bound unchanged.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getState());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        // showType goes to slot 7, the last column, SHOW_TYPE.
        stmt.bindLong(7, entity.getShowType());
    }

    /**
     * Binds exactly as the DatabaseStatement overload, on an Android SQLiteStatement; changes must
     * be made to both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FriendIceItemBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(2, pic);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTime());
        stmt.bindLong(5, entity.getState());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        stmt.bindLong(7, entity.getShowType());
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
    public FriendIceItemBean readEntity(Cursor cursor, int offset) {
        // offset is the index of the entity's first column in the cursor; with offset 0 the seven
        // values come from columns 0 to 6. Only the string columns are tested for NULL, since the
        // INTEGER columns are NOT NULL.
        FriendIceItemBean entity = new FriendIceItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pic
                cursor.getInt(offset + 2), // type
                cursor.getLong(offset + 3), // time
                cursor.getInt(offset + 4), // state
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
                cursor.getInt(offset + 6) // showType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendIceItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The primitive setters take the cursor values directly, with no NULL check, matching the
        // NOT NULL schema.
        entity.setType(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShowType(cursor.getInt(offset + 6));
    }

    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(FriendIceItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(FriendIceItemBean entity) {
        // With no key, getKey is null for every entity, so no single row can be addressed by key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FriendIceItemBean entity) {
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
