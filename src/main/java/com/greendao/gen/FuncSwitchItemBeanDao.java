/*
 * Maps FuncSwitchItemBean objects to rows of the FuncSwitchDB table, a nullable text key and a
 * non-null integer state, through greenDAO's AbstractDao. bindValues fills insert statements and
 * the readEntity methods rebuild beans from cursor rows, both following the column order set by
 * the Properties ordinals and createTable. No column is a primary key, so the key methods report
 * none.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavan.yindui.common.bean.FuncSwitchItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 子能开关功能
 */
public class FuncSwitchItemBeanDao extends AbstractDao<FuncSwitchItemBean, Void> {

    public static final String TABLENAME = "FuncSwitchDB";

    /**
     * Properties of entity FuncSwitchItemBean.<br/>
     */
    public static class Properties {
        /**
         * The fourth argument false marks this key column as not a primary key, which is why the
         * DAO's key type is Void.
         */
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
    }


    public FuncSwitchItemBeanDao(DaoConfig config) {
        super(config);
    }

    public FuncSwitchItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "FuncSwitchDB"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FuncSwitchDB\" (" + //
                "\"KEY\" TEXT," + // 0: key
                "\"STATE\" INTEGER NOT NULL );"); // 1: state
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FuncSwitchDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FuncSwitchItemBean entity) {
        // A statement may be reused, so clearing comes first: a null key skips bindString, and
        // only the cleared slot makes it bind as SQL NULL instead of the previous entity's key.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getState());
    }

    /**
     * This must write the same indexes as the DatabaseStatement bindValues; only the statement type differs.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FuncSwitchItemBean entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getState());
    }

    @Override
    public final Void updateKeyAfterInsert(FuncSwitchItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(FuncSwitchItemBean entity) {
        return null;
    }

    @Override
    public void readEntity(Cursor cursor, FuncSwitchItemBean entity, int offset) {
        // offset is where this entity's columns start in the row; with offset 2, key comes from
        // column 2 and state from column 3.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(FuncSwitchItemBean entity) {
        // False tells the base class this entity carries no identity, matching getKey and readKey
        // returning null.
        return false;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FuncSwitchItemBean readEntity(Cursor cursor, int offset) {
        FuncSwitchItemBean entity = new FuncSwitchItemBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.getInt(offset + 1) // state
        );
        return entity;
    }
}
