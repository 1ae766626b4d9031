/*
 * Decides whether sending a gift triggers a cast dialog, for gifts sent from the shop and from the
 * backpack. The cast rules are fetched once from the static resource manager and cached in two
 * maps keyed by send id. Both check methods load the rules lazily, look up the gift, and then
 * either build a dialog or call onNotCast on the callback. A dialog is shown only if it accepts
 * the cast data; when it rejects the data, no dialog appears and this class makes no callback.
 */
package app.manager;

import com.telvavan.yindui.common.bean.GiftCastItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.GiftInfo;

import java.util.HashMap;
import java.util.Map;

import app.download2.StaticResourceManager;
import app.gift.cast.GiftCastDialog;
import app.lifecycle.AppActivityTracker;

public class GiftCastManager {
    /**
     * Shop rules keyed by send id. The field stays null until the resource is found, and a
     * non-null value also marks that loading has already happened.
     */
    private Map<Integer, GiftCastItemBean.GiftCastItemData> shopGiftCastMap;
    private Map<Integer, GiftCastItemBean.GiftCastItemData> packageGiftCastMap;
    /**
     * Created on the first call to getInstance.
     */
    private static GiftCastManager instance;

    public static GiftCastManager getInstance() {
        if (instance == null) {
            instance = new GiftCastManager();
        }
        return instance;
    }

    private void showGiftCastDialog(String goodsName, String goodsIcon, int sendCount, GiftCastItemBean.GiftCastItemData data, GiftCastCallback callback) {
        GiftCastDialog giftCastDialog = new GiftCastDialog(AppActivityTracker.getInstance().getCurrentActivity(), callback);
        // If bindCastItem returns false, nothing is shown and the callback gets no answer from
        // this class.
        if (giftCastDialog.bindCastItem(goodsName, goodsIcon, sendCount, data)){
            giftCastDialog.show();
        }
    }

    /**
     * Returns true only after it has already called onNotCast because the resource is missing, so
     * the caller must stop there. Once shopGiftCastMap is set, later calls skip the fetch even if
     * the lists were empty. While getGiftCast returns null, both maps stay null and every call
     * tries the fetch again.
     */
    private boolean loadGiftCastData(GiftCastCallback callback) {
        if (shopGiftCastMap == null) {
            GiftCastItemBean giftCast = StaticResourceManager.getInstance().getGiftCast();
            if (giftCast == null) {
                callback.onNotCast();
                return true;
            } else {
                shopGiftCastMap = new HashMap<>();
                for (GiftCastItemBean.GiftCastItemData shopGiftCast : giftCast.shopGiftCastList) {
                    // Null entries are skipped. If a send id repeats, put keeps the later entry.
                    if (shopGiftCast == null) continue;
                    shopGiftCastMap.put(shopGiftCast.getSendId(), shopGiftCast);
                }
                packageGiftCastMap = new HashMap<>();
                for (GiftCastItemBean.GiftCastItemData packageGiftCast : giftCast.packageGiftCastList) {
                    if (packageGiftCast == null) continue;

                    packageGiftCastMap.put(packageGiftCast.getSendId(), packageGiftCast);
                }
            }
        }
        return false;
    }

    public void checkPackageGiftCast(BaseGiftPanelBean giftPanelData, int sendCount, GiftCastCallback callback) {
        if (loadGiftCastData(callback)) return;
        if (packageGiftCastMap == null || packageGiftCastMap.size() == 0) {
            callback.onNotCast();
            return;
        }

        // Backpack gifts are looked up by goods id, while the shop check below uses the goods send
        // id.
        GiftCastItemBean.GiftCastItemData data = packageGiftCastMap.get(giftPanelData.getGoodsId());
        if (data == null) {
            callback.onNotCast();
        } else if (sendCount % data.getSendNum() == 0) {
            showGiftCastDialog(giftPanelData.getGoodsName(), giftPanelData.getGoodsIcon(), sendCount, data, callback);
        } else {
            callback.onNotCast();
        }
    }

    public void checkShopGiftCast(BaseGiftPanelBean giftPanelData, int sendCount, GiftCastCallback callback) {
        if (loadGiftCastData(callback)) return;
        if (shopGiftCastMap == null || shopGiftCastMap.size() == 0) {
            callback.onNotCast();
            return;
        }

        GiftCastItemBean.GiftCastItemData data = shopGiftCastMap.get(giftPanelData.getGoodsSendId());
        if (data == null) {
            callback.onNotCast();
        } else if (sendCount % data.getSendNum() == 0) {
            showGiftCastDialog(giftPanelData.getGoodsName(), giftPanelData.getGoodsIcon(), sendCount, data, callback);
        } else {
            callback.onNotCast();
        }
    }


    public interface GiftCastCallback {
        void onGiftCast(GiftInfo giftInfo, int sendNum, int castNum);

        void onNotCast();

    }
}
