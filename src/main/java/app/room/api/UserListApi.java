package app.room.api;

import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.OnlineUserContract;

/**
 * API implementation for managing room user lists and online users.
 * 房间用户列表和在线用户管理的API实现
 */
public class UserListApi implements OnlineUserContract.OnlineUserModel {
    @Override
    public void requestOnlineUsers(int forSite, int opc, ApiObserver<List<UserInfoRespBean>> callback) {
        RoomApi.getSystemAdminList(forSite, opc, callback);
    }

}
