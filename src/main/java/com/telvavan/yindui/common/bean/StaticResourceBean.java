/*
 * Groups the app's static resources, one field per resource, and defines StaticResourceItem, the
 * base that each resource extends. Each item carries a version and typed data, names its resource
 * type and gives the DAO used to store that data. Versions are kept in PreferenceStore under
 * "STATIC_RESOURCE_" plus the type, so updateVersion writes the same key that getLastVersion
 * reads.
 */
package com.telvavan.yindui.common.bean;

import app.util3.PreferenceStore;

import org.greenrobot.greendao.AbstractDao;

public class StaticResourceBean {

    public abstract static class StaticResourceItem<T> {
        public String version;

        public T data;

        /**
         * Returns the version held on this object, which may differ from the stored one returned
         * by getLastVersion.
         */
        public String getCurrentVersion() {
            return version;
        }

        public T getData() {
            return data;
        }

        public String getLastVersion() {
            return StaticResourceBean.getLastVersion(getStaticResourceType());
        }

        public void updateVersion(String version) {
            // For type "talk" the key is "STATIC_RESOURCE_talk".
            PreferenceStore.getInstance().putString("STATIC_RESOURCE_" + getStaticResourceType(), version);
        }

        public abstract AbstractDao getDbDao();

        public abstract String getStaticResourceType();
    }

    /**
     * Lets callers read the stored version by type string without an item instance.
     */
    public static String getLastVersion(String type){
        return PreferenceStore.getInstance().getString("STATIC_RESOURCE_" + type);
    }

    /**
     * Where the item class is shown, each field name equals the type string that class returns,
     * for example voice_type and "voice_type".
     */
    public BackgroundResourceBean background;
    //static 活动入口
    public ActivityOpenBean entrance;
    //static APP更新
    public UpgradeInfoBean app_android;
    public FriendIceBean emoticon_list;
    //static 表情包
    public FaceBean face;
    //static 充值列表
    public RechargeListBean recharge_android;
    //static 充值支持平台列表
    public RechargePlatformBean recharge_platform_config;
    public GoodsBean goods;
    public GiftCastBean goods_cast_list;
    //static 新版商店数据
    public ShopNewBean goods_shop;
    //static 活动banner
    public HomeBannerBean banner;
    public IntegralBannerBean banner_integral;
    public IntegralCastBean lucky_house;
    //static 全局配置文件
    public GlobalBean global;
    //static 礼物列表
    public GiftListBean gift;
    public FuncSwitchBean list_switch;
    //static 砸蛋 新版数据
    public MachineNewBean egg_machine;
    //static 礼物锁列表
    public GiftBiographyBean goods_lock;
    //static 礼物墙
    public GiftWallBean goods_wall;
    //static 标签
    public LabelBean label;
    public PolicyBean yt_policy;
    //static 转盘功能
    public RoomRollUpdateBean turntable_room_context;
    //static 等级配置
    public LevelBean level;
    //static 贵族表情
    public NobleFaceBean noble_emoticon;
    public RandomDoorBean voice_random;
    //static 动态列表
    public TopicListBean talk;
    public VirtualSourceBean virtual_segment;
    //static 金币商城
    public GoldShopBean gold_shop;
    public HomeVoiceTabBean voice_classify;


    public RoomTypeTagBean voice_type;
}
