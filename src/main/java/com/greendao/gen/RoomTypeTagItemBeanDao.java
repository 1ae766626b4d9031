/*
 * Persists RoomTypeTagItemBean objects in RoomTypeTagDB. Its two int fields go into NOT NULL
 * INTEGER columns, the name into a nullable TEXT column, and the list of TagInfoBeansBean is
 * flattened into one TEXT column. bindValues always binds the two ints, and binds the name and the
 * list only when they are present, the list after conversion to a string. readEntity reverses this
 * and converts the text back into a list. The converter is itself an instance of the entity class,
 * and with no key column, no key is ever read, stored or written back.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean.TagInfoBeansBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RoomTypeTagDB".
 */
public class RoomTypeTagItemBeanDao extends AbstractDao<RoomTypeTagItemBean, Void> {

    public static final String TABLENAME = "RoomTypeTagDB";

    /**
     * Column properties of entity RoomTypeTagItemBean.
     */
    public static class Properties {
        /**
         * roomType and index are ints, so they can never be null and their columns are declared
         * NOT NULL.
         */
        public final static Property RoomType = new Property(0, int.class, "roomType", false, "ROOM_TYPE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        /**
         * Declared as String because the column holds text, although the entity field is a list;
         * the converter bridges the two.
         */
        public final static Property TagInfoBeans = new Property(3, String.class, "tagInfoBeans", false, "TAG_INFO_BEANS");
    }

    /**
     * An entity instance created only to provide convertToDatabaseValue and
     * convertToEntityProperty for the tag list; it holds no row data.
     */
    private final RoomTypeTagItemBean tagInfoBeansConverter = new RoomTypeTagItemBean();

    public RoomTypeTagItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomTypeTagItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RoomTypeTagDB\" (" +
                "\"ROOM_TYPE\" INTEGER NOT NULL," + // 0: roomType
                "\"NAME\" TEXT," + // 1: name
                "\"INDEX\" INTEGER NOT NULL," + // 2: index
                "\"TAG_INFO_BEANS\" TEXT);"); // 3: tagInfoBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RoomTypeTagDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RoomTypeTagItemBean entity) {
        // Clearing first makes a skipped bind for a null name or list come out as NULL instead of
        // the previous entity's value.
        stmt.clearBindings();
        // The int is widened to long for bindLong; for example, a roomType of 2 is stored as
        // INTEGER 2.
        stmt.bindLong(1, entity.getRoomType());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());
        List<TagInfoBeansBean> tagInfoBeans = entity.getTagInfoBeans();
        if (tagInfoBeans != null) {
            // Only a non-null list reaches the converter; a null list leaves TAG_INFO_BEANS as
            // NULL.
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoomTypeTagItemBean entity) {
        // Same binding as the DatabaseStatement overload; both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());
        List<TagInfoBeansBean> tagInfoBeans = entity.getTagInfoBeans();
        if (tagInfoBeans != null) {
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RoomTypeTagItemBean readEntity(Cursor cursor, int offset) {
        RoomTypeTagItemBean entity = new RoomTypeTagItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomTypeTagItemBean entity, int offset) {
        // The NOT NULL int columns are read directly at offset + 0 and offset + 2, with no isNull
        // check.
        entity.setRoomType(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        // With offset 0 the tag text is in column 3. A NULL becomes a null list without the
        // converter being called.
        entity.setTagInfoBeans(cursor.isNull(offset + 3) ? null : tagInfoBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    public final Void updateKeyAfterInsert(RoomTypeTagItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(RoomTypeTagItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomTypeTagItemBean entity) {
        // The table is keyless, so this is always false.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
