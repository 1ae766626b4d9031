/*
 * Describes paged praise lists. The model loads a PageBean of UserPraiseListBean, and the view
 * shows the page, a count or an empty state.
 */
package app.callback3;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.resp.UserPraiseListBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface PraiseContract {
    interface View2 extends PresenterView {
        void showPraiseCount(int count);
        void showPraises(PageBean<UserPraiseListBean> page);
        void showPraiseEmpty();
    }

    interface Model {
        /**
         * Parameter order is page, type, limit, and applyPraise keeps the same order.
         */
        void loadPraise(int page, int type, int limit, ApiObserver<PageBean<UserPraiseListBean>> observer);
    }

    interface Presenter {
        void applyPraise(int page, int type, int limit);
    }
}
