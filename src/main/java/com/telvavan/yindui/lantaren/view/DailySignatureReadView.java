/*
 * Shows or hides a daily sign-in indicator depending on whether anything is left to claim.
 * initView creates the SignInPresenter and requests sign data while the view is hidden. The
 * presenter answers through showDailySign, which counts unsigned days and unopened boxes and shows
 * the view only when that count is above zero. Other code can trigger a fresh request with
 * postRefreshEvent, whose event reaches onEvent on the main thread.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.views.BaseReadView;
import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;

import java.util.List;

import app.presenter2.SignInPresenter;

import app.contract3.RepairSignContract;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class DailySignatureReadView extends BaseReadView implements RepairSignContract.RepairSignView {

    private SignInPresenter presenter;

    public DailySignatureReadView(Context context) {
        super(context);
    }

    public DailySignatureReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * The private constructor limits creation to this class, so postRefreshEvent is the way to
     * send the event.
     */
    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }

    @Override
    public void initView() {
        presenter = new SignInPresenter(this);
        refreshSignData();
    }

    private void refreshSignData() {
        // Hiding first keeps the view out of sight while the request is pending. It stays hidden
        // if the presenter reports failure, because getDailySignListFailed leaves it as it is.
        hide();
        presenter.requestDailySign();
    }

    @Override
    public void showDailySign(DailySignInfoBean data) {
        List<DailySignInfoBean.DailySignAndUserInfoBean> list = data.getSign();
        List<DailySignInfoBean.SignUserCumulativeBean> box = data.getBox();
        // Both lists are iterated, so data must supply non-null sign and box lists; empty lists
        // give a count of zero and hide the view. Example: two unsigned days plus one box with
        // status 0 make 3, so the view shows.
        int unSignCount = 0;
        for (DailySignInfoBean.DailySignAndUserInfoBean bean : list) {
            if (bean.getIsSign() == 0) {
                unSignCount++;
            }
        }
        for (DailySignInfoBean.SignUserCumulativeBean bean : box) {
            if (bean.getTreasureBoxStatus() == 0) {
                unSignCount++;
            }
        }
        if (unSignCount > 0) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void onRepairSuccess(int diamonds) {
    }

    @Override
    public void onRepairFailed() {
    }

    @Override
    public void getDailySignListFailed() {
    }

    @Override
    public void showRepairSignInfo(RepairSignInfoBean repairSignInfoBean) {
    }

    @Override
    public void showSignGoods(List<RepairSignInfoBean.SignGoodsInfoBean> giftBeans) {
    }

    @Override
    public void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> giftBeans) {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Events arrive only while this instance is registered with the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshSignData();
    }
}
