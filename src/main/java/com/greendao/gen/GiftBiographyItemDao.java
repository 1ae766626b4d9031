/*
 * Stores GiftBiographyItem objects in the GiftBiographyDB table, one row per item with goods id,
 * lock level, lock description and lock count, through greenDAO's AbstractDao. createTable defines
 * the four columns, bindValues writes a bean into them in that order, and readEntity reads them
 * back from the same positions shifted by a cursor offset. Only the description may be null; the
 * three integer columns are NOT NULL. The table has no primary key, so the key methods report
 * none.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GiftBiographyItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 送礼物传记(锁礼物)
 */
public class GiftBiographyItemDao extends AbstractDao<GiftBiographyItem, Void> {

    public static final String TABLENAME = "GiftBiographyDB";

    /**
     * Properties of entity GiftBiographyItem.<br/>
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor positions relative to offset, and each bind index is the
         * ordinal plus one.
         */
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property LockLevel = new Property(1, int.class, "lockLevel", false, "LOCK_LEVEL");
        public final static Property LockDesc = new Property(2, String.class, "lockDesc", false, "LOCK_DESC");
        public final static Property LockNum = new Property(3, int.class, "lockNum", false, "LOCK_NUM");
    }


    public GiftBiographyItemDao(DaoConfig config) {
        super(config);
    }

    public GiftBiographyItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The integer columns are NOT NULL because their bean values are primitive ints that are
        // always bound; LOCK_DESC stays nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftBiographyDB\" (" + //
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"LOCK_LEVEL\" INTEGER NOT NULL ," + // 1: lockLevel
                "\"LOCK_DESC\" TEXT," + // 2: lockDesc
                "\"LOCK_NUM\" INTEGER NOT NULL );"); // 3: lockNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftBiographyDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftBiographyItem entity) {
        stmt.clearBindings();

        // Each int widens to long for bindLong; SQLite stores it as INTEGER and getInt reads it
        // back unchanged.
        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());

        // A null description is not bound, leaving index 3 as SQL NULL after clearBindings.
        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        stmt.bindLong(4, entity.getLockNum());
    }

    /**
     * Must bind the same four indexes as the DatabaseStatement bindValues.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftBiographyItem entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());

        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        stmt.bindLong(4, entity.getLockNum());
    }

    @Override
    public final Void updateKeyAfterInsert(GiftBiographyItem entity, long rowId) {
        // No key is derived from the SQLite rowid, so nothing is written back to the entity after
        // insert.
        return null;
    }

    @Override
    public Void getKey(GiftBiographyItem entity) {
        return null;
    }

    @Override
    public void readEntity(Cursor cursor, GiftBiographyItem entity, int offset) {
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setLockLevel(cursor.getInt(offset + 1));
        // NULL is mapped to null explicitly; the NOT NULL integer columns need no such check.
        entity.setLockDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockNum(cursor.getInt(offset + 3));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(GiftBiographyItem entity) {
        return false;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftBiographyItem readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 0, goodsId is column 0 and
        // lockNum column 3.
        GiftBiographyItem entity = new GiftBiographyItem( //
                cursor.getInt(offset + 0), // goodsId
                cursor.getInt(offset + 1), // lockLevel
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lockDesc
                cursor.getInt(offset + 3) // lockNum
        );
        return entity;
    }
}
