/*
 * Persists a GiftCastItemBean, which holds two lists of GiftCastItemData, in the GiftCastItemDB
 * table as two TEXT columns. Each list is turned into a string by a GiftCastItemDataConverter when
 * bound and back into a list when read, with a NULL column standing for a null list in both
 * directions. The Properties ordinals, the CREATE column order, the bind indexes and the cursor
 * offsets all agree: shop list first, package list second. No column is a primary key, so the
 * DAO's key methods report none.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GiftCastItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 礼物全飞DB类
 */
public class GiftCastItemBeanDao extends AbstractDao<GiftCastItemBean, Void> {

    public static final String TABLENAME = "GiftCastItemDB";

    /**
     * Properties of entity GiftCastItemBean.<br/>
     */
    public static class Properties {
        /**
         * Declared as String because that is the stored column type; the bean itself holds a List.
         */
        public final static Property ShopGiftCastList = new Property(0, String.class, "shopGiftCastList", false, "SHOP_GIFT_CAST_LIST");
        public final static Property PackageGiftCastList = new Property(1, String.class, "packageGiftCastList", false, "PACKAGE_GIFT_CAST_LIST");
    }

    /**
     * One converter instance per list column, both of the same class, created with the DAO and
     * reused for every bind and read.
     */
    private final GiftCastItemBean.GiftCastItemDataConverter shopGiftCastListConverter = new GiftCastItemBean.GiftCastItemDataConverter();
    private final GiftCastItemBean.GiftCastItemDataConverter packageGiftCastListConverter = new GiftCastItemBean.GiftCastItemDataConverter();

    public GiftCastItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftCastItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both columns are nullable TEXT, so a bean with both lists null inserts a row of two
        // NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftCastItemDB\" (" + //
                "\"SHOP_GIFT_CAST_LIST\" TEXT," + // 0: shopGiftCastList
                "\"PACKAGE_GIFT_CAST_LIST\" TEXT);"); // 1: packageGiftCastList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftCastItemDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GiftCastItemBean entity) {
        // Without this, a null list would leave the previous entity's converted text bound at that
        // index.
        stmt.clearBindings();

        List<GiftCastItemBean.GiftCastItemData> shopGiftCastList = entity.getShopGiftCastList();
        if (shopGiftCastList != null) {
            // The converter is only called for non-null lists; a null list leaves index 1 unbound,
            // which after clearBindings is NULL.
            stmt.bindString(1, shopGiftCastListConverter.convertToDatabaseValue(shopGiftCastList));
        }

        List<GiftCastItemBean.GiftCastItemData> packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastListConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    /**
     * Must bind the same indexes and converters as the DatabaseStatement bindValues.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GiftCastItemBean entity) {
        stmt.clearBindings();

        List<GiftCastItemBean.GiftCastItemData> shopGiftCastList = entity.getShopGiftCastList();
        if (shopGiftCastList != null) {
            stmt.bindString(1, shopGiftCastListConverter.convertToDatabaseValue(shopGiftCastList));
        }

        List<GiftCastItemBean.GiftCastItemData> packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastListConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    @Override
    public final Void updateKeyAfterInsert(GiftCastItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(GiftCastItemBean entity) {
        return null;
    }

    @Override
    public void readEntity(Cursor cursor, GiftCastItemBean entity, int offset) {
        // isNull is checked first so the converter never receives a missing value; a NULL column
        // becomes a null list.
        entity.setShopGiftCastList(cursor.isNull(offset + 0) ? null : shopGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setPackageGiftCastList(cursor.isNull(offset + 1) ? null : packageGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(GiftCastItemBean entity) {
        // No column identifies a row, so the base class is told there is no key.
        return false;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public GiftCastItemBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from the row at offset; with offset 4 the shop list is read from
        // column 4 and the package list from column 5.
        GiftCastItemBean entity = new GiftCastItemBean( //
                cursor.isNull(offset + 0) ? null : shopGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // shopGiftCastList
                cursor.isNull(offset + 1) ? null : packageGiftCastListConverter.convertToEntityProperty(cursor.getString(offset + 1)) // packageGiftCastList
        );
        return entity;
    }
}
