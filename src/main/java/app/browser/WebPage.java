/*
 * Web container bound to an activity. It configures one WebView, adds it as its only child, and
 * routes navigation through a ReferrerResolver built from the app config. handleBack either does
 * nothing or finishes the activity after storing a network-error or canceled pay result. clear
 * releases the resolver and removes the WebView.
 */
package app.browser;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

import app.config.AppConfig;
import app.pay.PayResultCode;
import app.pay.PayResults;
import app.pay.ReferrerResolver;
import util.AppInfo;

public class WebPage extends WebContainer {
    private WebView webView;
    private ReferrerResolver webClient;

    public WebPage(Activity activity, AppConfig appConfig) {
        super(activity);

        webView = new WebView(activity);
        // Settings are applied before the view is added and before the client is set.
        configureWebView(activity);
        addView(webView);

        webClient = new ReferrerResolver(activity, appConfig);
        webView.setWebViewClient(webClient);
    }

    private void configureWebView(Context context) {
        WebSettings settings = webView.getSettings();
        // The app's agent string is appended to the WebView's default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + AppInfo.getUserAgent(context));
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over the current value, so 8 becomes 16.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDomStorageEnabled(true);
        // Cached content is used whenever it is present, even if stale; the network is used only
        // on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // resumeTimers applies to all WebViews in the process, not just this one.
        webView.resumeTimers();
        webView.setVerticalScrollbarOverlay(true);
        webView.setDownloadListener(new DownloadHandler(this));
        // Removes three named JavaScript interfaces. If the direct calls throw, the method is
        // found and invoked by reflection, and any failure there is ignored.
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable throwable) {
            try {
                Method method = webView.getClass().getMethod("removeJavascriptInterface", String.class);
                if (method != null) {
                    method.invoke(webView, "searchBoxJavaBridge_");
                    method.invoke(webView, "accessibility");
                    method.invoke(webView, "accessibilityTraversal");
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void clear() {
        // The resolver is released before the WebView is detached.
        webClient.release();
        this.removeAllViews();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean handleBack() {
        // Always returns true, so the caller never handles back itself. When history exists, the
        // page is not navigated back: the activity finishes with a network-error result only if
        // the client reports an error, and otherwise nothing happens.
        if (webView.canGoBack()) {
            if (webClient.shouldReportError()) {
                // The code is looked up from NETWORK_ERROR's own code. Its code and message are
                // then formatted with an empty third field.
                PayResultCode errorCode = PayResultCode.fromCode(PayResultCode.NETWORK_ERROR.getCode());
                PayResults.setResultText(PayResults.formatResult(errorCode.getCode(), errorCode.getMessage(), ""));
                activity.finish();
            }
        } else {
            // With no history, the press counts as leaving: a canceled result is stored before the
            // activity finishes.
            PayResults.setResultText(PayResults.canceledResult());
            activity.finish();
        }
        return true;
    }
}
