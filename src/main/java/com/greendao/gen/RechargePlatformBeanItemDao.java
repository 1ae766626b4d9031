/*
 * Maps RechargePlatformBeanItem objects to the two-column RechargePlatformDB table through
 * greenDAO's AbstractDao, and stores both Jjj-typed fields as TEXT. When writing, the base class
 * passes each entity to bindValues, which turns each non-null field into a string with that
 * field's own converter. When reading, readEntity turns the strings back into objects through the
 * same converters. The table has no key column, so the key methods return null or false and no
 * entity ever carries a key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.RechargePlatformBeanItem;
import com.telvavan.yindui.common.bean.RechargePlatformBeanItem.Jjj;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RechargePlatformDB".
 */
public class RechargePlatformBeanItemDao extends AbstractDao<RechargePlatformBeanItem, Void> {

    public static final String TABLENAME = "RechargePlatformDB";

    /**
     * Column properties of entity RechargePlatformBeanItem.
     */
    public static class Properties {
        /**
         * Property ordinals match column positions. Ordinal 0 is bound at index 1 and read at
         * offset + 0, and ordinal 1 at index 2 and offset + 1; reordering one of these without the
         * others mixes up the columns.
         */
        public final static Property WeixinTags = new Property(0, String.class, "weixinTags", false, "WEIXIN_TAGS");
        public final static Property AlipayTags = new Property(1, String.class, "alipayTags", false, "ALIPAY_TAGS");
    }

    /**
     * Each column has its own converter instance, used both to write and to read that field.
     */
    private final RechargePlatformBeanItem.RechargePlatformConverter weixinTagsConverter = new RechargePlatformBeanItem.RechargePlatformConverter();
    private final RechargePlatformBeanItem.RechargePlatformConverter alipayTagsConverter = new RechargePlatformBeanItem.RechargePlatformConverter();

    public RechargePlatformBeanItemDao(DaoConfig config) {
        super(config);
    }

    public RechargePlatformBeanItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "RechargePlatformDB" (...), so calling it on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RechargePlatformDB\" (" +
                "\"WEIXIN_TAGS\" TEXT," + // 0: weixinTags
                "\"ALIPAY_TAGS\" TEXT);"); // 1: alipayTags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RechargePlatformDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RechargePlatformBeanItem entity) {
        // The statement may be reused, so it is cleared first. A null field skips its bind, and
        // without clearing, that parameter would keep the previous entity's string instead of
        // becoming NULL.
        stmt.clearBindings();
        Jjj weixinTags = entity.weixinTags;
        if (weixinTags != null) {
            // Bind index 1 is the first column, WEIXIN_TAGS; SQL parameters count from 1 while
            // Property ordinals count from 0.
            stmt.bindString(1, weixinTagsConverter.convertToDatabaseValue(weixinTags));
        }
        Jjj alipayTags = entity.alipayTags;
        if (alipayTags != null) {
            stmt.bindString(2, alipayTagsConverter.convertToDatabaseValue(alipayTags));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RechargePlatformBeanItem entity) {
        // Binds the same way as the DatabaseStatement overload above; the two must stay in step
        // because the base class may use either one.
        stmt.clearBindings();
        Jjj weixinTags = entity.weixinTags;
        if (weixinTags != null) {
            stmt.bindString(1, weixinTagsConverter.convertToDatabaseValue(weixinTags));
        }
        Jjj alipayTags = entity.alipayTags;
        if (alipayTags != null) {
            stmt.bindString(2, alipayTagsConverter.convertToDatabaseValue(alipayTags));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table is keyless, so no key is read from the cursor.
        return null;
    }

    @Override
    public RechargePlatformBeanItem readEntity(Cursor cursor, int offset) {
        RechargePlatformBeanItem entity = new RechargePlatformBeanItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RechargePlatformBeanItem entity, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor row; for example,
        // offset 3 reads WEIXIN_TAGS from column 3 and ALIPAY_TAGS from column 4. A SQL NULL
        // becomes a null field without the converter being called.
        entity.weixinTags = cursor.isNull(offset + 0) ? null : weixinTagsConverter.convertToEntityProperty(cursor.getString(offset + 0));
        entity.alipayTags = cursor.isNull(offset + 1) ? null : alipayTagsConverter.convertToEntityProperty(cursor.getString(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(RechargePlatformBeanItem entity, long rowId) {
        // There is nothing to write back after an insert, so the row id is discarded.
        return null;
    }

    @Override
    public Void getKey(RechargePlatformBeanItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(RechargePlatformBeanItem entity) {
        // Always false, so no entity is treated as identified by a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert after inserts, which has no
        // effect here.
        return true;
    }
}
