/*
 * Declares the shop detail contract: one type-keyed load, one request, and a view that gets a list
 * or an error code.
 */
package app.contract;

import com.telvavan.yindui.shop.bean.ShopInfoBean;

import java.util.HashMap;
import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 商店-商品
 */

public interface ShopDetailContract {
    interface Model {
        /**
         * Delivers a HashMap, whereas showShopDetail receives a List of ShopInfoBean.
         */
        void loadShopConfig(int type,ApiObserver<HashMap> apiObserver);
    }


    interface Presenter {
        void requestShopDetail( int type);
    }

    interface View2 extends PresenterView {
        void showShopDetail(List<ShopInfoBean> infoBeanList);
        void onShopError(int errorCode);
    }
}
