/*
 * Looks up contract display data: level records come from UserApi as a map keyed by contract type
 * in decimal string form, and a contract's gift-panel item is built from the goods catalogue. The
 * name and score lookups start an asynchronous load whenever the map is still null and return a
 * placeholder (null or 0) for that call. Later calls see the data once onSuccess has stored the
 * map.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.ContractLevelInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.ContractLevelResult;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.ContractInfo;

import java.util.List;
import java.util.Map;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.download2.StaticResourceManager;

public class ContractManager {
    private static ContractManager instance;
    private Map<String, List<ContractLevelInfoBean>> levelMap;

    private ContractManager() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ContractManager getInstance() {
        if (instance == null) {
            instance = new ContractManager();
        }
        return instance;
    }

    /**
     * Asynchronous: levelMap is replaced only on success. On error it keeps its old value, so a
     * map that is still null makes the next lookup request again.
     */
    private void loadLevels() {
        UserApi.getContractLevel(0L, new ApiObserver<ContractLevelResult>() {
            @Override
            public void onSuccess(ContractLevelResult data) {
                levelMap = data.getLevelMap();
            }

            @Override
            public void onApiError(ApiException error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * The contract type is mapped to a goods id through the global static config, and that id is
     * looked up under goods type 112. The result is null when no goods match or the item is not of
     * type 112. The cast relies on createGiftInfo returning a ContractInfo for such goods.
     */
    public ContractInfo getContractInfo(int contractType) {
        int goodsId = StaticResourceManager.getInstance().getGlobal().getGoodsIdByContractType(contractType);

        GoodsItemBean bean = GoodsManager.getInstance().getGoodsByTypeAndId(112, goodsId);

        if (bean == null) {
            return null;
        }

        if (bean.goodsType == 112) {
            return (ContractInfo) GiftPanelManager.getInstance().createGiftInfo(bean, 0, bean.goodsWorth, "");
        } else {
            return null;
        }
    }

    /**
     * Returns null while the map is not loaded and "" when the type has no levels. Otherwise it
     * returns the name of the first level entry; type 3, for example, is read under key "3".
     */
    public String getContractName(int contractType) {
        if (levelMap == null) {
            loadLevels();
            return null;
        } else {
            List<ContractLevelInfoBean> list = this.levelMap.get(String.valueOf(contractType));

            return list != null && list.size() > 0 ? list.get(0).getContractName() : "";
        }
    }

    public void refresh() {
        loadLevels();
    }

    /**
     * Returns the score of the first entry whose level matches. It returns 0 while the map is
     * unloaded, when the type has no list, or when no level matches.
     */
    public int getContractScore(int contractType, int level) {
        if (levelMap == null) {
            loadLevels();
            return 0;
        } else {
            List<ContractLevelInfoBean> list = this.levelMap.get(String.valueOf(contractType));

            if (list != null) {
                for (ContractLevelInfoBean levelInfoBean : list) {
                    if (levelInfoBean.getContractLevel() == level) {
                        return levelInfoBean.getContractLevelScore();
                    }
                }
            }

            return 0;
        }
    }
}
