/*
 * Maps SongInfo objects to the SongInfo table, whose first column, _id, is an autoincrement
 * primary key backing the entity's Long id. bindValues leaves the id unbound when it is null so
 * that SQLite assigns one, and updateKeyAfterInsert then copies the new row id back into the
 * entity. readKey, getKey and hasKey give that id to the base class for key-based loads, updates
 * and deletes. readEntity fills all five fields from a cursor row and guards the nullable text
 * columns against SQL NULL.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SongInfo".
 */
public class SongInfoDao extends AbstractDao<SongInfo, Long> {

    public static final String TABLENAME = "SongInfo";

    /**
     * Column properties of entity SongInfo.
     */
    public static class Properties {
        /**
         * The true flag marks this property as the primary key. It maps to column _id at position
         * 0, which readKey reads at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Singer = new Property(2, String.class, "singer", false, "SINGER");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * userId is an int, so USER_ID is NOT NULL and is always bound.
         */
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
    }


    public SongInfoDao(DaoConfig config) {
        super(config);
    }

    public SongInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SongInfo\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SINGER\" TEXT," + // 2: singer
                "\"PATH\" TEXT," + // 3: path
                "\"USER_ID\" INTEGER NOT NULL);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SongInfo\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SongInfo entity) {
        stmt.clearBindings();
        // A null id leaves parameter 1 as NULL, which for an INTEGER PRIMARY KEY makes SQLite
        // assign the next row id. An id that is already set, for example 7, is written as it is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // Always bound, with the int widened to long.
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SongInfo entity) {
        stmt.clearBindings();
        // Same binding as the DatabaseStatement overload; keep both in step.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id column at offset + 0 and returns null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongInfo readEntity(Cursor cursor, int offset) {
        SongInfo entity = new SongInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSinger(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
    }

    @Override
    public final Long updateKeyAfterInsert(SongInfo entity, long rowId) {
        // After an insert with a null id, rowId is the id SQLite chose, for example 1 for the
        // first row of a fresh table. It is stored on the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongInfo entity) {
        // A null entity gives null here instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SongInfo entity) {
        // Unlike getKey, this requires a non-null entity. It returns true only once an id has been
        // set by the caller or assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
