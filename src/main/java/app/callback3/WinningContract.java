/*
 * Describes a paged winning history. The model loads a PageBean of WinningHistoryBean by title,
 * rule id and page, and the view shows the page number and the page data.
 */
package app.callback3;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface WinningContract {
    interface View2 extends PresenterView {
        void showWinningPage(int page);
        void showWinnings(PageBean<WinningHistoryBean> pageBean);
    }

    interface Model {
        /**
         * Argument order is title, ruleId, page, the same as applyWinningFilter.
         */
        void loadWinning(String title, int ruleId, int page, ApiObserver<PageBean<WinningHistoryBean>> observer);
    }

    interface Presenter {
        void applyWinningFilter(String title, int ruleId, int page);
    }
}
