package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

/**
 * 分页用户模块接口抽象
 */
public interface PagedUserContract {

    interface PagedUserPresenter {
        void loadUserPage(int n, int page, String type);
        void loadUserRange(int start, int end, int page, int filter);
        /**
         * date is an int while loginDate is a long, so the two values have different widths.
         */
        void sendUserRecord(int a, int b, int date, long loginDate, String c);
        void loadUserDetail(int gender, int userId, int age);
    }

    interface PagedUserView extends PresenterView {
        void showUserPage(PageBean<UserInfoRespBean> bean);
        void hidePageLoading();
        void showPageNumber(int page);
        void showPageCount(int count);
        void showTotalCount(int total);
        void showNextPage();
        void showEmptyPage();
        void showUserDetailInfo(UserInfoRespBean info);
    }

    interface PagedUserModel {
        /**
         * Here every filter is an int. requestUserSearch takes age as a String, so the two
         * requests cannot share argument values unchanged.
         */
        void requestUserPage(int page, int size, int gender, int level, int age, ApiObserver<PageBean<UserInfoRespBean>> observer);
        void requestUserSearch(int gender, int level, String age, String keyword, ApiObserver observer);
        void requestUserRecord(int status, int enable, int bean, long giftId, String message, ApiObserver observer);
    }
}
