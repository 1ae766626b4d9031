package app.room.api;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.PagedUserContract;

/**
 * API implementation for managing room page display and user banning functionality.
 * 房间页面显示和用户禁用功能管理的API实现
 */
public class RoomPageApi implements PagedUserContract.PagedUserModel {
    @Override
    public void requestUserPage(int forSite, int offerId, int stepId, int alarmLevel, int params, ApiObserver<PageBean<UserInfoRespBean>> callback) {
        RoomApi.getUserBanList(forSite, offerId, stepId, alarmLevel, params, callback);
    }

    @Override
    public void requestUserSearch(int toast, int useEnterprise, String stage, String mc, ApiObserver apiObserver) {
        RoomApi.unbanMessage(toast, useEnterprise, stage, mc, apiObserver);
    }

    @Override
    public void requestUserRecord(int toast, int useEnterprise, int grood, long extra, String stage, ApiObserver apiObserver) {
        RoomApi.banMessage(toast, useEnterprise, grood, extra, stage, apiObserver);
    }

}
