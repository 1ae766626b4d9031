/*
 * Loading callback that ignores start and, on finish, dismisses the loading indicator of the
 * PayTask it was built with.
 */
package app.pay;

import com.alipay.sdk.app.PayTask;
import app.util.LoadingHelper.LoadingCallback;

public class PayDismissTask implements LoadingCallback {
    public final PayTask payTask;

    public PayDismissTask(PayTask payTask) {
        this.payTask = payTask;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        this.payTask.dismissLoading();
    }
}
