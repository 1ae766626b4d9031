package app.callback3;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * Describes paged loading of luck goods by type. The model extends BaseModel and returns a
 * PageBean of LuckGoodsInfoBean, and the view shows the page and a total.
 */
public interface LuckGoodsContract {
    interface View2 extends PresenterView {
        void showLuckTotal(int total);
        void showLuckGoods(PageBean<LuckGoodsInfoBean> page);
    }

    interface Model extends BaseModel {
        /**
         * Parameter order is type first, then page, the same as refreshLuckGoods.
         */
        void loadLuckGoods(int type, int page, ApiObserver<PageBean<LuckGoodsInfoBean>> observer);
    }

    interface Presenter {
        void refreshLuckGoods(int type, int page);
    }
}
