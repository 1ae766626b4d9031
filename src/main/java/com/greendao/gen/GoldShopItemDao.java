package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GoldShopItem;

import app.dao.o000O00O_2;

import o0o00oOO.o0000O00_2;
import o0o00oOO.o000_2;

import o0o00ooo.o00O000_2;
import o0o00ooo.o00O00_2;

import o0o0O00.o00000O0_2;

/**
 * Maps GoldShopItem rows of table GoldShopDB; the key type is Void because the table declares no
 * primary key column.
 */
public class GoldShopItemDao extends o0000O00_2<GoldShopItem, Void> {
    /**
     * Must match the table name written literally in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "GoldShopDB";

    /**
     * Properties of entity GoldShopItem.
     */
    public static class Properties {
        /**
         * The first argument (0..16) is the column position; it must match the CREATE TABLE column
         * order, the bind index minus one, and the cursor offset used when reading.
         */
        public final static o000_2 ConsumeGoodsId = new o000_2(0, int.class, "consumeGoodsId", false, "CONSUME_GOODS_ID");
        public final static o000_2 ConsumeGoodsNum = new o000_2(1, int.class, "consumeGoodsNum", false, "CONSUME_GOODS_NUM");
        public final static o000_2 ConsumeGoodsType = new o000_2(2, int.class, "consumeGoodsType", false, "CONSUME_GOODS_TYPE");
        public final static o000_2 GoodsEndTime = new o000_2(3, long.class, "goodsEndTime", false, "GOODS_END_TIME");
        public final static o000_2 GoodsExpireTime = new o000_2(4, long.class, "goodsExpireTime", false, "GOODS_EXPIRE_TIME");
        public final static o000_2 GoodsGif = new o000_2(5, String.class, "goodsGif", false, "GOODS_GIF");
        public final static o000_2 GoodsGrade = new o000_2(6, int.class, "goodsGrade", false, "GOODS_GRADE");
        public final static o000_2 GoodsId = new o000_2(7, int.class, "goodsId", false, "GOODS_ID");
        public final static o000_2 GoodsName = new o000_2(8, String.class, "goodsName", false, "GOODS_NAME");
        public final static o000_2 GoodsPic = new o000_2(9, String.class, "goodsPic", false, "GOODS_PIC");
        public final static o000_2 GoodsShopId = new o000_2(10, int.class, "goodsShopId", false, "GOODS_SHOP_ID");
        public final static o000_2 GoodsStartTime = new o000_2(11, long.class, "goodsStartTime", false, "GOODS_START_TIME");
        public final static o000_2 GoodsSvg = new o000_2(12, String.class, "goodsSvg", false, "GOODS_SVG");
        public final static o000_2 GoodsType = new o000_2(13, int.class, "goodsType", false, "GOODS_TYPE");
        public final static o000_2 GoodsUpState = new o000_2(14, int.class, "goodsUpState", false, "GOODS_UP_STATE");
        public final static o000_2 LabelId = new o000_2(15, String.class, "labelId", false, "LABEL_ID");
        public final static o000_2 SortNum = new o000_2(16, int.class, "sortNum", false, "SORT_NUM");
    }


    public GoldShopItemDao(o00000O0_2 config) {
        super(config);
    }

    public GoldShopItemDao(o00000O0_2 config, o000O00O_2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(o00O000_2 db, boolean ifNotExists) {
        // With IF NOT EXISTS an existing table is kept as it is, so a changed column list here
        // does not reach an already created table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.OooO0O0("CREATE TABLE " + constraint + "\"GoldShopDB\" (" +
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
    public static void dropTable(o00O000_2 db, boolean ifExists) {
        // Without IF EXISTS, SQLite rejects dropping a table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoldShopDB\"";
        db.OooO0O0(sql);
    }

    /**
     * Binds all 17 columns in table order; bind index = column position + 1, so goodsGif (position
     * 5) goes to index 6.
     */
    @Override
    public final void OooO0Oo(SQLiteStatement stmt, GoldShopItem entity) {
        // Bindings persist on a reused statement; clearing first makes a skipped null string bind
        // as NULL instead of the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConsumeGoodsId());
        stmt.bindLong(2, entity.getConsumeGoodsNum());
        stmt.bindLong(3, entity.getConsumeGoodsType());
        stmt.bindLong(4, entity.getGoodsEndTime());
        stmt.bindLong(5, entity.getGoodsExpireTime());
 
        // Null strings are left unbound and so stored as NULL; the TEXT columns allow this, while
        // INTEGER columns are NOT NULL and always get a primitive value.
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

    /**
     * Mirrors the binding above with the same indices and null skipping; a column change must be
     * made in both methods.
     */
    @Override
    public final void OooO0o0(o00O00_2 stmt, GoldShopItem entity) {
        stmt.OooO0oO();
        stmt.OooO0Oo(1, entity.getConsumeGoodsId());
        stmt.OooO0Oo(2, entity.getConsumeGoodsNum());
        stmt.OooO0Oo(3, entity.getConsumeGoodsType());
        stmt.OooO0Oo(4, entity.getGoodsEndTime());
        stmt.OooO0Oo(5, entity.getGoodsExpireTime());
 
        String goodsGif = entity.getGoodsGif();
        if (goodsGif != null) {
            stmt.OooO0O0(6, goodsGif);
        }
        stmt.OooO0Oo(7, entity.getGoodsGrade());
        stmt.OooO0Oo(8, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.OooO0O0(9, goodsName);
        }
 
        String goodsPic = entity.getGoodsPic();
        if (goodsPic != null) {
            stmt.OooO0O0(10, goodsPic);
        }
        stmt.OooO0Oo(11, entity.getGoodsShopId());
        stmt.OooO0Oo(12, entity.getGoodsStartTime());
 
        String goodsSvg = entity.getGoodsSvg();
        if (goodsSvg != null) {
            stmt.OooO0O0(13, goodsSvg);
        }
        stmt.OooO0Oo(14, entity.getGoodsType());
        stmt.OooO0Oo(15, entity.getGoodsUpState());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.OooO0O0(16, labelId);
        }
        stmt.OooO0Oo(17, entity.getSortNum());
    }

    /**
     * No key exists in the row, so nothing is read and null is returned.
     */
    @Override
    public Void Oooooo(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads columns offset..offset+16 in table order; with offset 3, goodsGif is read from column
     * 8 and sortNum from column 19.
     */
    @Override
    public GoldShopItem OooooOo(Cursor cursor, int offset) {
        // String columns are checked with isNull so SQL NULL becomes a Java null; integer columns
        // need no check because they are NOT NULL.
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
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor read above.
     */
    @Override
    public void Oooooo0(Cursor cursor, GoldShopItem entity, int offset) {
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
    
    /**
     * The row id is ignored; with no key column, nothing on the entity is updated from it.
     */
    @Override
    public final Void o00oO0O(GoldShopItem entity, long rowId) {
        return null;
    }
    
    /**
     * There is no key to read from the entity, so this always returns null.
     */
    @Override
    public Void OooOo0O(GoldShopItem entity) {
        return null;
    }

    /**
     * Always false for this entity, whatever its field values.
     */
    @Override
    public boolean OooOooo(GoldShopItem entity) {
        return false;
    }

    @Override
    public final boolean Oooo() {
        return true;
    }

}
