/*
 * Drives a shop screen through ShopApiImpl with five request methods. Each starts one asynchronous
 * model call whose ApiObserver forwards the result, or the ApiException code, to a view method
 * through a static post helper and the inherited dispatch. The single model field is the only
 * shared state, so calls are independent and may overlap. requestShopList differs from the rest:
 * it receives a config map, selects the entry for the goods type and reparses it as ShopInfoBean
 * items. requestShopGoods and requestShopList both report to showShopList and onShopListError.
 */
package app.shop.presenter;

import android.text.TextUtils;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.base.presenter.PresenterList;
import app.base.presenter.PresenterList.Consumer;

import app.callback.ApiObserver;

import app.contract.ShopContract;

import app.api.impl2.ShopApiImpl;

import app.util3.JsonUtils;

public class ShopPresenter extends PresenterList<ShopContract.View2> implements ShopContract.Presenter {

    /**
     * Assigned once in the constructor to a ShopApiImpl, and every request method uses this same
     * instance.
     */
    private ShopContract.Model model;

    public ShopPresenter(ShopContract.View2 view) {
        super(view);
        model = new ShopApiImpl();
    }

    @Override
    public void requestShopGoods(int shopId) {
        model.loadShopList(shopId, new ApiObserver<List<ShopInfoBean>>() {

            @Override
            public void onApiError(ApiException e) {
                postShopListError(ShopPresenter.this, view-> view.onShopListError(e.getCode()));
            }

            @Override
            public void onSuccess(List<ShopInfoBean> list) {
                postShopList(ShopPresenter.this, view -> view.showShopList(list));
            }
        });
    }

    @Override
    public void requestShopGoodsNum(int goodsShopId, int goodsType) {
        model.loadShopGoodsNum(goodsShopId, goodsType,
                new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                postGoodsNumError(ShopPresenter.this, view -> view.onBuyError(e.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> list) {
                postGoodsNumList(ShopPresenter.this, view -> view.showShopGoods(list));
            }
        });
    }

    @Override
    public void requestShopGoodsByName(int goodsShopId, int goodsNumId, int limit, String goodsName) {
        model.loadShopGoods(goodsShopId, goodsNumId, limit, goodsName, new ApiObserver<List<GoodsNumInfoBean>>() {

            @Override
            public void onApiError(ApiException e) {
                postExchangeError(ShopPresenter.this, view-> view.onShopGoodsError(e.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> list) {
                postExchangeList(ShopPresenter.this, view -> view.showShopGoodsNum(list));
            }
        });
    }

    @Override
    public void requestShopList(int goodsType) {
        model.loadShopSummary(goodsType, new ApiObserver<HashMap>() {
            @Override
            public void onApiError(ApiException e) {
                // A failed summary call passes the exception's own code. The view therefore gets
                // either that code or -9 from the missing and empty cases below.
                postShopInfoError(ShopPresenter.this, view -> view.onShopListError(e.getCode()));
            }

            // The config map is keyed by the type as a string; its value is re-serialized and parsed as a shop list.
            @Override
            public void onSuccess(HashMap hashMap) {
                // For goodsType 3 the lookup key is the string "3", so a goods type with no entry
                // takes the null branch.
                Object json = hashMap.get(String.valueOf(goodsType));
                // A missing entry and an empty re-serialization both report -9 through onShopListError,
                // the same view method used for request errors here.
                if(json == null) {
                    postShopInfoMissing(ShopPresenter.this, view -> view.onShopListError(-9));
                    return;
                }
                // The map value is turned back into JSON text so that fromJsonList can rebuild
                // typed ShopInfoBean objects from the generic structure the map holds.
                String valuesStr = JsonUtils.toJson(json);
                if (TextUtils.isEmpty(valuesStr)) {
                    postShopInfoEmpty(ShopPresenter.this, view -> view.onShopListError(-9));
                    return;
                }
                // The parsed list goes straight to showShopList, with no null or empty check
                // between parsing and the view call.
                List<ShopInfoBean> shopList = JsonUtils.fromJsonList(valuesStr, ShopInfoBean.class);
                postShopInfoList(ShopPresenter.this, view-> view.showShopList(shopList));
            }
        });
    }

    @Override
    public void requestBuyShop(ShopInfoBean item, int num) {
        model.loadShopGoodsNum(item.getGoodsShopId(), num, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                postGoodsNumByShopError(ShopPresenter.this, view -> view.onBuyError(e.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> list) {
                postGoodsNumByShopList(ShopPresenter.this, view -> view.onBuyShop(item, num, list));
            }
        });
    }

    /**
     * The twelve post helpers share one body that forwards the view action to the given
     * presenter's inherited dispatch. Their names only label the call site.
     */
    public static void postGoodsNumByShopList(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postGoodsNumByShopError(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postShopList(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postShopListError(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postShopInfoError(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postShopInfoList(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postExchangeList(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postExchangeError(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postShopInfoMissing(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postShopInfoEmpty(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postGoodsNumList(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postGoodsNumError(ShopPresenter presenter, Consumer<ShopContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

}
