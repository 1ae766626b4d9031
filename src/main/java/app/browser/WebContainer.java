/*
 * Abstract FrameLayout that holds web content for an activity. Subclasses supply URL loading, back
 * handling and cleanup. syncCookie writes a cookie for a URL into the shared WebView cookie store.
 */
package app.browser;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.FrameLayout;

abstract public class WebContainer extends FrameLayout {
    public Activity activity;

    public WebContainer(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public abstract void loadUrl(String url);

    public abstract boolean handleBack();

    public abstract void clear();

    public void syncCookie(String url, String cookie) {
        // A null or empty cookie does nothing. createInstance must run before the
        // CookieSyncManager.getInstance call below, which would otherwise throw.
        if (!TextUtils.isEmpty(cookie)) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(activity.getApplicationContext());
            cookieSyncManager.sync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }
    }
}
