/*
 * Persists RechargeListItemBean rows in RechargeListDB through greenDAO. The four int fields go
 * into NOT NULL integer columns and are always bound, while the id and platformType strings are
 * bound only when non-null. currentPrice is read and written through its getter and setter, and
 * the other fields directly. The column named ID is plain text, not a key: the DAO is keyed by
 * Void and its key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.RechargeListItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RechargeListDB".
 */
public class RechargeListItemBeanDao extends AbstractDao<RechargeListItemBean, Void> {

    public static final String TABLENAME = "RechargeListDB";

    /**
     * Column properties of entity RechargeListItemBean.
     */
    public static class Properties {
        public final static Property CurrentPrice = new Property(0, int.class, "currentPrice", false, "CURRENT_PRICE");
        public final static Property Balance = new Property(1, int.class, "balance", false, "BALANCE");
        /**
         * The false flag makes this id an ordinary column, and the table has no constraint on it,
         * so it accepts duplicate or null ids.
         */
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property OriginalPrice = new Property(3, int.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property PlatformType = new Property(4, String.class, "platformType", false, "PLATFORM_TYPE");
        public final static Property RewardBalance = new Property(5, int.class, "rewardBalance", false, "REWARD_BALANCE");
    }


    public RechargeListItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeListItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The integer columns are NOT NULL because their fields are primitive ints and always
        // carry a value.
        db.execSQL("CREATE TABLE " + constraint + "\"RechargeListDB\" (" +
                "\"CURRENT_PRICE\" INTEGER NOT NULL," + // 0: currentPrice
                "\"BALANCE\" INTEGER NOT NULL," + // 1: balance
                "\"ID\" TEXT," + // 2: id
                "\"ORIGINAL_PRICE\" INTEGER NOT NULL," + // 3: originalPrice
                "\"PLATFORM_TYPE\" TEXT," + // 4: platformType
                "\"REWARD_BALANCE\" INTEGER NOT NULL);"); // 5: rewardBalance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RechargeListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RechargeListItemBean entity) {
        stmt.clearBindings();
        // Each bind slot is one more than its Property ordinal: currentPrice at ordinal 0 binds to
        // slot 1, and rewardBalance at ordinal 5 binds to slot 6.
        stmt.bindLong(1, entity.getCurrentPrice());
        stmt.bindLong(2, entity.balance);
        String id = entity.id;
        // A null id leaves slot 3 NULL, since clearBindings above removed any value from a
        // previous entity.
        if (id != null) {
            stmt.bindString(3, id);
        }
        stmt.bindLong(4, entity.originalPrice);
        String platformType = entity.platformType;
        if (platformType != null) {
            stmt.bindString(5, platformType);
        }
        stmt.bindLong(6, entity.rewardBalance);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RechargeListItemBean entity) {
        stmt.clearBindings();
        // Must bind the same six slots in the same order as the DatabaseStatement overload.
        stmt.bindLong(1, entity.getCurrentPrice());
        stmt.bindLong(2, entity.balance);
        String id = entity.id;
        if (id != null) {
            stmt.bindString(3, id);
        }
        stmt.bindLong(4, entity.originalPrice);
        String platformType = entity.platformType;
        if (platformType != null) {
            stmt.bindString(5, platformType);
        }
        stmt.bindLong(6, entity.rewardBalance);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RechargeListItemBean readEntity(Cursor cursor, int offset) {
        // Creates the bean and fills it through the overload below.
        RechargeListItemBean entity = new RechargeListItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RechargeListItemBean entity, int offset) {
        // The int columns are read without a NULL check because the schema forbids NULL in them.
        // The cursor offsets run from 0 to 5 past the given offset.
        entity.setCurrentPrice(cursor.getInt(offset + 0));
        entity.balance = cursor.getInt(offset + 1);
        // Text columns can be NULL and then come back as null fields.
        entity.id = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.originalPrice = cursor.getInt(offset + 3);
        entity.platformType = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.rewardBalance = cursor.getInt(offset + 5);
    }

    @Override
    public final Void updateKeyAfterInsert(RechargeListItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(RechargeListItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechargeListItemBean entity) {
        // Always false, so no entity is treated as carrying a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
