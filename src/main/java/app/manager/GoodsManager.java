/*
 * Caches the goods catalogue as a two-level map from goods type to goods id to item, filled from
 * the static resource manager. Every lookup first calls isMapMissing, which starts an asynchronous
 * fetch while the map is null. Lookups made before the fetch completes return null. A successful
 * load rebuilds the map, then refreshes the backpack's goods data and reloads the gift panel.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.callback.ApiObserver;
import app.download2.StaticResourceManager;
import app.util3.Logger;

public class GoodsManager {
    public final static String TAG = "GoodsManager_";
    private final static GoodsManager instance = new GoodsManager();
    /**
     * Static and shared by all callers; setGoodsMap replaces it as a whole.
     */
    private static Map<Integer, Map<Integer, GoodsItemBean>> goodsMap;

    private GoodsManager() {}

    public static GoodsManager getInstance() {
        return instance;
    }

    public static Map getGoodsMap() {
        return goodsMap;
    }

    public static Map setGoodsMap(Map map) {
        goodsMap = map;
        return goodsMap;
    }

    /**
     * Stops a second fetch from starting while one is pending. It is reset on both success and
     * error, so a failed fetch can be retried by the next lookup.
     */
    private boolean initializing;

    /**
     * Returns true whenever the map is still null after initialize, which is the usual result on
     * first use because the fetch answers later.
     */
    private boolean isMapMissing() {
        if (goodsMap == null) {
            initialize();
        }
        return goodsMap == null;
    }

    public List<GoodsItemBean> getGoodsListByType(int type) {
        if (isMapMissing()) return null;
        Map<Integer, GoodsItemBean> map = goodsMap.get(type);
        if (map == null) return null;
        // Copies the values into a new list in ascending goods-id order (the inner maps are
        // TreeMaps), so callers may change the list without touching the cache.
        return new ArrayList<>(map.values());
    }

    private GoodsItemBean getGoodsFromMap(Map<Integer, GoodsItemBean> map, int goodsId) {
        if (map == null) return null;
        return map.get(goodsId);
    }

    public GoodsItemBean getGoodsOfType3(int goodsId) {
        // Returns null when the catalogue is not loaded or has no goods of type 3; the same holds
        // for types 4, 6 and 7 below.
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(3);
        return getGoodsFromMap(map, goodsId);
    }

    public GoodsItemBean getGoodsOfType4(int goodsId) {
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(4);
        return getGoodsFromMap(map, goodsId);
    }
    public GoodsItemBean getGoodsOfType6(int goodsId) {
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(6);
        return getGoodsFromMap(map, goodsId);
    }

    public GoodsItemBean getGoodsOfType7(int goodsId) {
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(7);
        return getGoodsFromMap(map, goodsId);
    }

    public GoodsItemBean getGoodsByTypeAndId(int type, int goodsId) {
        if (isMapMissing()) return null;
        Map<Integer, GoodsItemBean> map = getGoodsMapByType(type);
        return getGoodsFromMap(map, goodsId);
    }

    public Map<Integer, GoodsItemBean> getGoodsMapByType(int type) {
        if (isMapMissing()) return null;
        return goodsMap.get(type);
    }

    @Deprecated
    public GoodsItemBean findGoodsById(int goodsId) {
        if (isMapMissing()) return null;
        // Types are searched in ascending order and the first match wins. If id 5 exists under
        // types 3 and 6, the type 3 item is returned.
        for (Map<Integer, GoodsItemBean> map : goodsMap.values()) {
            GoodsItemBean item = map.get(goodsId);
            if (item == null) continue;
            return item;
        }
        return null;
    }

    public void initialize() {
        if (initializing) {
            Logger.log(TAG, "Goods已经在初始化");
            return;
        }
        Logger.log(TAG, "Goods开始初始化");
        initializing = true;
        StaticResourceManager.getInstance()
                .fetchGoods(new ApiObserver<List<GoodsItemBean>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        Logger.log(TAG, "读取Goods Db失败：" + e.getMessage());
                        initializing = false;
                    }

                    @Override
                    public void onSuccess(List<GoodsItemBean> itemList) {
                        Logger.log(TAG, "读取Goods Db成功");
                        initializing = false;
                        // A null or empty result leaves any earlier map in place.
                        if (itemList == null || itemList.size() == 0) {
                            Logger.log(TAG, "Goods数据为空");
                            return;
                        }
                        // A fresh map replaces the old one before filling, so goods missing from
                        // this fetch disappear. For a repeated type and id, the later item wins.
                        setGoodsMap(new TreeMap<>());
                        for (GoodsItemBean item : itemList) {
                            Map<Integer, GoodsItemBean> map = (Map<Integer, GoodsItemBean>) getGoodsMap().get(item.goodsType);
                            if (map == null) {
                                map = new TreeMap<>();
                            }
                            map.put(item.goodsId, item);
                            getGoodsMap().put(item.goodsType, map);
                        }
                        Logger.log(TAG, "Goods初始化成功:" + itemList.size());
                        // Runs only after the map is filled, so the backpack and the gift panel
                        // both see the new goods.
                        BackpackManager.getInstance().mergeGoodsData(BackpackManager.getInstance().getPackageList());
                        GiftPanelManager.getInstance().loadGiftPanel();
                    }
                });

    }
}
