/*
 * Supplies the count model by handing the caller's callback straight to AppApi.getVoiceWelcome,
 * adding no logic of its own.
 */
package app.api.impl;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.IntParamContract;

/**
 * 数量API实现
 */
public class CountApiImpl implements IntParamContract.IntParamModel {
    @Override
    public void loadCount(ApiObserver<Integer> callback) {
        AppApi.getVoiceWelcome(callback);
    }
}
