/*
 * Holds the gold shop items fetched through StaticResourceManager, keyed by goods id, and returns
 * them as a fresh list.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoldShopItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ApiObserver;
import app.download2.StaticResourceManager;

public class GoldShopManager {
    private static GoldShopManager instance;
    /**
     * Keyed by goods id, so a later item with the same id replaces an earlier one.
     */
    private Map<Integer, GoldShopItem> goldShopItems = new HashMap<>();

    public static GoldShopManager getInstance() {
        if (instance == null) {
            instance = new GoldShopManager();
        }
        return instance;
    }

    private GoldShopManager() {

    }

    /**
     * Builds a new list on each call, in HashMap iteration order, so no order is guaranteed.
     */
    public List<GoldShopItem> getItemList() {
        List<GoldShopItem> items = new ArrayList<>();
        for (Map.Entry<Integer, GoldShopItem> entry : goldShopItems.entrySet()) {
            items.add(entry.getValue());
        }
        return items;
    }

    //从服务器获取商品列表并且缓存到本地
    public void loadItems() {
        // The map is cleared before the request, so getItemList returns an empty list until
        // onSuccess fills it. It stays empty after an error or an empty response.
        goldShopItems.clear();
        StaticResourceManager.getInstance().fetchGoldShops(new ApiObserver<List<GoldShopItem>>() {
            @Override
            public void onSuccess(List<GoldShopItem> value) {
                if (value == null || value.isEmpty()) {
                    return;
                }
                for (GoldShopItem item : value) {
                    goldShopItems.put(item.getGoodsId(), item);
                }
            }

            @Override
            public void onApiError(ApiException exception) {

            }
        });
    }

}
