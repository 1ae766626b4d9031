/*
 * Maps RandomDoorItemBean to the four-column RandomDoorDB table through greenDAO. Every field is
 * read and written through the bean's getters and setters rather than directly. All columns are
 * nullable text, so null values are left unbound on write and come back as null on read. The
 * entity has no key, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.RandomDoorItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RandomDoorDB".
 */
public class RandomDoorItemBeanDao extends AbstractDao<RandomDoorItemBean, Void> {

    public static final String TABLENAME = "RandomDoorDB";

    /**
     * Column properties of entity RandomDoorItemBean.
     */
    public static class Properties {
        /**
         * DESC is an SQL keyword, and it works as a column name only because createTable wraps
         * every column name in double quotes.
         */
        public final static Property Desc = new Property(0, String.class, "desc", false, "DESC");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
    }


    public RandomDoorItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RandomDoorItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order desc, name, pic, tag must match the Property ordinals, the bind slots 1
        // to 4 and the cursor offsets 0 to 3.
        db.execSQL("CREATE TABLE " + constraint + "\"RandomDoorDB\" (" +
                "\"DESC\" TEXT," + // 0: desc
                "\"NAME\" TEXT," + // 1: name
                "\"PIC\" TEXT," + // 2: pic
                "\"TAG\" TEXT);"); // 3: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RandomDoorDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RandomDoorItemBean entity) {
        // Clearing removes values bound for an earlier entity, so a getter that returns null
        // leaves its slot NULL.
        stmt.clearBindings();
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(1, desc);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RandomDoorItemBean entity) {
        // Binds the same four slots in the same order as the DatabaseStatement overload, so a
        // change to one must also be made to the other.
        stmt.clearBindings();
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(1, desc);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RandomDoorItemBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it through the three-argument overload, so both read
        // paths share one mapping.
        RandomDoorItemBean entity = new RandomDoorItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RandomDoorItemBean entity, int offset) {
        // Each column is checked for NULL before getString, so the setter receives null for an
        // empty column.
        entity.setDesc(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Void updateKeyAfterInsert(RandomDoorItemBean entity, long rowId) {
        // There is nothing to write back because no field keeps the row id.
        return null;
    }

    @Override
    public Void getKey(RandomDoorItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RandomDoorItemBean entity) {
        // Always false, so no entity is ever treated as stored under a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
