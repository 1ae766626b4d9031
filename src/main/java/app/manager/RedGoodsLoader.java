/*
 * Keeps one shared in-memory list of goods fetched through RoomApi.getRedGoods, with a limited
 * retry on failure. refresh resets the retry counter and starts a load. hasGoods and getGoodsList
 * read whatever the last successful load left, which stays empty until one succeeds.
 */
package app.manager;

import android.os.Handler;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.RedGoodsVersionInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.util3.Logger;

public class RedGoodsLoader {

    private static RedGoodsLoader instance;

    private List<RedGoodsVersionInfoBean.RedGoodsInfoBean> goodsList = new ArrayList<>();

    /**
     * Counts failed attempts since the last refresh; a success does not reset it.
     */
    private short retryCount;

    private static final short MAX_RETRY_COUNT = 3;

    private RedGoodsLoader() {
    }

    public static RedGoodsLoader getInstance() {
        if (instance == null) {
            instance = new RedGoodsLoader();
        }
        return instance;
    }

    private void loadGoods() {
        RoomApi.getRedGoods(new ApiObserver<RedGoodsVersionInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                Logger.logErrorCode(e.getCode());
                retryCount++;
                // Retries come 5 seconds apart. After a refresh, the first two failures raise the
                // count to 1 and 2 and each schedules another try, and the third failure reaches 3
                // and stops, so at most three requests go out per refresh.
                if (retryCount < MAX_RETRY_COUNT) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadGoods();
                        }
                    }, 5000);
                }
            }

            @Override
            public void onSuccess(RedGoodsVersionInfoBean bean) {
                // A null list is skipped. Results replace earlier entries, so repeated successful
                // refreshes do not add the same goods again.
                if (bean.redGoodsInfoBeanList != null) {
                    goodsList.clear();
                    goodsList.addAll(bean.redGoodsInfoBeanList);
                }
            }
        });
    }

    public void refresh() {
        retryCount = 0;
        loadGoods();
    }

    /**
     * Returns the live list, which later loads clear and refill in place.
     */
    public List<RedGoodsVersionInfoBean.RedGoodsInfoBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Linear scan by goodsId; returns false while no load has succeeded.
     */
    public boolean hasGoods(int giftId) {
        for (RedGoodsVersionInfoBean.RedGoodsInfoBean bean : goodsList) {
            if (bean.goodsId == giftId) {
                return true;
            }
        }
        return false;
    }
}
