/*
 * Process-wide cache of the user's goods counts, keyed by goods type (100, 101, 106 and 107). Each
 * getter scans the cached list for its type and returns 0 when nothing is cached; the text getters
 * format that count through NumberUtils. refresh() subscribes the instance to the event bus and
 * starts a server load. A successful load replaces the whole list and posts
 * GoodsCountChangedEvent. The setters change one type locally and only post that event for type
 * 100. After refresh(), Marker and GoodsEvent events each trigger a new server load.
 */
package app.download2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.event.GoodsCountChangedEvent;

import app.util3.NumberUtils;
import app.util3.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import util.flag.Marker;

import app.refresh.GoodsEvent;

import org.greenrobot.eventbus.ThreadMode;

public class GoodsDataManager {

    /**
     * Created eagerly when the class loads; every caller of getInstance() shares this one cache.
     */
    private static final GoodsDataManager INSTANCE = new GoodsDataManager();
    /**
     * Null until the first successful load or the first count setter call. Getters and setters act
     * only on the first entry of a given type.
     */
    private List<GoodsNumInfoBean> goodsNums;

    private GoodsDataManager() {
    }

    public static GoodsDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Linear scan returning the first type-107 entry's count. It returns 0 both when nothing is
     * cached and when the type is absent, so 0 cannot tell a missing type from an empty balance.
     */
    public int getGoods107Count() {
        if (goodsNums == null) return 0;
        for (GoodsNumInfoBean bean : goodsNums) {
            if (bean.getGoodsType() == 107) return bean.getGoodsNum();
        }
        return 0;
    }

    /**
     * The count is passed to NumberUtils.formatNumber with 0 as its second argument; the other
     * text getters follow the same pattern.
     */
    public String getGoods101CountText() {
        return NumberUtils.formatNumber(getGoods101Count(), 0);
    }

    /**
     * Same lookup as getGoods107Count, for type 101.
     */
    public int getGoods101Count() {
        if (goodsNums == null) return 0;
        for (GoodsNumInfoBean bean : goodsNums) {
            if (bean.getGoodsType() == 101) return bean.getGoodsNum();
        }
        return 0;
    }

    public String getGoods106CountText() {
        return NumberUtils.formatNumber(getGoods106Count(), 0);
    }

    public String getGoods100CountText() {
        return NumberUtils.formatNumber(getGoods100Count(), 0);
    }

    public int getGoods106Count() {
        if (goodsNums == null) return 0;
        for (GoodsNumInfoBean bean : goodsNums) {
            if (bean.getGoodsType() == 106) return bean.getGoodsNum();
        }
        return 0;
    }

    public int getGoods100Count() {
        if (goodsNums == null) return 0;
        for (GoodsNumInfoBean bean : goodsNums) {
            if (bean.getGoodsType() == 100) return bean.getGoodsNum();
        }
        return 0;
    }

    public String getGoods107CountText() {
        return NumberUtils.formatNumber(getGoods107Count(), 0);
    }

    /**
     * The instance registers before loading so that later Marker and GoodsEvent events reach the
     * subscribers at the bottom; without this call no event-driven reload happens.
     */
    public void refresh() {
        EventBusUtils.register(this);
        loadGoodsNums();
    }

    /**
     * Asynchronous: the method returns before the response arrives. On an API error nothing
     * changes, so the old counts stay and no event is posted.
     */
    public void loadGoodsNums() {
        UserApi.getGoodsBalance(new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> rspData) {
                setGoodsNums(rspData);
                // Posted after the cache is replaced, so subscribers that call the getters see the
                // new counts.
                EventBus.getDefault().post(new GoodsCountChangedEvent());
            }

            @Override

            public void onApiError(ApiException apiException) {
            }
        });
    }

    /**
     * Keeps the given list itself, not a copy, and the count setters later modify and append to
     * that same list. Passing null makes every getter return 0. Posts no event.
     */
    public void setGoodsNums(List<GoodsNumInfoBean> goodsNums) {
        this.goodsNums = goodsNums;
    }

    /**
     * Update or append. With no cache it creates a one-entry list. Otherwise it overwrites the
     * first type-106 entry or appends one. For example, a cache holding [100:5] becomes [100:5,
     * 106:3] after setGoods106Count(3). No change event is posted.
     */
    public void setGoods106Count(int goods106Count) {
        if (goodsNums == null) {
            goodsNums = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(goods106Count);
            bean.setGoodsType(106);
            goodsNums.add(bean);
            return;
        }
        for (GoodsNumInfoBean bean : goodsNums) {
            if (bean.getGoodsType() == 106) {
                bean.setGoodsNum(goods106Count);
                return;
            }
        }
        GoodsNumInfoBean bean = new GoodsNumInfoBean();
        bean.setGoodsNum(goods106Count);
        bean.setGoodsType(106);
        goodsNums.add(bean);
    }

    /**
     * Same update-or-append as setGoods106Count, for type 101, also without an event.
     */
    public void setGoods101Count(int goods101Count) {
        if (goodsNums == null) {
            goodsNums = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(goods101Count);
            bean.setGoodsType(101);
            goodsNums.add(bean);
            return;
        }
        for (GoodsNumInfoBean bean : goodsNums) {
            if (bean.getGoodsType() == 101) {
                bean.setGoodsNum(goods101Count);
                return;
            }
        }
        GoodsNumInfoBean bean = new GoodsNumInfoBean();
        bean.setGoodsNum(goods101Count);
        bean.setGoodsType(101);
        goodsNums.add(bean);
    }

    /**
     * A flag is used here instead of early returns so that control always reaches the event post
     * below, on the new-list path as well.
     */
    public void setGoods100Count(int goods100Count) {
        if (goodsNums == null) {
            goodsNums = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(goods100Count);
            bean.setGoodsType(100);
            goodsNums.add(bean);
        } else {
            boolean have = false;
            for (GoodsNumInfoBean bean : goodsNums) {
                if (bean.getGoodsType() == 100) {
                    bean.setGoodsNum(goods100Count);
                    have = true;
                    break;
                }
            }
            if (!have) {
                GoodsNumInfoBean bean = new GoodsNumInfoBean();
                bean.setGoodsNum(goods100Count);
                bean.setGoodsType(100);
                goodsNums.add(bean);
            }
        }
        // This is the only count setter that posts GoodsCountChangedEvent, and it does so on both the update
        // and the append path.
        EventBus.getDefault().post(new GoodsCountChangedEvent());
    }

    /**
     * Same update-or-append for type 107; listeners are not notified.
     */
    public void setGoods107Count(int goods107Count) {
        if (goodsNums == null) {
            goodsNums = new ArrayList<>();
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsNum(goods107Count);
            bean.setGoodsType(107);
            goodsNums.add(bean);
            return;
        }
        for (GoodsNumInfoBean bean : goodsNums) {
            if (bean.getGoodsType() == 107) {
                bean.setGoodsNum(goods107Count);
                return;
            }
        }
        GoodsNumInfoBean bean = new GoodsNumInfoBean();
        bean.setGoodsNum(goods107Count);
        bean.setGoodsType(107);
        goodsNums.add(bean);
    }


    /* //---------------------------------------------- EventBus ----------------------------------------------// */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker event) {
        // Delivered on the main thread; any Marker event reloads every count from the server.
        loadGoodsNums();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsEvent event) {
        // A GoodsEvent likewise triggers a full reload on the main thread.
        loadGoodsNums();
    }
}
