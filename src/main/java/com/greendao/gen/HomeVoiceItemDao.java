/*
 * Maps HomeVoiceItem objects to rows of the HomeVoiceItemDB table and back through greenDAO's
 * AbstractDao. The two bindValues methods write an entity's six fields into statement parameters 1
 * to 6. The two readEntity methods read the same six columns back from a cursor, starting at an
 * offset. The createTable column order, the bind indices, the cursor offsets and the Properties
 * ordinals must all stay in step. The table has no key column, so the key methods return null or
 * false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.HomeVoiceItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 首页房间分类dao
 */
public class HomeVoiceItemDao extends AbstractDao<HomeVoiceItem, Void> {

    public static final String TABLENAME = "HomeVoiceItemDB";


    /**
     * When ifNotExists is true, the call does nothing if the table already exists; when it is
     * false, a second call fails in SQLite. The three int fields are NOT NULL, and the three
     * strings may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HomeVoiceItemDB\" (" +
                "\"TAG_COLOR\" TEXT," +
                "\"TAG_ID\" TEXT," +
                "\"TAG_INDEX\" INTEGER NOT NULL ," +
                "\"TAG_NAME\" TEXT," +
                "\"TAG_PARENT_ID\" INTEGER NOT NULL ," +
                "\"TAG_SHOW_TYPE\" INTEGER NOT NULL );");
    }


    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HomeVoiceItemDB\"";
        db.execSQL(sql);
    }


    public HomeVoiceItemDao(DaoConfig config) {
        super(config);
    }

    public HomeVoiceItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }


    @Override
    public boolean hasKey(HomeVoiceItem entity) {
        return false;
    }


    /**
     * Parameter n is the n-th column of the CREATE TABLE, counting from 1. A null string is
     * skipped rather than bound. clearBindings runs first so that a reused statement holds NULL in
     * that slot instead of the previous entity's value.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, HomeVoiceItem entity) {
        stmt.clearBindings();

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(1, tagColor);
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        // Ints are always bound, matching the NOT NULL columns; the int widens to the long that
        // bindLong takes.
        stmt.bindLong(3, entity.getTagIndex());

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getTagParentId());
        stmt.bindLong(6, entity.getTagShowType());
    }

    /**
     * Same binding as the SQLiteStatement version, through greenDAO's DatabaseStatement wrapper; a
     * change to one must be made to the other.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HomeVoiceItem entity) {
        stmt.clearBindings();

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(1, tagColor);
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        stmt.bindLong(3, entity.getTagIndex());

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getTagParentId());
        stmt.bindLong(6, entity.getTagShowType());
    }

    @Override
    public Void getKey(HomeVoiceItem entity) {
        return null;
    }

    /**
     * Column n of the table is read at offset + n. For example, tagName comes from column 3 when
     * offset is 0, and from column 9 when offset is 6. String columns turn NULL into null through
     * isNull.
     */
    @Override
    public HomeVoiceItem readEntity(Cursor cursor, int offset) {
        HomeVoiceItem entity = new HomeVoiceItem(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tagColor
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagId
                cursor.getInt(offset + 2), // tagIndex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tagName
                cursor.getInt(offset + 4), // tagParentId
                cursor.getInt(offset + 5) // tagShowType
        );
        return entity;
    }

    /**
     * Refills an existing entity instead of building a new one, using the same column order as the
     * constructor version above.
     */
    @Override
    public void readEntity(Cursor cursor, HomeVoiceItem entity, int offset) {
        entity.setTagColor(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagIndex(cursor.getInt(offset + 2));
        entity.setTagName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagParentId(cursor.getInt(offset + 4));
        entity.setTagShowType(cursor.getInt(offset + 5));
    }

    @Override
    public final Void updateKeyAfterInsert(HomeVoiceItem entity, long rowId) {
        return null;
    }

    /**
     * Each Property gives the ordinal, Java type, field name, a primary-key flag (false for all
     * six) and the column name. The ordinal equals the cursor offset used in readEntity.
     */
    public static class Properties {
        public final static Property TagColor = new Property(0, String.class, "tagColor", false, "TAG_COLOR");
        public final static Property TagId = new Property(1, String.class, "tagId", false, "TAG_ID");
        public final static Property TagIndex = new Property(2, int.class, "tagIndex", false, "TAG_INDEX");
        public final static Property TagName = new Property(3, String.class, "tagName", false, "TAG_NAME");
        public final static Property TagParentId = new Property(4, int.class, "tagParentId", false, "TAG_PARENT_ID");
        public final static Property TagShowType = new Property(5, int.class, "tagShowType", false, "TAG_SHOW_TYPE");
    }

}
