/*
 * Builds the gift panel data from the gift list returned by StaticResourceManager.fetchGifts. Each
 * gift's goods details are looked up through GoodsManager and turned into a GiftInfo by
 * createGiftInfo. Every GiftInfo goes into a map keyed by goods id and send-type id for findGift.
 * Only goods with handPaintedStatus 1 also go into the panel list. loadGiftPanel uses the loading
 * and loadAgain flags so that only one fetch runs at a time, and a request made during a fetch
 * triggers one repeat fetch when it finishes.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GiftItemBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.ContractInfo;
import com.telvavan.yindui.gift.bean.GiftInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ApiObserver;

import app.util3.Logger;

import app.download2.StaticResourceManager;

public class GiftPanelManager {

    // 礼物列表面板数据
    private List<BaseGiftPanelBean> panelBeans = new ArrayList<>();
    // 用于快速根据 goodsId,goodsSendTypeId 查找goodInfo
    private Map<String, GiftInfo> giftMap = new HashMap<>();
    private static GiftPanelManager instance;
    /**
     * True from the start of a fetch until its success or error callback runs.
     */
    private boolean loading;
    /**
     * Set when loadGiftPanel is called during a running fetch. It is only cleared on success, so
     * after an error it stays set until the next successful fetch.
     */
    private boolean loadAgain;

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private GiftPanelManager() {
    }

    public List<BaseGiftPanelBean> getPanelBeans() {
        return panelBeans;
    }

    public static GiftPanelManager getInstance() {
        if (instance == null) {
            instance = new GiftPanelManager();
        }
        return instance;
    }

    /**
     * Builds the map key from both ids, e.g. goodsId 5 and type 2 give "5_2".
     */
    private String formatKey(int goodsId, int goodsType) {
        return goodsId + "_" + goodsType;
    }

    /**
     * 模型转换
     */
    public GiftInfo createGiftInfo(GoodsItemBean goodsInfo, int goodsSendId, int goodsPrice, String labelId) {
        if (goodsInfo == null) {
            return null;
        }
        GiftInfo giftInfo;
        // Goods of type 112 get a ContractInfo; every other type gets a plain GiftInfo.
        if (goodsInfo.goodsType == 112) {
            giftInfo = new ContractInfo();
        } else {
            giftInfo = new GiftInfo();
        }
        giftInfo.setGoodsInfo(goodsInfo);
        giftInfo.setGoodsSendId(goodsSendId);
        giftInfo.setLabelId(labelId);
        giftInfo.setGoodsPrice(goodsPrice);
        // Luck type 3 is set only for goods the LuckGiftManager recognises; otherwise it keeps the
        // GiftInfo's default.
        if (LuckGiftManager.getInstance().isLuckGift(goodsInfo.goodsId)) {
            giftInfo.setLuckType(3);
        }
        return giftInfo;
    }

    /**
     * 查找礼物
     */
    public GiftInfo findGift(int goodsId, int goodsType) {
        // An empty map starts a load. The next check finds entries only if fetchGifts has already
        // answered by the time loadGiftPanel returns.
        if (giftMap.size() == 0) {
            loadGiftPanel();
        }
        if (giftMap.size() == 0) {
            return null;
        }
        // The second argument is matched against the goodsSendTypeId used as the key's second part
        // when the map was filled.
        return giftMap.get(formatKey(goodsId, goodsType));
    }


    /**
     * 查找礼物面板数据
     */
    public BaseGiftPanelBean findPanelBean(int goodsSendId) {
        if (panelBeans.size() == 0) {
            return null;
        }
        // Linear scan that returns the first panel entry with the given send id. Only hand-painted
        // gifts are in this list.
        for (BaseGiftPanelBean panelBean : panelBeans) {
            if (panelBean.getGoodsSendId() == goodsSendId) {
                return panelBean;
            }
        }
        return null;
    }

    /**
     * 加载礼物列表
     */
    public void loadGiftPanel() {
        // A call during a running fetch does not start a second one; it only marks that a repeat
        // is wanted.
        if (loading) {
            Logger.log("GoodsManager_", "GiftPanelManager-初始化-ING");
            // The gifts may have been stored after the running read began: read again after it.
            loadAgain = true;
            return;
        }
        Logger.log("GoodsManager_", "GiftPanelManager-初始化-START");
        loading = true;
        StaticResourceManager.getInstance().fetchGifts(new ApiObserver<List<GiftItemBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // The flag is reset so a later call can retry; the stored lists are left as they
                // were.
                loading = false;
                Logger.log("GoodsManager_", "GiftPanelManager-DB读取失败");
            }

            @Override
            public void onSuccess(List<GiftItemBean> giftItemBeans) {
                loading = false;
                // loading is already false here, so the repeat call starts a fresh fetch and can
                // set the flags again.
                if (loadAgain) {
                    loadAgain = false;
                    loadGiftPanel();
                }
                // Cleared only now, so that the map is not read empty while the list is read; the
                // graffiti gifts too, so that a second read does not list them twice.
                giftMap.clear();
                panelBeans.clear();
                // Both collections are cleared before this check, so an empty response leaves
                // findGift and the panel with nothing.
                if (giftItemBeans == null || giftItemBeans.size() == 0) {
                    Logger.log("GoodsManager_", "GiftPanelManager-DB为空");
                    return;
                }
                Logger.log("GoodsManager_", "GiftPanelManager-DB读取成功-Size：" + giftItemBeans.size());
                for (GiftItemBean giftPanelData : giftItemBeans) {
                    if(giftPanelData.goods == null || giftPanelData.goods.size() == 0){
                        Logger.log("GoodsManager_", "GiftPanelManager-giftPanelDatum为空");
                        continue;
                    }
                    for (GiftItemBean.GiftItemData goodsItem : giftPanelData.goods) {
                        // Gifts whose goods are unknown to GoodsManager are skipped entirely, in
                        // both the map and the panel list.
                        GoodsItemBean goodsInfo = GoodsManager.getInstance().findGoodsById(goodsItem.goodsId);
                        if (goodsInfo == null) {
                            Logger.log("GoodsManager_", "GiftPanelManager-DB读取成功-goodsInfo为空");
                            continue;
                        }
                        GiftInfo giftInfo = createGiftInfo(goodsInfo, goodsItem.goodsSendId, goodsItem.consumeGoodsNum, goodsItem.labelId);
                        if (goodsInfo.handPaintedStatus == 1) {
                            panelBeans.add(giftInfo);
                        }
                        // A later gift with the same goods id and send-type id replaces the
                        // earlier one in the map, while both may stay in the panel list.
                        giftMap.put(formatKey(goodsItem.goodsId, giftPanelData.goodsSendTypeId), giftInfo);
                    }
                }
            }
        });
    }
}
