/*
 * Declares the shop model, presenter and view for paged goods lists, per-user goods counts, a
 * summary and the shop list. Every model call reports through an ApiObserver. The view gets the
 * loaded lists, an integer error code for each kind of failure, or a buy result.
 */
package app.contract;

import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ShopContract {

    interface Model {
        /**
         * Takes a page index, ui type and name; requestShopGoods passes only goodsType, while
         * requestShopGoodsByName passes all four.
         */
        void loadShopGoods(int goodsType,int pageIndex,int  uiType, String name,ApiObserver<List<GoodsNumInfoBean>> apiObserver);
        void loadShopGoodsNum(int userId,int goodsType,   ApiObserver<List<GoodsNumInfoBean>> apiObserver);
        /**
         * The summary comes back as a HashMap, not as beans.
         */
        void loadShopSummary(int type, ApiObserver<HashMap> apiObserver);
        void loadShopList(int  uiType,ApiObserver<List<ShopInfoBean>> observer);
    }

    interface Presenter {
        void requestShopGoods(int goodsType);
        void requestShopGoodsByName(int goodsType,int pageIndex,int  uiType, String name);
        void requestShopGoodsNum(int userId,int goodsType );
        void requestBuyShop(ShopInfoBean shopTypeInfoBean, int count  );
        void requestShopList(int uiType);
    }

    interface View2 extends PresenterView {
        void showShopGoods(List<GoodsNumInfoBean> goodsItemBeanList);
        void showShopGoodsNum(List<GoodsNumInfoBean> goodsNumList);
        void showShopList(List<ShopInfoBean> shopList);

        void onShopGoodsError(int errorCode);
        void onBuyError(int errorCode);
        /**
         * Returns the same ShopInfoBean and count that requestBuyShop takes, plus a goods-number
         * list.
         */
        void onBuyShop(ShopInfoBean shopInfoBean, int count, List<GoodsNumInfoBean> goodsNumList);
        void onShopListError(int errorCode);
    }
}
