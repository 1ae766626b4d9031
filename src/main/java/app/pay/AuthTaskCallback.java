/*
 * Loading callback bound to one AuthTask: start does nothing, and finish passes that task to the
 * static AuthTask.OooO0Oo method.
 */
package app.pay;

import com.alipay.sdk.app.AuthTask;
import app.util.LoadingHelper.LoadingCallback;

public class AuthTaskCallback implements LoadingCallback {
    public final AuthTask authTask;

    public AuthTaskCallback(AuthTask authTask) {
        this.authTask = authTask;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        AuthTask.OooO0Oo(this.authTask);
    }
}
