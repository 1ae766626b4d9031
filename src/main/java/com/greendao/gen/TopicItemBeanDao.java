/*
 * Persists TopicItemBean objects in TopicListDB as three nullable TEXT columns, accessing the
 * entity's fields directly rather than through getters. The color and group name are stored as
 * plain strings. The list of TopicBean is turned into one string by TalkListConverter on write and
 * parsed back by the same converter on read. bindValues and readEntity use the same column order,
 * and since the table has no key, the key methods do nothing.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.common.bean.TopicItemBean.TopicBean;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TopicListDB".
 */
public class TopicItemBeanDao extends AbstractDao<TopicItemBean, Void> {

    public static final String TABLENAME = "TopicListDB";

    /**
     * Column properties of entity TopicItemBean.
     */
    public static class Properties {
        public final static Property Color = new Property(0, String.class, "color", false, "COLOR");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Declared as String because that is the column type, while the entity holds a List of
         * TopicBean.
         */
        public final static Property TalkList = new Property(2, String.class, "talkList", false, "TALK_LIST");
    }

    /**
     * A single converter instance handles both directions for the talk list.
     */
    private final TopicItemBean.TalkListConverter talkListConverter = new TopicItemBean.TalkListConverter();

    public TopicItemBeanDao(DaoConfig config) {
        super(config);
    }

    public TopicItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no primary key or unique column, so each insert adds a separate row, even for
        // identical topics.
        db.execSQL("CREATE TABLE " + constraint + "\"TopicListDB\" (" +
                "\"COLOR\" TEXT," + // 0: color
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"TALK_LIST\" TEXT);"); // 2: talkList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TopicListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TopicItemBean entity) {
        // Clearing first makes any null field that is skipped bind as NULL instead of reusing the
        // last entity's value.
        stmt.clearBindings();
        String color = entity.color;
        if (color != null) {
            stmt.bindString(1, color);
        }
        String groupName = entity.groupName;
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        List<TopicBean> talkList = entity.talkList;
        if (talkList != null) {
            // The converter runs only for a non-null list, and a null list leaves TALK_LIST as
            // NULL. An empty list is still non-null and goes through the converter.
            stmt.bindString(3, talkListConverter.convertToDatabaseValue(talkList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TopicItemBean entity) {
        // Mirrors the DatabaseStatement overload; keep the two identical.
        stmt.clearBindings();
        String color = entity.color;
        if (color != null) {
            stmt.bindString(1, color);
        }
        String groupName = entity.groupName;
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
        List<TopicBean> talkList = entity.talkList;
        if (talkList != null) {
            stmt.bindString(3, talkListConverter.convertToDatabaseValue(talkList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public TopicItemBean readEntity(Cursor cursor, int offset) {
        TopicItemBean entity = new TopicItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicItemBean entity, int offset) {
        // Columns are read at offsets + 0, + 1 and + 2, in the order they were created.
        entity.color = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.groupName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // A NULL TALK_LIST gives a null list without the converter being called.
        entity.talkList = cursor.isNull(offset + 2) ? null : talkListConverter.convertToEntityProperty(cursor.getString(offset + 2));
    }

    @Override
    public final Void updateKeyAfterInsert(TopicItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(TopicItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TopicItemBean entity) {
        // The table is keyless, so this is always false.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert, which does nothing here.
        return true;
    }
}
