/*
 * Handler bound to the given looper that calls the fragment's onTimeout for every message,
 * whatever its what code.
 */
package app.browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimeoutHandler extends Handler {
    public final BasePageFragment loader;

    public TimeoutHandler(BasePageFragment loader, Looper looper) {
        super(looper);
        this.loader = loader;
    }

    @Override
    public void dispatchMessage(Message msg) {
        loader.onTimeout();
    }
}
