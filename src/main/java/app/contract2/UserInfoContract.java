/*
 * Declares user info requests and their display: Request2 fetches info by status and code for a
 * user, a variant that also carries a long orderNo, and a paged list returning UserInfoRespBean by
 * page number and size. View2 shows relation, coins, block and online state and paging, and
 * Listener receives changed, loaded and error events for a user.
 */
package app.contract2;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface UserInfoContract {
    interface View2 extends PresenterView {
        void showInfo(int relationType, int coins);

        void setBlockState(boolean blocked);

        void setOnlineState(boolean nest);

        void showCoins(int count);

        void showPair(int pageNo, int pageSize);

        void showRank(int relationType);

        void showUserBlank();
    }

    interface Listener {
        void onUserChanged(UserInfo user);

        void onUserLoaded(UserInfo user);

        void onUserError(int code);
    }

    interface Request2 {
        void requestUserInfo(int status, int code, UserInfo user, ApiObserver observer);

        void requestUserInfoTimed(int type, int code, UserInfo user, long orderNo,
            ApiObserver observer);

        void requestUserInfoList(int status, int pageNo, int pageSize,
            ApiObserver<UserInfoRespBean> observer);
    }
}
