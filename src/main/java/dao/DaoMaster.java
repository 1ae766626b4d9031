/*
 * Builds and opens a local SQLite database through greenDAO from a fixed list of 31 entity DAO
 * classes. The static create and drop helpers run each DAO's table statements. The constructor
 * registers the same classes under SCHEMA_VERSION, and newSession hands the resulting configs to a
 * DaoSession. The nested open helpers link Android's database lifecycle to these pieces: first
 * creation builds every table, and AppDataManager answers any version change by dropping every
 * table and rebuilding it empty. newDevSession chains the steps: helper, then writable database,
 * then DaoMaster, then session. When an entity is added, all three DAO lists must be changed
 * together.
 */
package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.greendao.gen.ActivityItemBeanDao;
import com.greendao.gen.BackgroundItemBeanDao;
import com.greendao.gen.FaceItemBeanDao;
import com.greendao.gen.FriendIceItemBeanDao;
import com.greendao.gen.FuncSwitchItemBeanDao;
import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.GiftCastItemBeanDao;
import com.greendao.gen.GiftItemBeanDao;
import com.greendao.gen.GiftWallItemBeanDao;
import com.greendao.gen.GlobalItemBeanDao;
import com.greendao.gen.GoldShopItemDao;
import com.greendao.gen.GoodsItemBeanDao;
import com.greendao.gen.HomeBannerItemBeanDao;
import com.greendao.gen.HomeVoiceItemDao;
import com.greendao.gen.HostUrlDataDao;
import com.greendao.gen.IntegralBannerItemBeanDao;
import com.greendao.gen.LabelItemBeanDao;
import com.greendao.gen.LevelItemBeanDao;
import com.greendao.gen.LocalSearchBeanDao;
import com.greendao.gen.NobleFaceItemBeanDao;
import com.greendao.gen.PolicyItemBeanDao;
import com.greendao.gen.RandomDoorItemBeanDao;
import com.greendao.gen.RechargeListItemBeanDao;
import com.greendao.gen.RechargePlatformBeanItemDao;
import com.greendao.gen.RoomRollUpdateItemDao;
import com.greendao.gen.RoomTypeTagItemBeanDao;
import com.greendao.gen.SongInfoDao;
import com.greendao.gen.TitleBeanDao;
import com.greendao.gen.TopicItemBeanDao;
import com.greendao.gen.UpgradeInfoItemDao;
import com.greendao.gen.VirtualNumBeanDao;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

//数据库操作dao类
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this to SQLite as the stored database version, so raising it makes
     * AppDataManager run onUpgrade and wipe every stored row.
     */
    public static final int SCHEMA_VERSION = 70;

    /**
     * With ifNotExists true this can run again on an existing database without failing; with false
     * a plain CREATE TABLE fails if the table is already there.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HostUrlDataDao.createTable(db, ifNotExists);
        SongInfoDao.createTable(db, ifNotExists);
        TitleBeanDao.createTable(db, ifNotExists);
        ActivityItemBeanDao.createTable(db, ifNotExists);
        BackgroundItemBeanDao.createTable(db, ifNotExists);
        FaceItemBeanDao.createTable(db, ifNotExists);
        FriendIceItemBeanDao.createTable(db, ifNotExists);
        FuncSwitchItemBeanDao.createTable(db, ifNotExists);
        GiftBiographyItemDao.createTable(db, ifNotExists);
        GiftCastItemBeanDao.createTable(db, ifNotExists);
        GiftItemBeanDao.createTable(db, ifNotExists);
        GiftWallItemBeanDao.createTable(db, ifNotExists);
        GlobalItemBeanDao.createTable(db, ifNotExists);
        GoldShopItemDao.createTable(db, ifNotExists);
        GoodsItemBeanDao.createTable(db, ifNotExists);
        HomeBannerItemBeanDao.createTable(db, ifNotExists);
        HomeVoiceItemDao.createTable(db, ifNotExists);
        IntegralBannerItemBeanDao.createTable(db, ifNotExists);
        LabelItemBeanDao.createTable(db, ifNotExists);
        LevelItemBeanDao.createTable(db, ifNotExists);
        LocalSearchBeanDao.createTable(db, ifNotExists);
        NobleFaceItemBeanDao.createTable(db, ifNotExists);
        PolicyItemBeanDao.createTable(db, ifNotExists);
        RandomDoorItemBeanDao.createTable(db, ifNotExists);
        RechargeListItemBeanDao.createTable(db, ifNotExists);
        RechargePlatformBeanItemDao.createTable(db, ifNotExists);
        RoomRollUpdateItemDao.createTable(db, ifNotExists);
        RoomTypeTagItemBeanDao.createTable(db, ifNotExists);
        TopicItemBeanDao.createTable(db, ifNotExists);
        UpgradeInfoItemDao.createTable(db, ifNotExists);
        VirtualNumBeanDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, a table missing from an older database file (one that a later schema
     * version added) does not make the drop fail partway through the list.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        HostUrlDataDao.dropTable(db, ifExists);
        SongInfoDao.dropTable(db, ifExists);
        TitleBeanDao.dropTable(db, ifExists);
        ActivityItemBeanDao.dropTable(db, ifExists);
        BackgroundItemBeanDao.dropTable(db, ifExists);
        FaceItemBeanDao.dropTable(db, ifExists);
        FriendIceItemBeanDao.dropTable(db, ifExists);
        FuncSwitchItemBeanDao.dropTable(db, ifExists);
        GiftBiographyItemDao.dropTable(db, ifExists);
        GiftCastItemBeanDao.dropTable(db, ifExists);
        GiftItemBeanDao.dropTable(db, ifExists);
        GiftWallItemBeanDao.dropTable(db, ifExists);
        GlobalItemBeanDao.dropTable(db, ifExists);
        GoldShopItemDao.dropTable(db, ifExists);
        GoodsItemBeanDao.dropTable(db, ifExists);
        HomeBannerItemBeanDao.dropTable(db, ifExists);
        HomeVoiceItemDao.dropTable(db, ifExists);
        IntegralBannerItemBeanDao.dropTable(db, ifExists);
        LabelItemBeanDao.dropTable(db, ifExists);
        LevelItemBeanDao.dropTable(db, ifExists);
        LocalSearchBeanDao.dropTable(db, ifExists);
        NobleFaceItemBeanDao.dropTable(db, ifExists);
        PolicyItemBeanDao.dropTable(db, ifExists);
        RandomDoorItemBeanDao.dropTable(db, ifExists);
        RechargeListItemBeanDao.dropTable(db, ifExists);
        RechargePlatformBeanItemDao.dropTable(db, ifExists);
        RoomRollUpdateItemDao.dropTable(db, ifExists);
        RoomTypeTagItemBeanDao.dropTable(db, ifExists);
        TopicItemBeanDao.dropTable(db, ifExists);
        UpgradeInfoItemDao.dropTable(db, ifExists);
        VirtualNumBeanDao.dropTable(db, ifExists);
    }

    /**
     * Each call makes a new helper and master, opens or creates the file called name (creating or
     * upgrading it as needed), and returns a session with the default Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new AppDataManager(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase adapter so that both
     * constructors share the registration path below.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * registerDaoClass puts one config per DAO class into daoConfigMap, which both newSession
     * overloads pass on; a DAO left out here gets no config in any session.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HostUrlDataDao.class);
        registerDaoClass(SongInfoDao.class);
        registerDaoClass(TitleBeanDao.class);
        registerDaoClass(ActivityItemBeanDao.class);
        registerDaoClass(BackgroundItemBeanDao.class);
        registerDaoClass(FaceItemBeanDao.class);
        registerDaoClass(FriendIceItemBeanDao.class);
        registerDaoClass(FuncSwitchItemBeanDao.class);
        registerDaoClass(GiftBiographyItemDao.class);
        registerDaoClass(GiftCastItemBeanDao.class);
        registerDaoClass(GiftItemBeanDao.class);
        registerDaoClass(GiftWallItemBeanDao.class);
        registerDaoClass(GlobalItemBeanDao.class);
        registerDaoClass(GoldShopItemDao.class);
        registerDaoClass(GoodsItemBeanDao.class);
        registerDaoClass(HomeBannerItemBeanDao.class);
        registerDaoClass(HomeVoiceItemDao.class);
        registerDaoClass(IntegralBannerItemBeanDao.class);
        registerDaoClass(LabelItemBeanDao.class);
        registerDaoClass(LevelItemBeanDao.class);
        registerDaoClass(LocalSearchBeanDao.class);
        registerDaoClass(NobleFaceItemBeanDao.class);
        registerDaoClass(PolicyItemBeanDao.class);
        registerDaoClass(RandomDoorItemBeanDao.class);
        registerDaoClass(RechargeListItemBeanDao.class);
        registerDaoClass(RechargePlatformBeanItemDao.class);
        registerDaoClass(RoomRollUpdateItemDao.class);
        registerDaoClass(RoomTypeTagItemBeanDao.class);
        registerDaoClass(TopicItemBeanDao.class);
        registerDaoClass(UpgradeInfoItemDao.class);
        registerDaoClass(VirtualNumBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With IdentityScopeType.Session, entities loaded with the same key in one session are
        // cached and handed back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the caching scope, for example IdentityScopeType.None to turn
        // identity caching off for this session.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Abstract open helper that fixes the version at SCHEMA_VERSION and creates the tables on
     * first open; subclasses decide what happens on a version change.
     */
    public static abstract class BasePresenter extends DatabaseOpenHelper {
        public BasePresenter(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BasePresenter(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only when the database has no schema yet,
            // so no table can exist.
            createAllTables(db, false);
        }
    }

    /**
     * The concrete helper that newDevSession uses; its upgrade policy discards all data rather
     * than migrating it.
     */
    public static class AppDataManager extends BasePresenter {
        public AppDataManager(Context context, String name) {
            super(context, name);
        }

        public AppDataManager(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping comes first so that onCreate's plain CREATE TABLE statements do not fail.
            // For example, a file at version 69 opened at 70 loses all 31 tables and gets them
            // back empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
