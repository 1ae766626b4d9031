/*
 * Implements the timed-request model in two calls. requestWithTimestamp forwards topic, timestamp
 * and callback to AppApi.startVoiceMatch, and requestList forwards its raw ApiObserver to
 * AppApi.exitVoiceMatch.
 */
package app.api.impl;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.TimedRequestContract;

/**
 * 资源API实现
 */
public class ResourceApiImpl implements TimedRequestContract.TimedRequestModel {
    @Override
    public void requestWithTimestamp(String topic, long timestamp, ApiObserver callback) {
        AppApi.startVoiceMatch(topic, timestamp, callback);
    }

    @Override
    public void requestList(ApiObserver callback) {
        AppApi.exitVoiceMatch(callback);
    }
}
