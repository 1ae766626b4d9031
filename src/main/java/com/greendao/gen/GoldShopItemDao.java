/*
 * Maps GoldShopItem objects to rows of the SQLite table GoldShopDB through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes an entity's seventeen fields into
 * a prepared statement in column order, and the two readEntity methods read them back from a
 * cursor starting at a column offset. The Properties ordinals, the CREATE TABLE column list, the
 * bind positions and the cursor offsets all follow one order, so a column added or moved in one
 * place must change in all four. The entity has no primary key: the key type is Void, readKey,
 * getKey and updateKeyAfterInsert return null, and hasKey returns false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GoldShopItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means this DAO attaches no key value to a GoldShopItem.
 */
public class GoldShopItemDao extends AbstractDao<GoldShopItem, Void> {
    /**
     * Must equal the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "GoldShopDB";

    /**
     * Properties of entity GoldShopItem.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, its ordinal, Java type, field name, a primary-key flag
         * (false for every column here) and its column name. The ordinal equals the cursor offset
         * and is one less than the bind position.
         */
        public final static Property ConsumeGoodsId = new Property(0, int.class, "consumeGoodsId", false, "CONSUME_GOODS_ID");
        public final static Property ConsumeGoodsNum = new Property(1, int.class, "consumeGoodsNum", false, "CONSUME_GOODS_NUM");
        public final static Property ConsumeGoodsType = new Property(2, int.class, "consumeGoodsType", false, "CONSUME_GOODS_TYPE");
        public final static Property GoodsEndTime = new Property(3, long.class, "goodsEndTime", false, "GOODS_END_TIME");
        public final static Property GoodsExpireTime = new Property(4, long.class, "goodsExpireTime", false, "GOODS_EXPIRE_TIME");
        /**
         * The String properties are the only columns declared TEXT without NOT NULL, so only they
         * may hold NULL.
         */
        public final static Property GoodsGif = new Property(5, String.class, "goodsGif", false, "GOODS_GIF");
        public final static Property GoodsGrade = new Property(6, int.class, "goodsGrade", false, "GOODS_GRADE");
        public final static Property GoodsId = new Property(7, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(8, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsPic = new Property(9, String.class, "goodsPic", false, "GOODS_PIC");
        public final static Property GoodsShopId = new Property(10, int.class, "goodsShopId", false, "GOODS_SHOP_ID");
        public final static Property GoodsStartTime = new Property(11, long.class, "goodsStartTime", false, "GOODS_START_TIME");
        public final static Property GoodsSvg = new Property(12, String.class, "goodsSvg", false, "GOODS_SVG");
        public final static Property GoodsType = new Property(13, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property GoodsUpState = new Property(14, int.class, "goodsUpState", false, "GOODS_UP_STATE");
        public final static Property LabelId = new Property(15, String.class, "labelId", false, "LABEL_ID");
        public final static Property SortNum = new Property(16, int.class, "sortNum", false, "SORT_NUM");
    }


    public GoldShopItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao along with the config.
     */
    public GoldShopItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used by bindValues and readEntity. Numeric
        // fields are NOT NULL and there is no PRIMARY KEY clause.
        db.execSQL("CREATE TABLE " + constraint + "\"GoldShopDB\" (" +
                "\"CONSUME_GOODS_ID\" INTEGER NOT NULL ," + // 0: consumeGoodsId
                "\"CONSUME_GOODS_NUM\" INTEGER NOT NULL ," + // 1: consumeGoodsNum
                "\"CONSUME_GOODS_TYPE\" INTEGER NOT NULL ," + // 2: consumeGoodsType
                "\"GOODS_END_TIME\" INTEGER NOT NULL ," + // 3: goodsEndTime
                "\"GOODS_EXPIRE_TIME\" INTEGER NOT NULL ," + // 4: goodsExpireTime
                "\"GOODS_GIF\" TEXT," + // 5: goodsGif
                "\"GOODS_GRADE\" INTEGER NOT NULL ," + // 6: goodsGrade
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 7: goodsId
                "\"GOODS_NAME\" TEXT," + // 8: goodsName
                "\"GOODS_PIC\" TEXT," + // 9: goodsPic
                "\"GOODS_SHOP_ID\" INTEGER NOT NULL ," + // 10: goodsShopId
                "\"GOODS_START_TIME\" INTEGER NOT NULL ," + // 11: goodsStartTime
                "\"GOODS_SVG\" TEXT," + // 12: goodsSvg
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 13: goodsType
                "\"GOODS_UP_STATE\" INTEGER NOT NULL ," + // 14: goodsUpState
                "\"LABEL_ID\" TEXT," + // 15: labelId
                "\"SORT_NUM\" INTEGER NOT NULL );"); // 16: sortNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "GoldShopDB", which does not fail
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoldShopDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GoldShopItem entity) {
        // Clearing first matters because null strings are skipped below. Without it, a reused
        // statement would keep the previous entity's value at that position instead of binding
        // NULL.
        stmt.clearBindings();
        // SQLite bind positions start at 1, so ordinal 0 (consumeGoodsId) binds at position 1.
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
        // The long time fields are bound with bindLong like the int fields, so no value is
        // narrowed.
        stmt.bindLong(4, entity.getGoodsEndTime());
        stmt.bindLong(5, entity.getGoodsExpireTime());
 
        // A null goodsGif is left unbound, which after clearBindings stores NULL in GOODS_GIF.
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            stmt.bindString(6, goodsGif);
        }
        stmt.bindLong(7, entity.getGoodsGrade());
        stmt.bindLong(8, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(9, goodsName);
        }
 
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            stmt.bindString(10, goodsPic);
        }
        stmt.bindLong(11, entity.getGoodsShopId());
        stmt.bindLong(12, entity.getGoodsStartTime());
 
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            stmt.bindString(13, goodsSvg);
        }
        stmt.bindLong(14, entity.getGoodsType());
        stmt.bindLong(15, entity.getGoodsUpState());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(16, labelId);
        }
        // sortNum is ordinal 16, the last column, so it binds at position 17.
        stmt.bindLong(17, entity.getSortNum());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GoldShopItem entity) {
        // Repeats the binding above against greenDAO's Database wrapper statement, with the same
        // positions and the same null handling. Both overloads must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
        stmt.bindLong(4, entity.getGoodsEndTime());
        stmt.bindLong(5, entity.getGoodsExpireTime());
 
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            stmt.bindString(6, goodsGif);
        }
        stmt.bindLong(7, entity.getGoodsGrade());
        stmt.bindLong(8, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(9, goodsName);
        }
 
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            stmt.bindString(10, goodsPic);
        }
        stmt.bindLong(11, entity.getGoodsShopId());
        stmt.bindLong(12, entity.getGoodsStartTime());
 
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            stmt.bindString(13, goodsSvg);
        }
        stmt.bindLong(14, entity.getGoodsType());
        stmt.bindLong(15, entity.getGoodsUpState());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(16, labelId);
        }
        stmt.bindLong(17, entity.getSortNum());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so nothing is read from the cursor.
        return null;
    }    

    @Override
    public GoldShopItem readEntity(Cursor cursor, int offset) {
        // The offset lets the row's columns start later in the cursor. For example, with offset 0
        // goodsId comes from column 7; with offset 5 it comes from column 12.
        GoldShopItem entity = new GoldShopItem(
            cursor.getInt(offset + 0), // consumeGoodsId
            cursor.getInt(offset + 1), // consumeGoodsNum
            cursor.getInt(offset + 2), // consumeGoodsType
            cursor.getLong(offset + 3), // goodsEndTime
            cursor.getLong(offset + 4), // goodsExpireTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goodsGif
            cursor.getInt(offset + 6), // goodsGrade
            cursor.getInt(offset + 7), // goodsId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // goodsName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // goodsPic
            cursor.getInt(offset + 10), // goodsShopId
            cursor.getLong(offset + 11), // goodsStartTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goodsSvg
            cursor.getInt(offset + 13), // goodsType
            cursor.getInt(offset + 14), // goodsUpState
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // labelId
            cursor.getInt(offset + 16) // sortNum
        );
        // The new object's field values come only from the cursor row read above.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoldShopItem entity, int offset) {
        // Overwrites every field of an existing entity in place, in the same column order and with
        // the same null checks as the constructor call above.
        entity.setConsumeGoodsId(cursor.getInt(offset + 0));
        entity.setConsumeGoodsNum(cursor.getInt(offset + 1));
        entity.setConsumeGoodsType(cursor.getInt(offset + 2));
        entity.setGoodsEndTime(cursor.getLong(offset + 3));
        entity.setGoodsExpireTime(cursor.getLong(offset + 4));
        entity.setGoodsGif(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodsGrade(cursor.getInt(offset + 6));
        entity.setGoodsId(cursor.getInt(offset + 7));
        entity.setGoodsName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGoodsPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsShopId(cursor.getInt(offset + 10));
        entity.setGoodsStartTime(cursor.getLong(offset + 11));
        entity.setGoodsSvg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodsType(cursor.getInt(offset + 13));
        entity.setGoodsUpState(cursor.getInt(offset + 14));
        entity.setLabelId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSortNum(cursor.getInt(offset + 16));
     }
    
    @Override
    public final Void updateKeyAfterInsert(GoldShopItem entity, long rowId) {
        // rowId is ignored because the entity has no key field to update after an insert.
        return null;
    }
    
    @Override
    public Void getKey(GoldShopItem entity) {
        // With no key, there is never a value to return for an entity.
        return null;
    }

    @Override
    public boolean hasKey(GoldShopItem entity) {
        // Always false, so greenDAO treats every GoldShopItem as having no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes to these entities through the update path.
        return true;
    }

}
