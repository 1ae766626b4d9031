/*
 * Declares a paged user list keyed by status and tag: Request2 fetches pages of UserInfoRespBean
 * by page, size and type and sends a bind code, View2 shows the page, a single user, counts, empty
 * and removal results, and every Listener callback carries the same status and tag with counts,
 * text or a state.
 */
package app.contract2;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface UserListContract {
    interface View2 extends PresenterView {
        void showCount(int count);

        void showPage(PageBean<UserInfoRespBean> page);

        void showUser(UserInfoRespBean data);

        void showEmpty();

        void showRemoveSuccess();

        void hideLoading();
    }

    interface Listener {
        void onCountUpdated(int status, String tag, int param1, int param2);

        void onTextChanged(int status, String tag, String data);

        void onStatusChanged(int status, String tag, int state);
    }

    interface Request2 {
        void requestPagedUsers(int status, String tag, int page, int size, int type,
            ApiObserver<PageBean<UserInfoRespBean>> observer);

        void requestBindCode(int status, String tag, String code,
            ApiObserver observer);
    }
}
