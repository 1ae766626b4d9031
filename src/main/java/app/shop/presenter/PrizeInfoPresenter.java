/*
 * Loads a prize list for one shop id and delivers it to a shop-detail view. requestShopDetail asks
 * MapApiImpl for a config map and picks the entry for the shop id. It re-serializes that entry
 * with JsonUtils, parses it into PrizeInfoBean items and converts each with toShopInfo before
 * calling showShopDetail. Every failure path ends in onShopError. API failures carry the exception
 * code, while a missing entry, empty JSON text or a null parse result carry the fixed code -9.
 */
package app.shop.presenter;

import android.text.TextUtils;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.shop.bean.PrizeInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.presenter.PresenterList;
import app.base.presenter.PresenterList.Consumer;

import app.callback.ApiObserver;

import app.contract.ShopDetailContract;

import app.api.impl2.MapApiImpl;

import app.util3.JsonUtils;

public class PrizeInfoPresenter extends PresenterList<ShopDetailContract.View2> implements ShopDetailContract.Presenter {

    /**
     * Created once in the constructor as a MapApiImpl and used by the single request method.
     */
    private ShopDetailContract.Model model;

    public PrizeInfoPresenter(ShopDetailContract.View2 view) {
        super(view);
        model = new MapApiImpl();
    }

    @Override
    public void requestShopDetail(int shopId) {
        model.loadShopConfig(shopId, new ApiObserver<HashMap>() {
            @Override
            public void onApiError(ApiException e) {
                postErrorCode(PrizeInfoPresenter.this, view-> view.onShopError(e.getCode()));
            }

            // The config map is keyed by the id as a string; its value is re-serialized and parsed as a prize list.
            @Override
            public void onSuccess(HashMap hashMap) {
                // Because the key is built with String.valueOf, a shop id of 12 matches only the
                // key "12". An Integer key 12 in the map would not match and would give null here.
                Object json = hashMap.get(String.valueOf(shopId));
                if(json == null) {
                    postNotFound(PrizeInfoPresenter.this, view -> view.onShopError(-9));
                    return;
                }
                String valuesStr = JsonUtils.toJson(json);
                if (TextUtils.isEmpty(valuesStr)) {
                    postEmptyResult(PrizeInfoPresenter.this, view-> view.onShopError(-9));
                    return;
                }
                List<PrizeInfoBean> shopList = JsonUtils.fromJsonList(valuesStr, PrizeInfoBean.class);
                // Only a null parse result stops here with -9. An empty parsed list is not treated
                // as an error and reaches showShopDetail as an empty list.
                if (shopList == null) {
                    postNullList(PrizeInfoPresenter.this, view-> view.onShopError(-9));
                    return;
                }
                // Raw List, because it holds whatever toShopInfo returns. The order of shopList is
                // kept item for item, so prize n becomes entry n.
                List list = new ArrayList<>();
                for(PrizeInfoBean item : shopList) {
                    list.add(item.toShopInfo());
                }
                postSuccess(PrizeInfoPresenter.this, view -> view.showShopDetail(list));
            }
        });
    }

    /**
     * The five post helpers share one body that forwards the view action to the given presenter's
     * inherited dispatch.
     */
    public static void postErrorCode(PrizeInfoPresenter presenter, Consumer<ShopDetailContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postNullList(PrizeInfoPresenter presenter, Consumer<ShopDetailContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSuccess(PrizeInfoPresenter presenter, Consumer<ShopDetailContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postNotFound(PrizeInfoPresenter presenter, Consumer<ShopDetailContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postEmptyResult(PrizeInfoPresenter presenter, Consumer<ShopDetailContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

}
