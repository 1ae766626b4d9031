/*
 * Loads the followed room list by handing the observer to UserApi.getViewHistory, which delivers
 * RoomShowInfoBean entries through it.
 */
package app.net.api;

import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.UserApi;

import app.callback3.RoomFollowContract;

public class MyFollowApiImpl2 implements RoomFollowContract.Model {
    @Override
    public void loadFollowedRooms(final ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>> observer) {
        UserApi.getViewHistory(observer);
    }
}
