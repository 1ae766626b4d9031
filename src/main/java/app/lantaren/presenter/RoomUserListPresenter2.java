/*
 * Fetches the online users of a room and hands them to the view sorted by user type. The request
 * goes through the inherited UserListApi model. On success each response bean is converted with
 * toUserInfo before sorting, and on failure showEmptyState is called instead.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.callback.ApiObserver;

import app.manager.LantaRenManager;

import app.presenter3.BaseModelPresenter;

import app.contract2.OnlineUserContract;

import app.room.api.UserListApi;

/**
 * Loads the online users of the room that LantaRenManager holds when the call is made.
 */
public class RoomUserListPresenter2 extends BaseModelPresenter<UserListApi, OnlineUserContract.OnlineUserView> implements OnlineUserContract.OnlineUserPresenter {
    @Override
    public void loadOnlineUsers() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        ((UserListApi) this.model).requestOnlineUsers(roomId, roomType, new ApiObserver<List<UserInfoRespBean>>() {
            // Builds a new list of converted users, so the response list itself is left in its
            // received order.
            private void sortAndReturnUsers(List<UserInfoRespBean> list, OnlineUserContract.OnlineUserView onlineUserView) {
                ArrayList arrayList = new ArrayList();
                for (UserInfoRespBean userInfo : list) {
                    arrayList.add(userInfo.toUserInfo());
                }
                // Sorts ascending by user type. Collections.sort is stable, so users of equal type
                // keep the server's order; for example, types 2, 1, 2 become 1, 2, 2, with the two
                // type-2 users still in their original order.
                Collections.sort(arrayList, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo userInfo, UserInfo userInfo2) {
                        if (userInfo.getUserType() == userInfo2.getUserType()) {
                            return 0;
                        }
                        return userInfo.getUserType() < userInfo2.getUserType() ? -1 : 1;
                    }
                });
                onlineUserView.showOnlineUsers(arrayList);
            }

            @Override
            public void onSuccess(final List<UserInfoRespBean> list) {
                RoomUserListPresenter2.this.dispatch(view -> sortAndReturnUsers(list, view));
            }

            @Override
            public void onApiError(ApiException apiException) {
                RoomUserListPresenter2.this.dispatch(view -> view.showEmptyState());
            }
        });
    }
}
