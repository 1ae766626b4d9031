/*
 * Builds one greenDAO session over a single Database and hands out a DAO for each of 31 entity
 * types. The constructor takes a shared map of per-DAO configs and clones each entry it reads. It
 * gives each clone an identity scope of the requested type, builds the matching DAO on that clone
 * with this session as owner, and registers the DAO under its entity class. Callers then reach the
 * DAOs through plain getters, or through the generic entity methods of AbstractDaoSession, which
 * find a DAO by entity class. The cloned configs are the state shared across calls, since their
 * identity scopes cache loaded entities, and clearIdentityScopes empties all of them at once.
 */
package app.dao;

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
import com.telvavan.yindui.base.db.bean.HostUrlData;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;
import com.telvavan.yindui.bussinessModel.bean.TitleBean;
import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.common.bean.FaceItemBean;
import com.telvavan.yindui.common.bean.FriendIceItemBean;
import com.telvavan.yindui.common.bean.FuncSwitchItemBean;
import com.telvavan.yindui.common.bean.GiftBiographyItem;
import com.telvavan.yindui.common.bean.GiftCastItemBean;
import com.telvavan.yindui.common.bean.GiftItemBean;
import com.telvavan.yindui.common.bean.GiftWallItemBean;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.common.bean.GoldShopItem;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.HomeBannerItemBean;
import com.telvavan.yindui.common.bean.HomeVoiceItem;
import com.telvavan.yindui.common.bean.IntegralBannerItemBean;
import com.telvavan.yindui.common.bean.LabelItemBean;
import com.telvavan.yindui.common.bean.LevelItemBean;
import com.telvavan.yindui.common.bean.LocalSearchBean;
import com.telvavan.yindui.common.bean.NobleFaceItemBean;
import com.telvavan.yindui.common.bean.PolicyItemBean;
import com.telvavan.yindui.common.bean.RandomDoorItemBean;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.common.bean.RechargePlatformBeanItem;
import com.telvavan.yindui.common.bean.RoomRollUpdateItem;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;
import com.telvavan.yindui.common.bean.VirtualNumBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one database handle plus one config and one DAO per entity type; every field is final and
 * set only in the constructor, so the set of DAOs and caches a session owns never changes after it
 * is built.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-entity configs owned by this session: each is a clone of the map entry, so its identity
     * scope belongs to this session alone and is shared only with the DAO built on it.
     */
    private final DaoConfig hostUrlDataConfig;
    private final DaoConfig songInfoConfig;
    private final DaoConfig titleBeanConfig;
    private final DaoConfig activityItemBeanConfig;
    private final DaoConfig backgroundItemBeanConfig;
    private final DaoConfig faceItemBeanConfig;
    private final DaoConfig friendIceItemBeanConfig;
    private final DaoConfig funcSwitchItemBeanConfig;
    private final DaoConfig giftBiographyItemConfig;
    private final DaoConfig giftCastItemBeanConfig;
    private final DaoConfig giftItemBeanConfig;
    private final DaoConfig giftWallItemBeanConfig;
    private final DaoConfig globalItemBeanConfig;
    private final DaoConfig goldShopItemConfig;
    private final DaoConfig goodsItemBeanConfig;
    private final DaoConfig homeBannerItemBeanConfig;
    private final DaoConfig homeVoiceItemConfig;
    private final DaoConfig integralBannerItemBeanConfig;
    private final DaoConfig labelItemBeanConfig;
    private final DaoConfig levelItemBeanConfig;
    private final DaoConfig localSearchBeanConfig;
    private final DaoConfig nobleFaceItemBeanConfig;
    private final DaoConfig policyItemBeanConfig;
    private final DaoConfig randomDoorItemBeanConfig;
    private final DaoConfig rechargeListItemBeanConfig;
    private final DaoConfig rechargePlatformBeanItemConfig;
    private final DaoConfig roomRollUpdateItemConfig;
    private final DaoConfig roomTypeTagItemBeanConfig;
    private final DaoConfig topicItemBeanConfig;
    private final DaoConfig upgradeInfoItemConfig;
    private final DaoConfig virtualNumBeanConfig;

    /**
     * One DAO per entity, each built on the matching config above and bound to this session; the
     * getters hand out these same instances rather than new ones.
     */
    private final HostUrlDataDao hostUrlDataDao;
    private final SongInfoDao songInfoDao;
    private final TitleBeanDao titleBeanDao;
    private final ActivityItemBeanDao activityItemBeanDao;
    private final BackgroundItemBeanDao backgroundItemBeanDao;
    private final FaceItemBeanDao faceItemBeanDao;
    private final FriendIceItemBeanDao friendIceItemBeanDao;
    private final FuncSwitchItemBeanDao funcSwitchItemBeanDao;
    private final GiftBiographyItemDao giftBiographyItemDao;
    private final GiftCastItemBeanDao giftCastItemBeanDao;
    private final GiftItemBeanDao giftItemBeanDao;
    private final GiftWallItemBeanDao giftWallItemBeanDao;
    private final GlobalItemBeanDao globalItemBeanDao;
    private final GoldShopItemDao goldShopItemDao;
    private final GoodsItemBeanDao goodsItemBeanDao;
    private final HomeBannerItemBeanDao homeBannerItemBeanDao;
    private final HomeVoiceItemDao homeVoiceItemDao;
    private final IntegralBannerItemBeanDao integralBannerItemBeanDao;
    private final LabelItemBeanDao labelItemBeanDao;
    private final LevelItemBeanDao levelItemBeanDao;
    private final LocalSearchBeanDao localSearchBeanDao;
    private final NobleFaceItemBeanDao nobleFaceItemBeanDao;
    private final PolicyItemBeanDao policyItemBeanDao;
    private final RandomDoorItemBeanDao randomDoorItemBeanDao;
    private final RechargeListItemBeanDao rechargeListItemBeanDao;
    private final RechargePlatformBeanItemDao rechargePlatformBeanItemDao;
    private final RoomRollUpdateItemDao roomRollUpdateItemDao;
    private final RoomTypeTagItemBeanDao roomTypeTagItemBeanDao;
    private final TopicItemBeanDao topicItemBeanDao;
    private final UpgradeInfoItemDao upgradeInfoItemDao;
    private final VirtualNumBeanDao virtualNumBeanDao;


    /**
     * type applies to every entity alike: with IdentityScopeType.None no entity cache is kept,
     * while Session keeps one cache per entity, so repeated loads of the same key return the same
     * object. daoConfigMap is only read through get here, so several sessions can be built from
     * one map and each still gets separate caches.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Hands the database to AbstractDaoSession, which the registered DAOs and the generic
        // session operations work against; Java requires this call before any field is assigned.
        super(db);

        // Precondition: a missing key makes get return null and the clone call throw
        // NullPointerException, so the map needs an entry for every DAO class read below. Cloning
        // before initIdentityScope puts the scope on this session's copy instead of on the shared
        // map entry, which other sessions may also clone.
        hostUrlDataConfig = daoConfigMap.get(HostUrlDataDao.class).clone();
        // With type Session this creates a cache keyed by the entity's primary key; DAO calls made
        // through this config afterwards read and fill it, and clearIdentityScopes empties it.
        hostUrlDataConfig.initIdentityScope(type);

        // The same clone-then-init pair repeats for each entity below. Adding an entity means
        // adding its config field, this pair, a DAO construction, a registerDao call, a
        // clearIdentityScopes line and a getter; leaving one out leaves that entity without a
        // scope, a class lookup, a reset or a way to reach its DAO.
        songInfoConfig = daoConfigMap.get(SongInfoDao.class).clone();
        songInfoConfig.initIdentityScope(type);

        titleBeanConfig = daoConfigMap.get(TitleBeanDao.class).clone();
        titleBeanConfig.initIdentityScope(type);

        activityItemBeanConfig = daoConfigMap.get(ActivityItemBeanDao.class).clone();
        activityItemBeanConfig.initIdentityScope(type);

        backgroundItemBeanConfig = daoConfigMap.get(BackgroundItemBeanDao.class).clone();
        backgroundItemBeanConfig.initIdentityScope(type);

        faceItemBeanConfig = daoConfigMap.get(FaceItemBeanDao.class).clone();
        faceItemBeanConfig.initIdentityScope(type);

        friendIceItemBeanConfig = daoConfigMap.get(FriendIceItemBeanDao.class).clone();
        friendIceItemBeanConfig.initIdentityScope(type);

        funcSwitchItemBeanConfig = daoConfigMap.get(FuncSwitchItemBeanDao.class).clone();
        funcSwitchItemBeanConfig.initIdentityScope(type);

        giftBiographyItemConfig = daoConfigMap.get(GiftBiographyItemDao.class).clone();
        giftBiographyItemConfig.initIdentityScope(type);

        giftCastItemBeanConfig = daoConfigMap.get(GiftCastItemBeanDao.class).clone();
        giftCastItemBeanConfig.initIdentityScope(type);

        giftItemBeanConfig = daoConfigMap.get(GiftItemBeanDao.class).clone();
        giftItemBeanConfig.initIdentityScope(type);

        giftWallItemBeanConfig = daoConfigMap.get(GiftWallItemBeanDao.class).clone();
        giftWallItemBeanConfig.initIdentityScope(type);

        globalItemBeanConfig = daoConfigMap.get(GlobalItemBeanDao.class).clone();
        globalItemBeanConfig.initIdentityScope(type);

        goldShopItemConfig = daoConfigMap.get(GoldShopItemDao.class).clone();
        goldShopItemConfig.initIdentityScope(type);

        goodsItemBeanConfig = daoConfigMap.get(GoodsItemBeanDao.class).clone();
        goodsItemBeanConfig.initIdentityScope(type);

        homeBannerItemBeanConfig = daoConfigMap.get(HomeBannerItemBeanDao.class).clone();
        homeBannerItemBeanConfig.initIdentityScope(type);

        homeVoiceItemConfig = daoConfigMap.get(HomeVoiceItemDao.class).clone();
        homeVoiceItemConfig.initIdentityScope(type);

        integralBannerItemBeanConfig = daoConfigMap.get(IntegralBannerItemBeanDao.class).clone();
        integralBannerItemBeanConfig.initIdentityScope(type);

        labelItemBeanConfig = daoConfigMap.get(LabelItemBeanDao.class).clone();
        labelItemBeanConfig.initIdentityScope(type);

        levelItemBeanConfig = daoConfigMap.get(LevelItemBeanDao.class).clone();
        levelItemBeanConfig.initIdentityScope(type);

        localSearchBeanConfig = daoConfigMap.get(LocalSearchBeanDao.class).clone();
        localSearchBeanConfig.initIdentityScope(type);

        nobleFaceItemBeanConfig = daoConfigMap.get(NobleFaceItemBeanDao.class).clone();
        nobleFaceItemBeanConfig.initIdentityScope(type);

        policyItemBeanConfig = daoConfigMap.get(PolicyItemBeanDao.class).clone();
        policyItemBeanConfig.initIdentityScope(type);

        randomDoorItemBeanConfig = daoConfigMap.get(RandomDoorItemBeanDao.class).clone();
        randomDoorItemBeanConfig.initIdentityScope(type);

        rechargeListItemBeanConfig = daoConfigMap.get(RechargeListItemBeanDao.class).clone();
        rechargeListItemBeanConfig.initIdentityScope(type);

        rechargePlatformBeanItemConfig = daoConfigMap.get(RechargePlatformBeanItemDao.class).clone();
        rechargePlatformBeanItemConfig.initIdentityScope(type);

        roomRollUpdateItemConfig = daoConfigMap.get(RoomRollUpdateItemDao.class).clone();
        roomRollUpdateItemConfig.initIdentityScope(type);

        roomTypeTagItemBeanConfig = daoConfigMap.get(RoomTypeTagItemBeanDao.class).clone();
        roomTypeTagItemBeanConfig.initIdentityScope(type);

        topicItemBeanConfig = daoConfigMap.get(TopicItemBeanDao.class).clone();
        topicItemBeanConfig.initIdentityScope(type);

        upgradeInfoItemConfig = daoConfigMap.get(UpgradeInfoItemDao.class).clone();
        upgradeInfoItemConfig.initIdentityScope(type);

        // Last config prepared; every config has its identity scope before any DAO is constructed,
        // because each DAO constructor is given a finished config.
        virtualNumBeanConfig = daoConfigMap.get(VirtualNumBeanDao.class).clone();
        virtualNumBeanConfig.initIdentityScope(type);

        // DAOs are built only after all configs are initialised, since a DAO takes its identity
        // scope from the config it receives; passing this binds each DAO to this session.
        hostUrlDataDao = new HostUrlDataDao(hostUrlDataConfig, this);
        songInfoDao = new SongInfoDao(songInfoConfig, this);
        titleBeanDao = new TitleBeanDao(titleBeanConfig, this);
        activityItemBeanDao = new ActivityItemBeanDao(activityItemBeanConfig, this);
        backgroundItemBeanDao = new BackgroundItemBeanDao(backgroundItemBeanConfig, this);
        faceItemBeanDao = new FaceItemBeanDao(faceItemBeanConfig, this);
        friendIceItemBeanDao = new FriendIceItemBeanDao(friendIceItemBeanConfig, this);
        funcSwitchItemBeanDao = new FuncSwitchItemBeanDao(funcSwitchItemBeanConfig, this);
        giftBiographyItemDao = new GiftBiographyItemDao(giftBiographyItemConfig, this);
        giftCastItemBeanDao = new GiftCastItemBeanDao(giftCastItemBeanConfig, this);
        giftItemBeanDao = new GiftItemBeanDao(giftItemBeanConfig, this);
        giftWallItemBeanDao = new GiftWallItemBeanDao(giftWallItemBeanConfig, this);
        globalItemBeanDao = new GlobalItemBeanDao(globalItemBeanConfig, this);
        goldShopItemDao = new GoldShopItemDao(goldShopItemConfig, this);
        goodsItemBeanDao = new GoodsItemBeanDao(goodsItemBeanConfig, this);
        homeBannerItemBeanDao = new HomeBannerItemBeanDao(homeBannerItemBeanConfig, this);
        homeVoiceItemDao = new HomeVoiceItemDao(homeVoiceItemConfig, this);
        integralBannerItemBeanDao = new IntegralBannerItemBeanDao(integralBannerItemBeanConfig, this);
        labelItemBeanDao = new LabelItemBeanDao(labelItemBeanConfig, this);
        levelItemBeanDao = new LevelItemBeanDao(levelItemBeanConfig, this);
        localSearchBeanDao = new LocalSearchBeanDao(localSearchBeanConfig, this);
        nobleFaceItemBeanDao = new NobleFaceItemBeanDao(nobleFaceItemBeanConfig, this);
        policyItemBeanDao = new PolicyItemBeanDao(policyItemBeanConfig, this);
        randomDoorItemBeanDao = new RandomDoorItemBeanDao(randomDoorItemBeanConfig, this);
        rechargeListItemBeanDao = new RechargeListItemBeanDao(rechargeListItemBeanConfig, this);
        rechargePlatformBeanItemDao = new RechargePlatformBeanItemDao(rechargePlatformBeanItemConfig, this);
        roomRollUpdateItemDao = new RoomRollUpdateItemDao(roomRollUpdateItemConfig, this);
        roomTypeTagItemBeanDao = new RoomTypeTagItemBeanDao(roomTypeTagItemBeanConfig, this);
        topicItemBeanDao = new TopicItemBeanDao(topicItemBeanConfig, this);
        upgradeInfoItemDao = new UpgradeInfoItemDao(upgradeInfoItemConfig, this);
        virtualNumBeanDao = new VirtualNumBeanDao(virtualNumBeanConfig, this);

        // Maps each entity class to its DAO inside AbstractDaoSession, so generic calls such as
        // insert(entity) or load(Class, key) pick the DAO from the entity's class. These calls
        // must follow DAO construction because the DAO instances are what get stored.
        registerDao(HostUrlData.class, hostUrlDataDao);
        registerDao(SongInfo.class, songInfoDao);
        registerDao(TitleBean.class, titleBeanDao);
        registerDao(ActivityItemBean.class, activityItemBeanDao);
        registerDao(BackgroundItemBean.class, backgroundItemBeanDao);
        registerDao(FaceItemBean.class, faceItemBeanDao);
        registerDao(FriendIceItemBean.class, friendIceItemBeanDao);
        registerDao(FuncSwitchItemBean.class, funcSwitchItemBeanDao);
        registerDao(GiftBiographyItem.class, giftBiographyItemDao);
        registerDao(GiftCastItemBean.class, giftCastItemBeanDao);
        registerDao(GiftItemBean.class, giftItemBeanDao);
        registerDao(GiftWallItemBean.class, giftWallItemBeanDao);
        registerDao(GlobalItemBean.class, globalItemBeanDao);
        registerDao(GoldShopItem.class, goldShopItemDao);
        registerDao(GoodsItemBean.class, goodsItemBeanDao);
        registerDao(HomeBannerItemBean.class, homeBannerItemBeanDao);
        registerDao(HomeVoiceItem.class, homeVoiceItemDao);
        registerDao(IntegralBannerItemBean.class, integralBannerItemBeanDao);
        registerDao(LabelItemBean.class, labelItemBeanDao);
        registerDao(LevelItemBean.class, levelItemBeanDao);
        registerDao(LocalSearchBean.class, localSearchBeanDao);
        registerDao(NobleFaceItemBean.class, nobleFaceItemBeanDao);
        registerDao(PolicyItemBean.class, policyItemBeanDao);
        registerDao(RandomDoorItemBean.class, randomDoorItemBeanDao);
        registerDao(RechargeListItemBean.class, rechargeListItemBeanDao);
        registerDao(RechargePlatformBeanItem.class, rechargePlatformBeanItemDao);
        registerDao(RoomRollUpdateItem.class, roomRollUpdateItemDao);
        registerDao(RoomTypeTagItemBean.class, roomTypeTagItemBeanDao);
        registerDao(TopicItemBean.class, topicItemBeanDao);
        registerDao(UpgradeInfoItem.class, upgradeInfoItemDao);
        // Final registration; once the constructor returns, every one of the 31 DAOs is reachable
        // both by its getter and by its entity class.
        registerDao(VirtualNumBean.class, virtualNumBeanDao);
    }

    /**
     * Returns the DAO built in the constructor; every call gives the same instance, tied to this
     * session's face-item config and cache.
     */
    public FaceItemBeanDao getFaceItemBeanDao() {
        return faceItemBeanDao;
    }

    /**
     * Empties the identity scope of each of the 31 configs, so later loads build fresh entity
     * objects from the database instead of returning cached ones. Entities already handed out keep
     * their field values but are no longer the objects later loads return. The caches do not see
     * rows changed outside these DAOs, so this call is how such changes become visible to later
     * loads. With IdentityScopeType.None the configs hold no cache and there is nothing to empty.
     */
    public void clearIdentityScopes() {
        // Order does not matter: each config's scope is separate, so clearing one leaves the
        // others untouched until their own line runs.
        hostUrlDataConfig.clearIdentityScope();
        songInfoConfig.clearIdentityScope();
        titleBeanConfig.clearIdentityScope();
        activityItemBeanConfig.clearIdentityScope();
        backgroundItemBeanConfig.clearIdentityScope();
        faceItemBeanConfig.clearIdentityScope();
        friendIceItemBeanConfig.clearIdentityScope();
        funcSwitchItemBeanConfig.clearIdentityScope();
        giftBiographyItemConfig.clearIdentityScope();
        giftCastItemBeanConfig.clearIdentityScope();
        giftItemBeanConfig.clearIdentityScope();
        giftWallItemBeanConfig.clearIdentityScope();
        globalItemBeanConfig.clearIdentityScope();
        goldShopItemConfig.clearIdentityScope();
        goodsItemBeanConfig.clearIdentityScope();
        homeBannerItemBeanConfig.clearIdentityScope();
        homeVoiceItemConfig.clearIdentityScope();
        integralBannerItemBeanConfig.clearIdentityScope();
        labelItemBeanConfig.clearIdentityScope();
        levelItemBeanConfig.clearIdentityScope();
        localSearchBeanConfig.clearIdentityScope();
        nobleFaceItemBeanConfig.clearIdentityScope();
        policyItemBeanConfig.clearIdentityScope();
        randomDoorItemBeanConfig.clearIdentityScope();
        rechargeListItemBeanConfig.clearIdentityScope();
        rechargePlatformBeanItemConfig.clearIdentityScope();
        roomRollUpdateItemConfig.clearIdentityScope();
        roomTypeTagItemBeanConfig.clearIdentityScope();
        topicItemBeanConfig.clearIdentityScope();
        upgradeInfoItemConfig.clearIdentityScope();
        // Covers the last config; an entity added to the session without a line in this list would
        // keep its cached objects across this call.
        virtualNumBeanConfig.clearIdentityScope();
    }


    /**
     * Same instance on every call; because it shares this session's config, objects it loads and
     * objects loaded through the generic session methods for the same entity come from one cache
     * when the scope type is Session.
     */
    public ActivityItemBeanDao getActivityItemBeanDao() {
        return activityItemBeanDao;
    }

    public BackgroundItemBeanDao getBackgroundItemBeanDao() {
        return backgroundItemBeanDao;
    }

    public FuncSwitchItemBeanDao getFuncSwitchItemBeanDao() {
        return funcSwitchItemBeanDao;
    }

    public FriendIceItemBeanDao getFriendIceItemBeanDao() {
        return friendIceItemBeanDao;
    }

    /**
     * Like every getter here, only returns the field, so it is valid only after the constructor
     * has finished, which Java guarantees for any caller holding the session.
     */
    public GiftBiographyItemDao getGiftBiographyItemDao() {
        return giftBiographyItemDao;
    }

    public GiftItemBeanDao getGiftItemBeanDao() {
        return giftItemBeanDao;
    }

    public GiftCastItemBeanDao getGiftCastItemBeanDao() {
        return giftCastItemBeanDao;
    }

    public GiftWallItemBeanDao getGiftWallItemBeanDao() {
        return giftWallItemBeanDao;
    }

    public GlobalItemBeanDao getGlobalItemBeanDao() {
        return globalItemBeanDao;
    }

    public PolicyItemBeanDao getPolicyItemBeanDao() {
        return policyItemBeanDao;
    }

    /**
     * Returns the DAO for the home-voice entity; changes made through it are visible to the
     * generic session methods for that class because both routes use this one instance.
     */
    public HomeVoiceItemDao getHomeVoiceItemDao() {
        return homeVoiceItemDao;
    }

    public GoldShopItemDao getGoldShopItemDao() {
        return goldShopItemDao;
    }

    public GoodsItemBeanDao getGoodsItemBeanDao() {
        return goodsItemBeanDao;
    }

    public HomeBannerItemBeanDao getHomeBannerItemBeanDao() {
        return homeBannerItemBeanDao;
    }

    /**
     * Returns the DAO registered for HostUrlData, the one entity here imported from a package
     * other than the common bean package; apart from that it is handled like the rest.
     */
    public HostUrlDataDao getHostUrlDataDao() {
        return hostUrlDataDao;
    }

    public IntegralBannerItemBeanDao getIntegralBannerItemBeanDao() {
        return integralBannerItemBeanDao;
    }

    public LevelItemBeanDao getLevelItemBeanDao() {
        return levelItemBeanDao;
    }

    public LabelItemBeanDao getLabelItemBeanDao() {
        return labelItemBeanDao;
    }

    public LocalSearchBeanDao getLocalSearchBeanDao() {
        return localSearchBeanDao;
    }

    public NobleFaceItemBeanDao getNobleFaceItemBeanDao() {
        return nobleFaceItemBeanDao;
    }

    /**
     * Getter order here differs from field order; each getter still returns the field of the same
     * name, so order has no effect.
     */
    public RoomRollUpdateItemDao getRoomRollUpdateItemDao() {
        return roomRollUpdateItemDao;
    }

    public RechargeListItemBeanDao getRechargeListItemBeanDao() {
        return rechargeListItemBeanDao;
    }

    public RandomDoorItemBeanDao getRandomDoorItemBeanDao() {
        return randomDoorItemBeanDao;
    }

    public RechargePlatformBeanItemDao getRechargePlatformBeanItemDao() {
        return rechargePlatformBeanItemDao;
    }

    public RoomTypeTagItemBeanDao getRoomTypeTagItemBeanDao() {
        return roomTypeTagItemBeanDao;
    }

    /**
     * Returns the TitleBean DAO built on titleBeanConfig; clearing scopes through
     * clearIdentityScopes also resets the cache this DAO reads.
     */
    public TitleBeanDao getTitleBeanDao() {
        return titleBeanDao;
    }

    public TopicItemBeanDao getTopicItemBeanDao() {
        return topicItemBeanDao;
    }

    public UpgradeInfoItemDao getUpgradeInfoItemDao() {
        return upgradeInfoItemDao;
    }

    public VirtualNumBeanDao getVirtualNumBeanDao() {
        return virtualNumBeanDao;
    }

    /**
     * Last getter; together with the others each of the 31 DAOs built in the constructor has
     * exactly one getter, so none is reachable only through a class lookup.
     */
    public SongInfoDao getSongInfoDao() {
        return songInfoDao;
    }
}
