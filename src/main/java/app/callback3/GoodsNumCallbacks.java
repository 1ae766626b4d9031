/*
 * Contract for the goods-number list: View2 requests it, Loader fetches it whole through an
 * ApiObserver, and Presenter shows the list or an int error code.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public interface GoodsNumCallbacks {


    interface Presenter extends PresenterView {

        void showGoodsNum(List<GoodsNumInfoBean> list);

        void showError(int code);
    }

    interface View2 {

        /**
         * 靓号列表
         *
         */
        void requestGoodsNum();

    }

    interface Loader {


        void loadGoodsNum(ApiObserver<List<GoodsNumInfoBean>> callback);
    }
}
