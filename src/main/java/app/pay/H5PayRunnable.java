/*
 * Performs one H5 payment as a Runnable: it builds an AppConfig from the pay task's OooO00o value,
 * the URL and the tag "payInterceptorWithUrl", runs h5Pay with the loading flag, logs the result
 * text and passes the result to the callback.
 */
package app.pay;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import app.biz.AppConfig;
import app.util.H5PayResult;
import app.util.Logger;

public class H5PayRunnable implements Runnable {
    public final boolean showLoading;

    public final PayTask payTask;
    public final String url;
    public final H5PayCallback callback;

    public H5PayRunnable(PayTask payTask, String url, boolean showLoading, H5PayCallback callback) {
        this.showLoading = showLoading;
        this.payTask = payTask;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppConfig appConfig = new AppConfig(PayTask.OooO00o(this.payTask), this.url, "payInterceptorWithUrl");
        // If h5Pay throws, run ends there, and neither the log line nor the callback happens.
        H5PayResult payResult = this.payTask.h5Pay(appConfig, this.url, this.showLoading);
        Logger.log("mspl", "inc finished: " + payResult.getResult());
        this.callback.onPayResult(payResult);
    }
}
