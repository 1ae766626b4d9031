/*
 * Runs a recharge from choosing an amount to confirming the credit. startPay either creates an
 * order in the app and launches WeChat Pay or Alipay through launchPay, or, when the pay switch is
 * off, opens a web page carrying the payment parameters. Results come back as an Alipay message to
 * handler, a LabelCount event or a GoodsCountChangedEvent, and these paths share orderId,
 * coinAmount and paying. The constructor registers with the event bus, so onDestroy must be called
 * to unregister and cancel the pending timeout.
 */
package app.presenter3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.userCenter.bean.AliPayResult;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.util.HashMap;
import java.util.Map;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoadingDialog;

import app.callback3.RechargeContract;

import app.event.LabelCount;
import app.event.GoodsCountChangedEvent;

import app.net.api.PayOrderApiImpl;

import app.util3.FeatureSwitches;
import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.AppUtils;
import app.util3.EventBusUtils;

import app.session2.ChatModuleHolder;

import app.wechat.AppConfigManager;

import app.http.ConfigCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargePresenter extends PresenterList<RechargeContract.View2> implements RechargeContract.Presenter {
    private static final int ALI_PAY = 1;
    /**
     * Message code for the wait that fires when no credit event follows a payment; paySuccess and
     * loadRechargeList arm it, while payFailed, the credit event and onDestroy remove it.
     */
    private static final int WAIT_PAY = 5120;
    /**
     * Set by launchPay from the created order and reset to an empty string by payFailed and the
     * credit event; a non-empty value means an order is still open, which the timeout, both events
     * and loadRechargeList test.
     */
    private String orderId;
    /**
     * Coins shown in the success dialog, computed when the order is created or the web page is
     * opened; payFailed zeroes it.
     */
    private int coinAmount;
    private Activity activity;
    private RechargeContract.Model model = new PayOrderApiImpl();
    /**
     * Set only on the web-page path, which has no orderId, so the credit event can still show the
     * dialog; cleared when that event arrives.
     */
    private boolean paying;
    /**
     * Created without a Looper, so it handles messages on the thread that constructed the
     * presenter; the Alipay worker thread posts its result here instead of touching state itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY:
                    AliPayResult alipayResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = alipayResult.getResultStatus();
                    // The server is told the order has ended before the status is read, whatever
                    // the outcome.
                    if (!TextUtils.isEmpty(orderId)) {
                        applyRechargeCode(orderId);
                    }
                    // Only these three status strings are told apart; any other value falls
                    // through to reason 3, the generic failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payFailed(2);
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        payFailed(4);
                    } else {
                        payFailed(3);
                    }
                    break;

                case WAIT_PAY:
                    // An empty orderId means payFailed or the credit event already closed the
                    // order, so a late timeout does nothing.
                    if (TextUtils.isEmpty(orderId)) {
                        return;
                    }
                    Logger.info("Recharge", "等待第三方支付结果超时，订单ID：" + orderId);
                    applyRechargeCode(orderId);
                    if (activity != null) {
                        LoadingDialog.getInstance(activity).dismiss();
                    }
                    // orderId is not cleared here, so a later credit event still shows the success
                    // dialog.
                    dispatch(o -> o.showRechargeStatus(-10));
                    break;
            }
        }
    };

    public RechargePresenter(Activity activity, RechargeContract.View2 view) {
        super(view);
        this.activity = activity;
        AppConfigManager.getInstance().setActivity(activity);
        EventBusUtils.register(this);
    }

    @Override
    public void loadRechargeList() {
        // With an order still open, this restarts the wait as a 15-second timeout; removing first
        // keeps a single WAIT_PAY pending.
        if (!TextUtils.isEmpty(orderId)) {
            handler.removeMessages(WAIT_PAY);
            handler.sendEmptyMessageDelayed(WAIT_PAY, 15000);
        }
    }

    @Override
    public void applyRechargeCode(String orderId) {
        Logger.info("Recharge", "通知服务端订单结束，订单ID：" + this.orderId);
        // Both outcomes are only logged; no state changes.
        model.createOrderByCode(orderId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                Logger.info("Recharge", "通知服务端订单结束，请求失败：" + e.getCode());
            }

            @Override
            public void onSuccess(Object response) {
                Logger.info("Recharge", "通知服务端订单结束，请求成功");
            }
        });
    }

    @Override
    public void startPay(Context context, RechargeListItemBean orderBean, int payType, int money) {
        // money 是以分为单位
        if (FeatureSwitches.isPaySwitchEnabled()) {
            // With the switch on, a null item means a custom amount in cents; otherwise the chosen
            // item's id decides the order.
            if (orderBean == null) {
                applyRechargeAmount(payType, money);
            } else {
                selectRechargeItem(orderBean, payType);
            }
        } else {
            RechargePresenter.this.rechargeByMobile(context, orderBean, payType, money);
        }
    }

    @Override
    public void applyRechargeAmount(int payType, int money) {
        // Nothing is shown or requested when the chosen payment app is missing; checkPayInstalled
        // has already shown a toast.
        if (!checkPayInstalled(payType)) {
            return;
        }
        LoadingDialog.getInstance(activity).show();
        // Integer division drops fractional units before scaling: money 1050 with a coin rate of
        // 10 gives 10 * 10 = 100 coins.
        coinAmount = (money / 100) * ChatModuleHolder.getInstance().getModule().getCoinRate();
        Logger.info("Recharge", "创建订单，自定义金币数：" + coinAmount + "---支付方式：" + payType);
        model.createPayOrder(payType, 1, money, new ApiObserver<PayOrderBean>() {
            @Override
            public void onApiError(ApiException e) {
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                dispatch(o -> o.showRechargeStatus(e.getCode()));
            }

            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                launchPay(payOrderBean, payType);
            }
        });
    }

    @Override
    public void selectRechargeItem(RechargeListItemBean item, int payType) {
        if (!checkPayInstalled(payType)) {
            return;
        }
        LoadingDialog.getInstance(activity).show();
        // The coins shown later include the bonus: balance 60 plus rewardBalance 6 gives 66.
        coinAmount = item.balance + item.rewardBalance;
        Logger.info("Recharge", "创建订单，档位ID:" + item.id + "---支付方式：" + payType);
        model.createRechargeOrder(payType, 1, item.id, new ApiObserver<PayOrderBean>() {
            @Override
            public void onApiError(ApiException e) {
                Logger.info("Recharge", "创建订单失败，code：" + e.getCode());
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                dispatch(o -> o.showRechargeStatus(e.getCode()));
            }

            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                launchPay(payOrderBean, payType);
            }
        });
    }

    private void launchPay(final PayOrderBean orderBean, int payType) {
        // Storing the order number is what marks an order as open for the timeout and both events.
        orderId = orderBean.getOut_trade_no();
        Logger.info("Recharge", "创建订单成功，订单ID：" + orderId);
        Logger.info("Recharge", "开始唤起第三方支付,支付方式：" + payType);
        // payType 2: WeChat Pay, 3: Alipay
        if (payType == 2) {
            AppConfigManager.getInstance().payWeChat(orderBean);
        } else if (payType == 3) {
            // payV2 runs on a new thread and its result returns to handler as an ALI_PAY message;
            // a payType other than 2 or 3 launches nothing, though orderId is already set.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    if (activity == null) {
                        return;
                    }
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderBean.getBody(), true);
                    Message msg = new Message();
                    msg.what = ALI_PAY;
                    msg.obj = result;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    /**
     * Reasons 2, 3 and 4 come from the Alipay status mapping or from LabelCount.count; any other
     * value shows the generic failure toast.
     */
    private void payFailed(int resson) {
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        if (handler != null) {
            handler.removeMessages(WAIT_PAY);
        }
        Logger.info("Recharge", "第三方支付失败，订单ID：" + orderId + "---失败原因：" + resson);
        // Clearing the order makes a later timeout do nothing and keeps the credit event from
        // showing the dialog unless paying is set.
        orderId = "";
        coinAmount = 0;
        switch (resson) {
            case 2:
                ToastUtils.show(R.string.text_recharge_cancel);
                break;
            case 4:
                ToastUtils.show(R.string.recharge_work_quick_desc);
                break;
            case 3:
            default:
                ToastUtils.show(R.string.text_recharge_failed);
        }
    }

    private void paySuccess() {
        Logger.info("Recharge", "第三方支付成功，订单ID：" + orderId);
        handler.removeMessages(WAIT_PAY);
        // Success does not close the order: it restarts the wait as a 30-second timeout, which the
        // credit event cancels if it arrives first.
        handler.sendEmptyMessageDelayed(WAIT_PAY, 30000);
    }

    private boolean checkPayInstalled(int payType) {
        // payType 2: WeChat Pay, 3: Alipay
        if (payType == 2 && !AppConfigManager.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.show(AppUtils.getStringById(R.string.please_install_weChat));
            return false;
        }
        if (payType == 3 && !AppUtils.isAlipayInstalled(App.appContext)) {
            ToastUtils.show(AppUtils.getStringById(R.string.please_install_alipay));
            return false;
        }
        return true;
    }

    private void rechargeByMobile(Context context, RechargeListItemBean item, int payType, int money) {
        paying = true;
        HashMap<String, String> params = new HashMap<>();
        // platform_type is "13" for payType 3, "14" for payType 2 and "0" for anything else.
        params.put("platform_type", payType == 3 ? "13" : payType == 2 ? "14" : "0");
        if (item != null) {
            coinAmount = item.balance + item.rewardBalance;
            params.put("recharge_no", String.valueOf(item.id));
        } else {
            coinAmount = (money / 100) * ChatModuleHolder.getInstance().getModule().getCoinRate();
        }
        params.put("money", String.valueOf(money));
        RoomJoinHelper.openWebViewWithMap(context, ConfigCache.getParam("recharge_mobile"), params);
    }

    @Override
    public void onDestroy() {
        // Undoes the constructor's event-bus registration and setActivity hand-off.
        AppConfigManager.getInstance().release();
        EventBusUtils.unregister(this);
        if (handler != null) {
            handler.removeMessages(WAIT_PAY);
        }
        activity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelCount event) {
        if (!TextUtils.isEmpty(orderId)) {
            applyRechargeCode(orderId);
        }
        // count 1 counts as success; any other count goes to payFailed as the reason, e.g. 2 shows
        // the cancel toast.
        if (event.count == 1) {
            paySuccess();
        } else {
            payFailed(event.count);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        // The dialog appears for a web-page payment or an open in-app order; either way orderId is
        // cleared below.
        if (paying || !TextUtils.isEmpty(orderId)) {
            paying = false;
            Logger.info("Recharge", "充值到账，订单ID：" + orderId + "---金币数量：" + coinAmount);
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            // The title format fills in coinAmount as computed when the order was created.
            confirmDialog.setTitle(String.format(AppUtils.getStringById(R.string.recharge_success_tip), coinAmount));
            confirmDialog.show();
        }
        if (handler != null) {
            handler.removeMessages(WAIT_PAY);
        }
        orderId = "";
        dispatch(o -> o.showRechargeDone());
    }


}
