/*
 * Supplies the three gift-wall lists, base, notify and high, from the first GiftWallItemBean row
 * in the local database. Each getter loads its own list on demand and caches it. A null or empty
 * cache triggers a reload on every call, so a wall with no shown gifts queries the database each
 * time. Loading keeps only items with showStatus 1 and attaches their goods data from
 * GoodsManager.
 */
package app.manager;

import com.telvavan.yindui.common.bean.GiftWallItemBean;

import java.util.ArrayList;
import java.util.List;

import data.DatabaseManager;

public class GiftWallManager {


    private List<GiftWallItemBean.GiftWallItemData> baseGiftList;
    private List<GiftWallItemBean.GiftWallItemData> notifyGiftList;
    private List<GiftWallItemBean.GiftWallItemData> highGiftList;
    private final static GiftWallManager instance = new GiftWallManager();

    private GiftWallManager() {
    }

    /**
     * Only the first stored row is used; returns null when the table is empty.
     */
    private GiftWallItemBean getGiftWallBean() {
        List<GiftWallItemBean> list = DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao().loadAll();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static GiftWallManager getInstance() {
        return instance;
    }


    /**
     * giftStatus 0 loads the base list, 1 the notify list and 2 the high list; any other value
     * does nothing. With no row in the database, the cached list is left as it was.
     */
    private void loadGiftWallList(int giftStatus) {
        GiftWallItemBean wallItemBean = getGiftWallBean();
        if (wallItemBean == null) return;
        switch (giftStatus) {
            case 0:
                baseGiftList = filterShownGifts(wallItemBean.baseGiftList);
                break;
            case 1:
                notifyGiftList = filterShownGifts(wallItemBean.notifyGiftList);
                break;
            case 2:
                highGiftList = filterShownGifts(wallItemBean.highGiftList);
                break;
        }
    }

    /**
     * Returns null for null or empty input, but returns an empty list when no item has showStatus
     * 1.
     */
    private List<GiftWallItemBean.GiftWallItemData> filterShownGifts(List<GiftWallItemBean.GiftWallItemData> data) {
        if (data == null || data.size() == 0) return null;
        List<GiftWallItemBean.GiftWallItemData> resultList = new ArrayList<>();
        for (GiftWallItemBean.GiftWallItemData item : data) {
            if (item.showStatus == 1) {
                // This sets goodsData on the stored item objects themselves. The value is null if
                // GoodsManager has no such id or its map is not loaded yet.
                item.goodsData = GoodsManager.getInstance().findGoodsById(item.goodsId);
                resultList.add(item);
            }
        }
        return resultList;
    }

    public List<GiftWallItemBean.GiftWallItemData> getBaseGiftList() {
        if (baseGiftList == null || baseGiftList.size() == 0) {
            loadGiftWallList(0);
        }

        return baseGiftList;
    }

    public List<GiftWallItemBean.GiftWallItemData> getHighGiftList() {
        if (highGiftList == null || highGiftList.size() == 0) {
            loadGiftWallList(2);
        }
        return highGiftList;
    }

    public List<GiftWallItemBean.GiftWallItemData> getNotifyGiftList() {
        if (notifyGiftList == null || notifyGiftList.size() == 0) {
            loadGiftWallList(1);
        }
        return notifyGiftList;
    }
}
