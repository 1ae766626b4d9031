/*
 * Declares user detail requests and their display. Four of Request2's five requests take a type
 * and quantity; three also take a target user plus an expiry, a page or nothing, and those three
 * match Listener's onDetailTimed, onDetailUpdated and onDetailSaved argument for argument.
 * requestDetailBean alone takes a status and returns a typed UserDetailBean, while the rest use an
 * untyped ApiObserver. View2 covers empty, loading, count, badge, tag, owner and state displays.
 */
package app.contract2;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface UserDetailContract {
    interface View2 extends PresenterView {
        void showDetailEmpty();

        void showDetailUser(UserInfo user);

        void showDetail();

        void showDetailCount(int count);

        void showDetailBadge(int badge);

        void showDetailTag(int tag);

        void showDetailOwner(UserInfo owner);

        void refreshDetail();

        void setDetailState(int state);

        void hideDetail();

        void showDetailLoading();

        void hideDetailLoading();
    }

    interface Listener {
        void onDetailTimed(int type, int quantity, UserInfo target, long expireAt);

        void onDetailReset();

        void onDestroy();

        void onDetailUpdated(int type, int quantity, UserInfo target, int page);

        void onDetailSaved(int type, int quantity, UserInfo target);

        void onDetailChanged(int type);
    }

    interface Request2 {
        void requestDetail(int type, int quantity, UserInfo target, long expireAt, ApiObserver observer);

        void requestDetailBean(int status, ApiObserver<UserDetailBean> observer);

        void requestDetailSimple(int type, int quantity, ApiObserver observer);

        void requestDetailCount(int type, int quantity, UserInfo target, int page, ApiObserver observer);

        void requestDetailExtra(int type, int quantity, UserInfo target, ApiObserver observer);
    }
}
