/*
 * Forwards WebView events to the BrowserView's WebClientListener, passing the BrowserView instead
 * of the WebView, and runs the default WebViewClient handling only when the listener returns
 * false.
 */
package app.browser;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserWebViewClient extends WebViewClient {
    public final BrowserView browser;

    public BrowserWebViewClient(BrowserView browser) {
        this.browser = browser;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The listener is read fresh on each callback, so a replaced listener takes effect at
        // once.
        if (!BrowserView.peekWebClientProxy(browser).onPageFinished(browser, url)) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!BrowserView.peekWebClientProxy(browser).onReceivedError(browser, errorCode, description, failingUrl)) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (!BrowserView.peekWebClientProxy(browser).onReceivedSslError(browser, handler, error)) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!BrowserView.peekWebClientProxy(browser).shouldOverrideUrlLoading(browser, url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // True tells the WebView the URL was handled and must not be loaded.
        return true;
    }
}
