/*
 * Implements the online-number model: loadOnlineNum passes its OnlineNumBean callback to
 * AppApi.getOnlineNum, so both results and errors come from that call.
 */
package app.api.impl;

import com.telvavan.yindui.main.bean.OnlineNumBean;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.OnlineNumContract;

/**
 * 在线人数API实现
 */
public class OnlineNumApiImpl implements OnlineNumContract.OnlineNumModel {
    @Override
    public void loadOnlineNum(ApiObserver<OnlineNumBean> callback) {
        AppApi.getOnlineNum(callback);
    }
}
