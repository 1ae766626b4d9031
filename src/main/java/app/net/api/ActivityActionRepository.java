package app.net.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.brarito.echat.R;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.AliPayResult;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.ProfileContract;
import app.event.LabelCount;
import app.util3.AppUtils;
import app.util3.EventBusUtils;
import app.wechat.AppConfigManager;

/**
 * Auto-renewal pay sheet (PayDialog through ActivityActionPresenter): subscribe pays with Alipay,
 * unsubscribe with WeChat Pay. Like RechargePresenter, each checks that the pay app is installed,
 * creates an order on the server, hands it to the pay app and tells the server the order ended.
 * The observer gets the order number once the pay app reports it paid, otherwise an ApiException.
 */
public class ActivityActionRepository implements ProfileContract.Model {
    private static final int WECHAT_PAY = 2;
    private static final int ALI_PAY = 3;
    /** In fen: the smallest preset amount of the recharge keypad (RechargeDialog2.fixedPrices). */
    private static final int RENEWAL_MONEY = 50 * 100;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApiObserver weChatObserver;
    private String weChatOrderId;

    public ActivityActionRepository(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ApiObserver observer) {
        if (!AppUtils.isAlipayInstalled(activity)) {
            observer.onApiError(new ApiException(-1, AppUtils.getStringById(R.string.please_install_alipay)));
            return;
        }
        createOrder(ALI_PAY, observer, order -> new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order.getBody(), true);
            String status = new AliPayResult(result).getResultStatus();
            handler.post(() -> finish(order.getOut_trade_no(), TextUtils.equals(status, "9000") ? 1 : 3, observer));
        }).start());
    }

    @Override
    public void unsubscribe(ApiObserver observer) {
        AppConfigManager.getInstance().setActivity(activity);
        if (!AppConfigManager.getInstance().getWxApi().isWXAppInstalled()) {
            observer.onApiError(new ApiException(-1, AppUtils.getStringById(R.string.please_install_weChat)));
            return;
        }
        createOrder(WECHAT_PAY, observer, order -> {
            // WeChat answers through WXPayEntryActivity, which posts a LabelCount.
            weChatObserver = observer;
            weChatOrderId = order.getOut_trade_no();
            EventBusUtils.register(this);
            AppConfigManager.getInstance().payWeChat(order);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelCount event) {
        EventBusUtils.unregister(this);
        ApiObserver observer = weChatObserver;
        weChatObserver = null;
        if (observer != null) {
            finish(weChatOrderId, event.count, observer);
        }
    }

    private void createOrder(int payType, ApiObserver observer, java.util.function.Consumer<PayOrderBean> pay) {
        UserApi.createCustomRecharge(payType, 1, RENEWAL_MONEY, new ApiObserver<PayOrderBean>() {
            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(PayOrderBean order) {
                pay.accept(order);
            }
        });
    }

    /** Status 1 is paid; the server is told the order ended in every case, as RechargePresenter does. */
    private void finish(String orderId, int status, ApiObserver observer) {
        UserApi.finishRecharge(orderId, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(Object value) {
                if (status == 1) {
                    observer.onSuccess(orderId);
                } else {
                    observer.onApiError(new ApiException(status, AppUtils.getStringById(R.string.text_recharge_failed)));
                }
            }
        });
    }
}
