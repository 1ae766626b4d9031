/*
 * Owns the greenDAO database: a lazily created singleton opens the database file through
 * SchemaHelper and hands out one DaoSession. getDaoSession opens the database on first use, and
 * reloadSession replaces the session on the helper that is already open. A schema version change
 * drops every table, wipes HttpDataCache and recreates the tables.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telvavan.yindui.base.application.App;

import dao.DaoMaster;
import app.dao.DaoSession;

import app.util3.Logger;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {
    private static final String DB_NAME = "paojiao.db";
    private static final String SCHEMA_TAG = "ganesha_pie";
    private static DatabaseManager instance;
    private SchemaHelper openHelper;
    private DaoSession daoSession;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public void close() {
        if (openHelper != null) {
            openHelper.close();
        }
    }

    public DaoSession getDaoSession() {
        // A null session, whether before the first call or after a failed open, makes init run
        // again, and init builds a fresh helper each time.
        if (daoSession == null) {
            init();
        }
        return daoSession;
    }


    public void init() {
        // App.appContext must already be set when this runs.
        openHelper = new SchemaHelper(App.appContext, DB_NAME, null);
        // An open failure is logged and daoSession stays null.
        try {
            Database db = openHelper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        } catch (Exception e) {
            // 打开数据库失败时会话保持为空
            Logger.log("greenDAO", "Failed to open database " + DB_NAME + ": " + e);
        }
    }

    public void reloadSession() {
        if (openHelper != null) {
            // Does nothing before init. Unlike init, this method does not catch an open failure.
            daoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
        }
    }

    public class SchemaHelper extends DaoMaster.BasePresenter {
        public SchemaHelper(Context ctx, String name) {
            super(ctx,name);
        }

        public SchemaHelper(Context ctx, String name, SQLiteDatabase.CursorFactory factory) {
            super(ctx,name,factory);
        }


        // 升级时删除所有表并清空接口缓存，然后重建表结构
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Logger.log("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db,true);
            // The preference cache is emptied together with the tables, so both start over from
            // the recreated schema.
            HttpDataCache.clearAll();
            onCreate(db);
        }
    }
}
