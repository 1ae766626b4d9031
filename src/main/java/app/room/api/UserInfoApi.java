/*
 * Implements UserListContract.Request2 by forwarding to RoomApi: an unkick call made with a self
 * user, and a paged black-list query.
 */
package app.room.api;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.UserListContract;

/**
 * API implementation for managing user information and user list operations.
 * 用户信息和用户列表操作的API实现
 */
public class UserInfoApi implements UserListContract.Request2 {

    @Override
    public void requestBindCode(int roomId, String index, String opcode, ApiObserver apiObserver) {
        // index and opcode are strings here and go to unkickUser along with a self user built on
        // each call.
        RoomApi.unkickUser(roomId, index, opcode, UserInfo.buildSelf(), apiObserver);
    }

    @Override
    public void requestPagedUsers(int roomId, String opcode, int count, int offset, int index, ApiObserver<PageBean<UserInfoRespBean>> apiObserver) {
        // count, offset and index keep their order into getUserBlackList.
        RoomApi.getUserBlackList(roomId, opcode, count, offset, index, apiObserver);
    }
}
