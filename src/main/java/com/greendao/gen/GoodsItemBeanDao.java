/*
 * Maps GoodsItemBean objects to rows of the GoodsDB SQLite table through greenDAO's AbstractDao.
 * AbstractDao calls the bindValues methods when it writes an entity and the readEntity methods
 * when it turns cursor rows back into objects. Each of the 23 entity properties has one column.
 * Properties, createTable, both bindValues overloads and both readEntity overloads all use the
 * same positional order, so a column that is added or moved must change in every one of them. Two
 * converter instances held by the DAO turn the consume-level list and the banner object into text
 * on write and back on read. The table has no primary key, so every key callback returns null or
 * false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GoodsDB".
 */
public class GoodsItemBeanDao extends AbstractDao<GoodsItemBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GoodsDB";
    /**
     * Shared by both bindValues overloads and both readEntity overloads; it turns the
     * consume-level list into the string stored in GOODS_CONSUME_LEVEL_INFO_BEAN_LIST and parses
     * that string back.
     */
    private final GoodsItemBean.ConsumeLevelBeanConverter consumeLevelBeansConverter = new GoodsItemBean.ConsumeLevelBeanConverter();
    /**
     * Plays the same role for the single banner object stored in GIFT_BANNER_INFO.
     */
    private final GoodsItemBean.GoodsBannerBeanConverter giftBannerInfoConverter = new GoodsItemBean.GoodsBannerBeanConverter();

    /**
     * Properties of entity GoodsItemBean.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's zero-based position, which readEntity adds
         * to the cursor offset. The fourth argument, false on every property here, means none of
         * them is a primary key. The last argument is the column name used in createTable.
         */
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsIoc = new Property(1, String.class, "goodsIoc", false, "GOODS_IOC");
        public final static Property GoodsResource = new Property(2, String.class, "goodsResource", false, "GOODS_RESOURCE");
        public final static Property GoodsResourceAnimation = new Property(3, String.class, "goodsResourceAnimation", false, "GOODS_RESOURCE_ANIMATION");
        public final static Property GoodsName = new Property(4, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GoodsState = new Property(6, int.class, "goodsState", false, "GOODS_STATE");
        public final static Property GoodsType = new Property(7, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property GoodsGrade = new Property(8, int.class, "goodsGrade", false, "GOODS_GRADE");
        public final static Property GoodsWorth = new Property(9, int.class, "goodsWorth", false, "GOODS_WORTH");
        public final static Property GoodsAddType = new Property(10, int.class, "goodsAddType", false, "GOODS_ADD_TYPE");
        public final static Property GoodsDelivery = new Property(11, int.class, "goodsDelivery", false, "GOODS_DELIVERY");
        public final static Property GoodsNoticeType = new Property(12, int.class, "goodsNoticeType", false, "GOODS_NOTICE_TYPE");
        public final static Property GoodsCurrentType = new Property(13, int.class, "goodsCurrentType", false, "GOODS_CURRENT_TYPE");
        public final static Property GoodsDesc = new Property(14, String.class, "goodsDesc", false, "GOODS_DESC");
        public final static Property GoodsSecondName = new Property(15, String.class, "goodsSecondName", false, "GOODS_SECOND_NAME");
        public final static Property GoodsSecondNameState = new Property(16, int.class, "goodsSecondNameState", false, "GOODS_SECOND_NAME_STATE");
        public final static Property GoodsShowSort = new Property(17, int.class, "goodsShowSort", false, "GOODS_SHOW_SORT");
        public final static Property GoodsShowType = new Property(18, int.class, "goodsShowType", false, "GOODS_SHOW_TYPE");
        public final static Property HandPaintedStatus = new Property(19, int.class, "handPaintedStatus", false, "HAND_PAINTED_STATUS");
        public final static Property LabelId = new Property(20, String.class, "labelId", false, "LABEL_ID");
        /**
         * Declared as String because the column holds the converter's text form, not the list type
         * the entity exposes.
         */
        public final static Property GoodsConsumeLevelInfoBeanList = new Property(21, String.class, "goodsConsumeLevelInfoBeanList", false, "GOODS_CONSUME_LEVEL_INFO_BEAN_LIST");
        public final static Property GiftBannerInfo = new Property(22, String.class, "giftBannerInfo", false, "GIFT_BANNER_INFO");
    }

    public GoodsItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Takes table metadata from DaoConfig; this form also hands a DaoSession to AbstractDao.
     */
    public GoodsItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GoodsDB" (...),
        // so calling it on an existing table does nothing instead of raising an SQL error.
        // Primitive properties get NOT NULL INTEGER columns and object properties get nullable
        // TEXT columns. There is no PRIMARY KEY clause, so SQLite's implicit rowid is the only row
        // identity.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GoodsDB\" (" +
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"GOODS_IOC\" TEXT," + // 1: goodsIoc
                "\"GOODS_RESOURCE\" TEXT," + // 2: goodsResource
                "\"GOODS_RESOURCE_ANIMATION\" TEXT," + // 3: goodsResourceAnimation
                "\"GOODS_NAME\" TEXT," + // 4: goodsName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: createTime
                "\"GOODS_STATE\" INTEGER NOT NULL ," + // 6: goodsState
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 7: goodsType
                "\"GOODS_GRADE\" INTEGER NOT NULL ," + // 8: goodsGrade
                "\"GOODS_WORTH\" INTEGER NOT NULL ," + // 9: goodsWorth
                "\"GOODS_ADD_TYPE\" INTEGER NOT NULL ," + // 10: goodsAddType
                "\"GOODS_DELIVERY\" INTEGER NOT NULL ," + // 11: goodsDelivery
                "\"GOODS_NOTICE_TYPE\" INTEGER NOT NULL ," + // 12: goodsNoticeType
                "\"GOODS_CURRENT_TYPE\" INTEGER NOT NULL ," + // 13: goodsCurrentType
                "\"GOODS_DESC\" TEXT," + // 14: goodsDesc
                "\"GOODS_SECOND_NAME\" TEXT," + // 15: goodsSecondName
                "\"GOODS_SECOND_NAME_STATE\" INTEGER NOT NULL ," + // 16: goodsSecondNameState
                "\"GOODS_SHOW_SORT\" INTEGER NOT NULL ," + // 17: goodsShowSort
                "\"GOODS_SHOW_TYPE\" INTEGER NOT NULL ," + // 18: goodsShowType
                "\"HAND_PAINTED_STATUS\" INTEGER NOT NULL ," + // 19: handPaintedStatus
                "\"LABEL_ID\" TEXT," + // 20: labelId
                "\"GOODS_CONSUME_LEVEL_INFO_BEAN_LIST\" TEXT," + // 21: goodsConsumeLevelInfoBeanList
                "\"GIFT_BANNER_INFO\" TEXT);"); // 22: giftBannerInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoodsDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GoodsItemBean entity) {
        // Null fields below are skipped rather than bound, so clearing first resets every slot to
        // NULL. Without it, a statement reused across entities would keep the previous entity's
        // value in any skipped slot.
        stmt.clearBindings();
        // SQLite parameter slots start at 1, so each property binds at its Property ordinal plus
        // one. For example, goodsId (ordinal 0) goes to slot 1 and giftBannerInfo (ordinal 22)
        // goes to slot 23. Int values widen to long for bindLong.
        stmt.bindLong(1, entity.getGoodsId());
 
        String goodsIoc = entity.getGoodsIoc();
        // A null string leaves the slot at the NULL set by clearBindings, which the nullable TEXT
        // column accepts.
        if (goodsIoc != null) {
            stmt.bindString(2, goodsIoc);
        }
 
        String goodsResource = entity.getGoodsResource();
        if (goodsResource != null) {
            stmt.bindString(3, goodsResource);
        }
 
        String goodsResourceAnimation = entity.getGoodsResourceAnimation();
        if (goodsResourceAnimation != null) {
            stmt.bindString(4, goodsResourceAnimation);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(5, goodsName);
        }
        // createTime is the only long property; it uses the same INTEGER column type as the int
        // properties.
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getGoodsState());
        stmt.bindLong(8, entity.getGoodsType());
        stmt.bindLong(9, entity.getGoodsGrade());
        stmt.bindLong(10, entity.getGoodsWorth());
        stmt.bindLong(11, entity.getGoodsAddType());
        stmt.bindLong(12, entity.getGoodsDelivery());
        stmt.bindLong(13, entity.getGoodsNoticeType());
        stmt.bindLong(14, entity.getGoodsCurrentType());
 
        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(15, goodsDesc);
        }
 
        String goodsSecondName = entity.getGoodsSecondName();
        if (goodsSecondName != null) {
            stmt.bindString(16, goodsSecondName);
        }
        stmt.bindLong(17, entity.getGoodsSecondNameState());
        stmt.bindLong(18, entity.getGoodsShowSort());
        stmt.bindLong(19, entity.getGoodsShowType());
        stmt.bindLong(20, entity.getHandPaintedStatus());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(21, labelId);
        }
 
        List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
        if (goodsConsumeLevelInfoBeanList != null) {
            // A null list stays NULL in the column and reads back as null, not as an empty list. A
            // non-null list, including an empty one, is stored as whatever string the converter
            // produces.
            stmt.bindString(22, consumeLevelBeansConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
        }
 
        GoodsItemBean.GoodsBannerInfo giftBannerInfo = entity.getGiftBannerInfo();
        if (giftBannerInfo != null) {
            // This is the last slot and must stay in step with the 23 columns of createTable;
            // otherwise values land in the wrong column, or the index falls past the statement's
            // last parameter.
            stmt.bindString(23, giftBannerInfoConverter.convertToDatabaseValue(giftBannerInfo));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GoodsItemBean entity) {
        // Same bindings as the DatabaseStatement overload but on Android's own SQLiteStatement
        // type; the two bodies must bind identical slots so writes match whichever statement type
        // is used.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
 
        String goodsIoc = entity.getGoodsIoc();
        if (goodsIoc != null) {
            stmt.bindString(2, goodsIoc);
        }
 
        String goodsResource = entity.getGoodsResource();
        if (goodsResource != null) {
            stmt.bindString(3, goodsResource);
        }
 
        String goodsResourceAnimation = entity.getGoodsResourceAnimation();
        if (goodsResourceAnimation != null) {
            stmt.bindString(4, goodsResourceAnimation);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(5, goodsName);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getGoodsState());
        stmt.bindLong(8, entity.getGoodsType());
        stmt.bindLong(9, entity.getGoodsGrade());
        stmt.bindLong(10, entity.getGoodsWorth());
        stmt.bindLong(11, entity.getGoodsAddType());
        stmt.bindLong(12, entity.getGoodsDelivery());
        stmt.bindLong(13, entity.getGoodsNoticeType());
        stmt.bindLong(14, entity.getGoodsCurrentType());
 
        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(15, goodsDesc);
        }
 
        String goodsSecondName = entity.getGoodsSecondName();
        if (goodsSecondName != null) {
            stmt.bindString(16, goodsSecondName);
        }
        stmt.bindLong(17, entity.getGoodsSecondNameState());
        stmt.bindLong(18, entity.getGoodsShowSort());
        stmt.bindLong(19, entity.getGoodsShowType());
        stmt.bindLong(20, entity.getHandPaintedStatus());
 
        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(21, labelId);
        }
 
        List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
        if (goodsConsumeLevelInfoBeanList != null) {
            stmt.bindString(22, consumeLevelBeansConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
        }
 
        GoodsItemBean.GoodsBannerInfo giftBannerInfo = entity.getGiftBannerInfo();
        if (giftBannerInfo != null) {
            stmt.bindString(23, giftBannerInfoConverter.convertToDatabaseValue(giftBannerInfo));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is no key column to read from the row.
        return null;
    }    

    @Override
    public GoodsItemBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one row, reading this table's columns starting at offset, the
        // cursor index of the first GoodsDB column. With offset 0, goodsId comes from column 0 and
        // giftBannerInfo from column 22. Primitive columns are read directly because the table
        // declares them NOT NULL. Text columns are checked with isNull first, so SQL NULL becomes
        // Java null instead of reaching getString or a converter.
        GoodsItemBean entity = new GoodsItemBean(
            cursor.getInt(offset + 0), // goodsId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsIoc
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsResource
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsResourceAnimation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsName
            cursor.getLong(offset + 5), // createTime
            cursor.getInt(offset + 6), // goodsState
            cursor.getInt(offset + 7), // goodsType
            cursor.getInt(offset + 8), // goodsGrade
            cursor.getInt(offset + 9), // goodsWorth
            cursor.getInt(offset + 10), // goodsAddType
            cursor.getInt(offset + 11), // goodsDelivery
            cursor.getInt(offset + 12), // goodsNoticeType
            cursor.getInt(offset + 13), // goodsCurrentType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodsDesc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // goodsSecondName
            cursor.getInt(offset + 16), // goodsSecondNameState
            cursor.getInt(offset + 17), // goodsShowSort
            cursor.getInt(offset + 18), // goodsShowType
            cursor.getInt(offset + 19), // handPaintedStatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // labelId
            cursor.isNull(offset + 21) ? null : consumeLevelBeansConverter.convertToEntityProperty(cursor.getString(offset + 21)), // goodsConsumeLevelInfoBeanList
            cursor.isNull(offset + 22) ? null : giftBannerInfoConverter.convertToEntityProperty(cursor.getString(offset + 22)) // giftBannerInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsItemBean entity, int offset) {
        // Fills an existing instance in place using the same column mapping as the constructor
        // form, so both readEntity methods must change together.
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setGoodsIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsResource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsResourceAnimation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setGoodsState(cursor.getInt(offset + 6));
        entity.setGoodsType(cursor.getInt(offset + 7));
        entity.setGoodsGrade(cursor.getInt(offset + 8));
        entity.setGoodsWorth(cursor.getInt(offset + 9));
        entity.setGoodsAddType(cursor.getInt(offset + 10));
        entity.setGoodsDelivery(cursor.getInt(offset + 11));
        entity.setGoodsNoticeType(cursor.getInt(offset + 12));
        entity.setGoodsCurrentType(cursor.getInt(offset + 13));
        entity.setGoodsDesc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGoodsSecondName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGoodsSecondNameState(cursor.getInt(offset + 16));
        entity.setGoodsShowSort(cursor.getInt(offset + 17));
        entity.setGoodsShowType(cursor.getInt(offset + 18));
        entity.setHandPaintedStatus(cursor.getInt(offset + 19));
        entity.setLabelId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // The converter only ever receives non-null text; a NULL column yields a null list.
        entity.setGoodsConsumeLevelInfoBeanList(cursor.isNull(offset + 21) ? null : consumeLevelBeansConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setGiftBannerInfo(cursor.isNull(offset + 22) ? null : giftBannerInfoConverter.convertToEntityProperty(cursor.getString(offset + 22)));
     }
    
    @Override
    public final Void updateKeyAfterInsert(GoodsItemBean entity, long rowId) {
        // The rowid that SQLite assigns on insert is dropped, since the entity has no field to
        // hold it.
        return null;
    }
    
    @Override
    public Void getKey(GoodsItemBean entity) {
        // Returns null for every entity, so no GoodsDB row can be identified by a key through this
        // DAO.
        return null;
    }
    
    @Override
    public boolean hasKey(GoodsItemBean entity) {
        // False for every entity, consistent with getKey.
        return false;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        // Declares that existing entity objects may be overwritten by the in-place readEntity
        // overload.
        return true;
    }
    
}
