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
        void unbanUserMessages(int roomId, int roomType, String userIds);
        void loadUserRange(int roomId, int roomType, int index, int length);
        /**
         * userId is an int while duration is a long, so the two values have different widths.
         */
        void banUserMessages(int roomId, int roomType, int userId, long duration, String messageExtern);
        void loadUserDetail(int roomId, int roomType, int userId);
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
         * Here the user id is an int. requestMessageUnban takes the user ids as a String, so the two
         * requests cannot share argument values unchanged.
         */
        void requestUserPage(int roomId, int roomType, int userId, int index, int length, ApiObserver<PageBean<UserInfoRespBean>> observer);
        void requestMessageUnban(int roomId, int roomType, String userIds, String messageExtern, ApiObserver observer);
        void requestMessageBan(int roomId, int roomType, int userId, long duration, String messageExtern, ApiObserver observer);
    }
}
