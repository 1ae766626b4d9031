/*
 * Runs a room's member requests through RoomPageApi: message bans and unbans, a ranged user page,
 * and a single-user lookup. Every callback reaches the view through dispatch. Each failure passes
 * the ApiException code to a view method (showPageNumber, showTotalCount or showPageCount), except
 * in loadUserRange, which calls showEmptyPage with no code. loadUserRange and loadUserDetail share
 * requestUserPage and differ only in its third argument and its last two.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.PagedUserContract;

import app.room.api.RoomPageApi;

public class RoomMemberPresenter extends PresenterList<PagedUserContract.PagedUserView> implements PagedUserContract.PagedUserPresenter {
    /**
     * Created once with the presenter, so all four requests go through the same RoomPageApi
     * instance.
     */
    private PagedUserContract.PagedUserModel memberService = new RoomPageApi();

    public RoomMemberPresenter(PagedUserContract.PagedUserView pagedUserView) {
        super(pagedUserView);
    }

    @Override
    public void unbanUserMessages(int roomId, int roomType, String userIds) {
        // The fourth argument is always empty. The response body is dropped; the view only learns
        // that the unban succeeded.
        this.memberService.requestMessageUnban(roomId, roomType, userIds, "", new ApiObserver() {
            @Override
            public void onSuccess(Object obj) {
                RoomMemberPresenter.this.dispatch(view -> view.showNextPage());
            }

            @Override
            public void onApiError(ApiException apiException) {
                RoomMemberPresenter.this.dispatch(view -> view.showPageNumber(apiException.getCode()));
            }
        });
    }

    @Override
    public void loadUserRange(int roomId, int roomType, int index, int length) {
        // The third argument is fixed at 0 here. loadUserDetail uses the same request with userId in
        // that slot and a fixed 0 and 10 at the end.
        this.memberService.requestUserPage(roomId, roomType, 0, index, length, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                RoomMemberPresenter.this.dispatch(view -> view.showUserPage(pageBean));
            }

            @Override
            public void onApiError(final ApiException apiException) {
                RoomMemberPresenter.this.dispatch(view -> view.showEmptyPage());
            }
        });
    }

    @Override
    public void banUserMessages(int roomId, int roomType, int userId, long duration, String messageExtern) {
        // duration and messageExtern are forwarded unchanged. On success the response is dropped
        // and the view is only told to hide its loading state.
        this.memberService.requestMessageBan(roomId, roomType, userId, duration, messageExtern, new ApiObserver() {
            @Override
            public void onSuccess(Object obj) {
                RoomMemberPresenter.this.dispatch(view -> view.hidePageLoading());
            }

            @Override
            public void onApiError(ApiException apiException) {
                RoomMemberPresenter.this.dispatch(view -> view.showTotalCount(apiException.getCode()));
            }
        });
    }

    @Override
    public void loadUserDetail(int roomId, int roomType, int userId) {
        // Passes userId with 0 and 10 in the slots where loadUserRange passes index and length,
        // and only the first entry of the result is used.
        this.memberService.requestUserPage(roomId, roomType, userId, 0, 10, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> pageBean) {
                // A raw List, hence the cast to UserInfoRespBean below. An empty page is reported
                // as showPageCount(0), the same method that carries the error code on failure, so
                // a 0 there means the page came back empty.
                List list = pageBean.getList();
                if (list.size() > 0) {
                    RoomMemberPresenter.this.dispatch(view -> view.showUserDetailInfo((UserInfoRespBean) list.get(0)));
                } else {
                    RoomMemberPresenter.this.dispatch(view -> view.showPageCount(0));
                }
            }

            @Override
            public void onApiError(ApiException apiException) {
                RoomMemberPresenter.this.dispatch(view -> view.showPageCount(apiException.getCode()));
            }
        });
    }
}
