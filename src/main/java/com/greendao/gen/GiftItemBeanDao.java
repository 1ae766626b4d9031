/*
 * Stores GiftItemBean objects in the GiftListDB table, one row per bean with six columns taken
 * from goodsSendTypeId, goodsSendTypeIoc, sortNum, goodsSendShowScene, goodsSendTypeName and
 * goods. Plain fields are bound and read directly, while the goods list passes through a
 * GiftItemDataConverter to and from TEXT. The Properties ordinals, the CREATE column order, the
 * bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal) must stay in
 * step, because each method addresses columns only by number. The table has no primary key, so the
 * key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GiftItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Key type Void: rows have no primary key, so entities are written and read without an identity.
 */
public class GiftItemBeanDao extends AbstractDao<GiftItemBean, Void> {

    public static final String TABLENAME = "GiftListDB";

    /**
     * Properties of entity GiftItemBean.<br/>
     */
    public static class Properties {
        /**
         * Ordinal 0 is bound at index 1 and read at cursor position offset + 0; the same shift
         * applies to all six properties.
         */
        public final static Property GoodsSendTypeId = new Property(0, int.class, "goodsSendTypeId", false, "GOODS_SEND_TYPE_ID");
        public final static Property GoodsSendTypeIoc = new Property(1, String.class, "goodsSendTypeIoc", false, "GOODS_SEND_TYPE_IOC");
        public final static Property SortNum = new Property(2, int.class, "sortNum", false, "SORT_NUM");
        public final static Property GoodsSendShowScene = new Property(3, String.class, "goodsSendShowScene", false, "GOODS_SEND_SHOW_SCENE");
        public final static Property GoodsSendTypeName = new Property(4, String.class, "goodsSendTypeName", false, "GOODS_SEND_TYPE_NAME");
        public final static Property Goods = new Property(5, String.class, "goods", false, "GOODS");
    }

    /**
     * Reused for every bind and read of the goods column.
     */
    private final GiftItemBean.GiftItemDataConverter goodsConverter = new GiftItemBean.GiftItemDataConverter();

    public GiftItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the two integer columns are NOT NULL; the four TEXT columns accept NULL for null
        // bean values.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftListDB\" (" + //
                "\"GOODS_SEND_TYPE_ID\" INTEGER NOT NULL ," + // 0: goodsSendTypeId
                "\"GOODS_SEND_TYPE_IOC\" TEXT," + // 1: goodsSendTypeIoc
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 2: sortNum
                "\"GOODS_SEND_SHOW_SCENE\" TEXT," + // 3: goodsSendShowScene
                "\"GOODS_SEND_TYPE_NAME\" TEXT," + // 4: goodsSendTypeName
                "\"GOODS\" TEXT);"); // 5: goods
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftItemBean entity) {
        stmt.clearBindings();

        // The int id is widened to long and always bound, since the column is NOT NULL.
        stmt.bindLong(1, entity.getGoodsSendTypeId());

        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        stmt.bindLong(3, entity.getSortNum());

        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }

        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }

        // A null goods list skips both the converter and the binding, so GOODS stays NULL; an
        // empty list is still converted and stored.
        List<GiftItemBean.GiftItemData> goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    /**
     * Must bind the same six indexes as the DatabaseStatement bindValues; only the statement type differs.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftItemBean entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGoodsSendTypeId());

        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        stmt.bindLong(3, entity.getSortNum());

        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }

        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }

        List<GiftItemBean.GiftItemData> goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    @Override
    public final Void updateKeyAfterInsert(GiftItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(GiftItemBean entity) {
        return null;
    }

    @Override
    public void readEntity(Cursor cursor, GiftItemBean entity, int offset) {
        // Fills an existing bean instead of creating one; every field is overwritten, with NULL
        // text columns set to null.
        entity.setGoodsSendTypeId(cursor.getInt(offset + 0));
        entity.setGoodsSendTypeIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortNum(cursor.getInt(offset + 2));
        entity.setGoodsSendShowScene(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsSendTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The converter only sees non-NULL text, so a NULL goods column gives a null list rather
        // than an empty one.
        entity.setGoods(cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public GiftItemBean readEntity(Cursor cursor, int offset) {
        // Arguments are in column order; with offset 2 the id comes from column 2 and goods from
        // column 7.
        GiftItemBean entity = new GiftItemBean( //
                cursor.getInt(offset + 0), // goodsSendTypeId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsSendTypeIoc
                cursor.getInt(offset + 2), // sortNum
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsSendShowScene
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsSendTypeName
                cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // goods
        );
        return entity;
    }

    @Override
    public boolean hasKey(GiftItemBean entity) {
        // False because no property is a primary key, consistent with getKey and readKey returning
        // null.
        return false;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read at offset, so no key is produced.
        return null;
    }
}
