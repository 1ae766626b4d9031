/*
 * Stores RoomRollUpdateItem objects in the RoomRollUpdateDB table as two nullable TEXT columns,
 * reading and writing through the entity's getters and setters. bindValues fills an insert
 * statement field by field, and readEntity rebuilds an entity from a cursor row. No converters are
 * involved: the strings go in and come out unchanged. There is no key column, so the key methods
 * return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.RoomRollUpdateItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RoomRollUpdateDB".
 */
public class RoomRollUpdateItemDao extends AbstractDao<RoomRollUpdateItem, Void> {

    public static final String TABLENAME = "RoomRollUpdateDB";

    /**
     * Column properties of entity RoomRollUpdateItem.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 give GOODS_ICO bind index 1 and cursor offset + 0, and GOODS_NAME bind
         * index 2 and offset + 1.
         */
        public final static Property GoodsIco = new Property(0, String.class, "goodsIco", false, "GOODS_ICO");
        public final static Property GoodsName = new Property(1, String.class, "goodsName", false, "GOODS_NAME");
    }


    public RoomRollUpdateItemDao(DaoConfig config) {
        super(config);
    }

    public RoomRollUpdateItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both columns allow NULL, which matches the null checks in bindValues and readEntity.
        // There is no unique constraint, so inserting the same item twice leaves two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"RoomRollUpdateDB\" (" +
                "\"GOODS_ICO\" TEXT," + // 0: goodsIco
                "\"GOODS_NAME\" TEXT);"); // 1: goodsName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RoomRollUpdateDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RoomRollUpdateItem entity) {
        // The reset is needed because a null getter result skips binding, and that parameter must
        // fall back to NULL rather than keep the value from the last entity.
        stmt.clearBindings();
        String goodsIco = entity.getGoodsIco();
        if (goodsIco != null) {
            stmt.bindString(1, goodsIco);
        }
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(2, goodsName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoomRollUpdateItem entity) {
        // Mirrors the DatabaseStatement overload; keep the two identical so both statement paths
        // write the same columns.
        stmt.clearBindings();
        String goodsIco = entity.getGoodsIco();
        if (goodsIco != null) {
            stmt.bindString(1, goodsIco);
        }
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(2, goodsName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RoomRollUpdateItem readEntity(Cursor cursor, int offset) {
        // Builds a fresh instance and delegates, so both readEntity overloads share one column
        // mapping.
        RoomRollUpdateItem entity = new RoomRollUpdateItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomRollUpdateItem entity, int offset) {
        // The isNull guard keeps a SQL NULL as a Java null instead of depending on what getString
        // returns for NULL.
        entity.setGoodsIco(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGoodsName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(RoomRollUpdateItem entity, long rowId) {
        // There is no key to set, so the SQLite row id is ignored.
        return null;
    }

    @Override
    public Void getKey(RoomRollUpdateItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomRollUpdateItem entity) {
        // No entity in this table has a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert, which does nothing here.
        return true;
    }
}
