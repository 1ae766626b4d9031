/*
 * Persists PolicyItemBean rows in PolicyDB, the only one of these tables with a primary key. The
 * id maps to SQLite's autoincrement _id column. An insert with a null id lets SQLite choose the
 * key, updateKeyAfterInsert copies it back into the entity, and getKey and hasKey then read it
 * from the id field. The show flag is stored as 1 or 0.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.PolicyItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PolicyDB".
 */
public class PolicyItemBeanDao extends AbstractDao<PolicyItemBean, Long> {

    public static final String TABLENAME = "PolicyDB";

    /**
     * Column properties of entity PolicyItemBean.
     */
    public static class Properties {
        public final static Property Contents = new Property(0, String.class, "contents", false, "CONTENTS");
        public final static Property Show = new Property(1, boolean.class, "show", false, "SHOW");
        /**
         * The true flag marks id as the primary key, and its column name "_id" differs from the
         * field name.
         */
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
    }


    public PolicyItemBeanDao(DaoConfig config) {
        super(config);
    }

    public PolicyItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PolicyDB\" (" +
                "\"CONTENTS\" TEXT," + // 0: contents
                "\"SHOW\" INTEGER NOT NULL," + // 1: show
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 2: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PolicyDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PolicyItemBean entity) {
        stmt.clearBindings();
        String contents = entity.contents;
        if (contents != null) {
            stmt.bindString(1, contents);
        }
        stmt.bindLong(2, entity.show ? 1L : 0L);
        // A null id is left unbound so SQLite assigns the key on insert. An id that is already set
        // is written as given.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PolicyItemBean entity) {
        stmt.clearBindings();
        String contents = entity.contents;
        if (contents != null) {
            stmt.bindString(1, contents);
        }
        stmt.bindLong(2, entity.show ? 1L : 0L);
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at cursor offset 2, after contents and show, which matches its Property
        // ordinal.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    public PolicyItemBean readEntity(Cursor cursor, int offset) {
        PolicyItemBean entity = new PolicyItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PolicyItemBean entity, int offset) {
        entity.contents = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // Any non-zero value means shown, so a stored 1 reads as true.
        entity.show = cursor.getShort(offset + 1) != 0;
        entity.id = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    public final Long updateKeyAfterInsert(PolicyItemBean entity, long rowId) {
        // Example: inserting an entity with a null id that SQLite stores as row 7 sets entity.id
        // to 7 and returns 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PolicyItemBean entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(PolicyItemBean entity) {
        // Only a non-null id counts as a key, and the entity passed in must itself be non-null.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
