/*
 * Implements the repair-sign model as four direct AppApi calls that pass their argument and
 * callback through. loadRepairSignGoods uses signDaily(day), loadDailySignInfo uses
 * getDailySignList, loadSignGoods uses signCumulative(day) and loadRepairSignInfo uses
 * repairDailySign(type).
 */
package app.api.impl;

import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.AppApi;

import app.contract3.RepairSignContract;

public class SignApiImpl implements RepairSignContract.RepairSignModel {
    @Override
    public void loadRepairSignGoods(int day, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> callback) {
        AppApi.signDaily(day, callback);
    }

    @Override
    public void loadDailySignInfo(ApiObserver<DailySignInfoBean> callback) {
        AppApi.getDailySignList(callback);
    }

    /**
     * Has the same signature as loadRepairSignGoods; only the AppApi call differs, so the method
     * the caller picks decides which request is sent.
     */
    @Override
    public void loadSignGoods(int day, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> callback) {
        AppApi.signCumulative(day, callback);
    }

    @Override
    public void loadRepairSignInfo(int type, ApiObserver<RepairSignInfoBean> callback) {
        AppApi.repairDailySign(type, callback);
    }
}
