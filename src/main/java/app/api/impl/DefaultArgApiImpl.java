/*
 * Implements the tag-query model by calling AppApi.checkSign with a date. The date is
 * TimeUtils.getToday() when no arguments are given; otherwise only the first argument is used.
 */
package app.api.impl;

import app.callback.ApiObserver;

import app.util3.TimeUtils;

import app.api.AppApi;

import app.contract3.TagQueryContract;

public class DefaultArgApiImpl implements TagQueryContract.TagQueryModel {
    @Override
    public void loadTagCounts(ApiObserver<Integer> callback, String... args) {
        String date = args.length == 0 ? TimeUtils.getToday() : args[0];
        AppApi.checkSign(date, callback);
    }
}
