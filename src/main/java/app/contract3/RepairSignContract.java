/*
 * Declares view, presenter and model roles for daily sign-in and repairing missed sign-ins. The
 * model loads the daily sign info, repair info for an int month, and two goods lists keyed by sign
 * type, each through an ApiObserver. The view gets separate failure callbacks for the daily list
 * and for a repair; a successful repair reports a sign-day count.
 */
package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;

import java.util.List;

public interface RepairSignContract {
    interface RepairSignView extends PresenterView {
        void getDailySignListFailed();
        void onRepairFailed();
        void onRepairSuccess(int signDays);
        void showRepairSignInfo(RepairSignInfoBean repairSignInfoBean);
        void showSignGoods(List<RepairSignInfoBean.SignGoodsInfoBean> repairGoods);
        void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> repairGoods);
        void showDailySign(DailySignInfoBean dailySignInfoBean);
        void hideLoading();
    }

    interface RepairSignPresenter {
        void requestDailySign();
        void requestRepair(int repairDay);
        void requestRepairInfo(int signType);
        void requestSignGoods(int signType);
    }

    interface RepairSignModel {
        void loadDailySignInfo(ApiObserver<DailySignInfoBean> apiObserver);
        void loadRepairSignInfo(int repairMonth, ApiObserver<RepairSignInfoBean> apiObserver);
        void loadRepairSignGoods(int signType, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> apiObserver);
        void loadSignGoods(int signType, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> apiObserver);
    }
}
