/*
 * Describes paged goods counts. The model loads one page of GoodsNumInfoBean items, and the view
 * shows the list and a total.
 */
package app.callback3;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface GoodsCountContract {
    interface View2 extends PresenterView {
        /**
         * The bean type is fully qualified here instead of imported, which this file does in both
         * places it is used.
         */
        void showGoodsList(List<com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean> items);
        void showTotal(int total);
    }

    interface Model {
        void loadGoodsCounts(int page, int size, ApiObserver<List<com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean>> observer);
    }

    interface Presenter {
        void refreshGoodsCount(int page, int size);
    }
}
