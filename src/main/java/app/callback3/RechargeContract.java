/*
 * Describes recharging. The model creates an order from a code or a package and promotion,
 * delivering a PayOrderBean for the last two. The presenter also loads and selects list items,
 * starts a payment with an Android Context, and has a destroy hook.
 */
package app.callback3;

import android.content.Context;

import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface RechargeContract {
    interface View2 extends PresenterView {
        void showRechargeStatus(int status);
        void showRechargeDone();
    }

    interface Model {
        /**
         * Uses a raw ApiObserver, unlike the two PayOrderBean requests below.
         */
        void createOrderByCode(String code, ApiObserver observer);
        void createRechargeOrder(int packageId, int promotionId, String event, ApiObserver<PayOrderBean> observer);
        void createPayOrder(int page, int packageId, int promotionId, ApiObserver<PayOrderBean> observer);
    }

    interface Presenter {
        void applyRechargeAmount(int packageId, int promotionId);
        /**
         * The parameter is named amount but is a String, the same type as the code passed to
         * createOrderByCode.
         */
        void applyRechargeCode(String amount);
        /**
         * Needs a Context, the only Android type in this contract.
         */
        void startPay(Context context, RechargeListItemBean item, int paymentId, int extra);
        void loadRechargeList();
        void selectRechargeItem(RechargeListItemBean item, int index);
        void onDestroy();
    }
}
