/*
 * Maps each GlobalItemBean to one row of the GlobalDB table through greenDAO, with eleven fields
 * all stored as nullable TEXT columns. bindValues copies each non-null string getter into its
 * statement position. readEntity copies each non-null column back, either into a new bean through
 * its eleven-argument constructor or into an existing bean through setters. No value is converted
 * on the way, so numeric-looking fields such as the ban times or the hand-painted min and max are
 * written and returned as strings exactly as given. The table has no key, so the key hooks return
 * null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.GlobalItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GlobalDB".
 */
public class GlobalItemBeanDao extends AbstractDao<GlobalItemBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GlobalDB";

    /**
     * Column properties of entity GlobalItemBean.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 give each field's column position: readEntity reads offset plus ordinal
         * and bindValues binds at ordinal plus one, so Contract_type is column 0 and bind position
         * 1. The same order must hold here, in createTable, in both bindValues overloads and in
         * both readEntity forms.
         */
        public final static Property Contract_type = new Property(0, String.class, "contract_type", false, "CONTRACT_TYPE");
        public final static Property Web_chat = new Property(1, String.class, "web_chat", false, "WEB_CHAT");
        public final static Property Recharge_contact_desc = new Property(2, String.class, "recharge_contact_desc", false, "RECHARGE_CONTACT_DESC");
        public final static Property Friend_integral_level = new Property(3, String.class, "friend_integral_level", false, "FRIEND_INTEGRAL_LEVEL");
        public final static Property Extract_goods_type = new Property(4, String.class, "extract_goods_type", false, "EXTRACT_GOODS_TYPE");
        public final static Property Conversion_goods_type = new Property(5, String.class, "conversion_goods_type", false, "CONVERSION_GOODS_TYPE");
        public final static Property Conversion_proportion = new Property(6, String.class, "conversion_proportion", false, "CONVERSION_PROPORTION");
        public final static Property User_ban_time = new Property(7, String.class, "user_ban_time", false, "USER_BAN_TIME");
        public final static Property Patrol_ban_time = new Property(8, String.class, "patrol_ban_time", false, "PATROL_BAN_TIME");
        public final static Property Hand_painted_max_num = new Property(9, String.class, "hand_painted_max_num", false, "HAND_PAINTED_MAX_NUM");
        /**
         * The last column, ordinal 10 and bind position 11. Any added property has to take the
         * next ordinal and appear at the same place in the create statement, the bindings and the
         * reads.
         */
        public final static Property Hand_painted_min_num = new Property(10, String.class, "hand_painted_min_num", false, "HAND_PAINTED_MIN_NUM");
    }


    public GlobalItemBeanDao(DaoConfig config) {
        super(config);
    }

    public GlobalItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no primary key or other constraint, so several rows can exist and a null field
        // is stored as SQL NULL. With ifNotExists true, running this against an existing table
        // leaves it unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"GlobalDB\" (" +
                "\"CONTRACT_TYPE\" TEXT," + // 0: contract_type
                "\"WEB_CHAT\" TEXT," + // 1: web_chat
                "\"RECHARGE_CONTACT_DESC\" TEXT," + // 2: recharge_contact_desc
                "\"FRIEND_INTEGRAL_LEVEL\" TEXT," + // 3: friend_integral_level
                "\"EXTRACT_GOODS_TYPE\" TEXT," + // 4: extract_goods_type
                "\"CONVERSION_GOODS_TYPE\" TEXT," + // 5: conversion_goods_type
                "\"CONVERSION_PROPORTION\" TEXT," + // 6: conversion_proportion
                "\"USER_BAN_TIME\" TEXT," + // 7: user_ban_time
                "\"PATROL_BAN_TIME\" TEXT," + // 8: patrol_ban_time
                "\"HAND_PAINTED_MAX_NUM\" TEXT," + // 9: hand_painted_max_num
                "\"HAND_PAINTED_MIN_NUM\" TEXT);"); // 10: hand_painted_min_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GlobalDB\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to a database statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, GlobalItemBean entity) {
        // The reset is needed because null fields are skipped below: on a reused statement, a
        // skipped position would otherwise keep the previous bean's value rather than become NULL.
        stmt.clearBindings();
 
        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            // Positions are 1-based, one more than the property ordinal, so contract_type at
            // ordinal 0 binds at 1.
            stmt.bindString(1, contract_type);
        }
 
        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(2, web_chat);
        }
 
        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(3, recharge_contact_desc);
        }
 
        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(4, friend_integral_level);
        }
 
        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(5, extract_goods_type);
        }
 
        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }
 
        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }
 
        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(8, user_ban_time);
        }
 
        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(9, patrol_ban_time);
        }
 
        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(10, hand_painted_max_num);
        }
 
        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            // Position 11 is the last of the eleven columns and matches ordinal 10.
            stmt.bindString(11, hand_painted_min_num);
        }
    }

    /** Binds the entity's columns to a SQLite statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, GlobalItemBean entity) {
        // Must keep the same positions and null checks as the DatabaseStatement overload, since
        // either may be used to write a row.
        stmt.clearBindings();
 
        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            stmt.bindString(1, contract_type);
        }
 
        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(2, web_chat);
        }
 
        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(3, recharge_contact_desc);
        }
 
        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(4, friend_integral_level);
        }
 
        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(5, extract_goods_type);
        }
 
        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }
 
        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }
 
        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(8, user_ban_time);
        }
 
        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(9, patrol_ban_time);
        }
 
        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(10, hand_painted_max_num);
        }
 
        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            stmt.bindString(11, hand_painted_min_num);
        }
    }

    /** The table has no key column. */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void and there is no key column to read, so null is returned for any
        // cursor and offset.
        return null;
    }    

    /** Reads a new entity from the cursor, starting at the given column offset. */
    @Override
    public GlobalItemBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. At offset 0, contract_type is column 0 and
        // hand_painted_min_num is column 10; a nonzero offset shifts all eleven, so offset 2 reads
        // columns 2 to 12. Each column is tested for NULL before getString, and a NULL column
        // passes null.
        GlobalItemBean entity = new GlobalItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // contract_type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // web_chat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // recharge_contact_desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // friend_integral_level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // extract_goods_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // conversion_goods_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // conversion_proportion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_ban_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // patrol_ban_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hand_painted_max_num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // hand_painted_min_num
        );
        return entity;
    }
     
    /** Reads the cursor's columns into an existing entity, starting at the given column offset. */
    @Override
    public void readEntity(Cursor cursor, GlobalItemBean entity, int offset) {
        // Overwrites all eleven fields of the given bean, so a NULL column sets its field to null
        // instead of leaving the old value in place.
        entity.setContract_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeb_chat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecharge_contact_desc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriend_integral_level(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtract_goods_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConversion_goods_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConversion_proportion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_ban_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPatrol_ban_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHand_painted_max_num(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHand_painted_min_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** No key is updated after an insert. */
    @Override
    public final Void updateKeyAfterInsert(GlobalItemBean entity, long rowId) {
        // The row id SQLite assigns on insert is discarded because the bean has no key field to
        // take it.
        return null;
    }
    
    /** The entity has no key. */
    @Override
    public Void getKey(GlobalItemBean entity) {
        // Returns null for every bean, matching the Void key type and the keyless table.
        return null;
    }

    /** Entities of this table may be updated. */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** The entity never has a key. */
    @Override
    public boolean hasKey(GlobalItemBean entity) {
        // Returning false for every bean tells greenDAO that none has a key, in line with getKey
        // returning null.
        return false;
    }
}
