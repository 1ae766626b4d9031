/*
 * Declares a paged user list with tabs: Request2 fetches the page, a follow action whose result is
 * an Integer, and page records as UserInfoPageRespBean by page number and size. View2 shows users,
 * totals or an empty list, and Listener receives page changes and selections by position and tab,
 * with a resource id or a target user.
 */
package app.contract2;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoPageRespBean;

import java.util.List;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface UserInfoPageContract {
    interface View2 extends PresenterView {
        void refreshCount(int count);

        void showPage();

        void showUsers(List<UserInfo> result);

        void showTotal(int total);

        void showEmptyUsers();

        void hideUsers();
    }

    interface Listener {
        void onPageChanged(int position);

        void onPageSelected(int position, int tab, int resId);

        void onUserPicked(int position, int tab, UserInfo target);
    }

    interface Request2 {
        void requestPage(int status, ApiObserver observer);

        void requestFollow(int status, int resId, UserInfo role, ApiObserver<Integer> observer);

        void requestPageRecords(int status, int pageNo, int pageSize,
            ApiObserver<UserInfoPageRespBean> observer);
    }
}
