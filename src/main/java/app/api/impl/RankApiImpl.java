/*
 * Implements the rank model as four one-line delegations that pass the caller's
 * RankTargetsInfoBean callback to AppApi. loadDayRank calls getRankSendWeek, loadWeekRank calls
 * getRankSendDay, loadMonthRank calls getRankRevenueDay and loadTotalRank calls
 * getRankRevenueWeek.
 */
package app.api.impl;

import com.telvavan.yindui.main.bean.RankTargetsInfoBean;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.RankContract;

public class RankApiImpl implements RankContract.RankModel{
    @Override
    public void loadDayRank(ApiObserver<RankTargetsInfoBean> callback) {
        AppApi.getRankSendWeek(callback);
    }

    @Override
    public void loadWeekRank(ApiObserver<RankTargetsInfoBean> callback) {
        AppApi.getRankSendDay(callback);
    }

    @Override
    public void loadMonthRank(ApiObserver<RankTargetsInfoBean> callback) {
        AppApi.getRankRevenueDay(callback);
    }

    @Override
    public void loadTotalRank(ApiObserver<RankTargetsInfoBean> callback) {
       AppApi.getRankRevenueWeek(callback);
    }

}
