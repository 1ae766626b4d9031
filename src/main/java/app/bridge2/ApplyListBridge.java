/*
 * Loads the friend-application list by handing the typed callback to FriendApi.getApplyList; no
 * state is kept, and cb receives FriendApi's result directly.
 */
package app.bridge2;

import com.telvavan.yindui.friend.bean.ApplyListBean;

import app.callback.ApiObserver;

import app.social.contract.FriendApplyContract;

import app.api.FriendApi;

/**
 * 申请列表 加载器：实现 {@link FriendApplyContract} 的加载接口。
 * loadApplyList -> FriendApi.getApplyList
 */
public class ApplyListBridge implements FriendApplyContract.ApplyListLoader {

    @Override
    public void loadApplyList(ApiObserver<ApplyListBean> cb) {
        FriendApi.getApplyList(cb);
    }
}
