/*
 * Sends clicks on a BrowserView's back and refresh buttons to its web event proxy. The clicked
 * view is disabled, and ReEnableTask turns it back on 256 ms later on the main handler.
 */
package app.browser;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final BrowserView host;

    public ButtonClickListener(BrowserView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BrowserView.WebEventListener webEventProxy = BrowserView.peekWebEventProxy(host);
        // When there is no proxy, the click is ignored and the view stays enabled.
        if (webEventProxy != null) {
            v.setEnabled(false);//避免重复点击
            BrowserView.getMainHandler().postDelayed(new ReEnableTask(this, v), 256);
            // Any other view is still disabled for 256 ms but triggers no callback.
            if (v == BrowserView.peekBackButton(host)) {
                webEventProxy.onBackClick(host);
            } else if (v == BrowserView.peekRefreshButton(host)) {
                webEventProxy.onRefreshClick(host);
            }
        }

    }
}
