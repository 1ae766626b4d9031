/*
 * WebChromeClient for a BrowserView: JavaScript prompts and page titles go to the view's chrome
 * proxy, and load progress drives the view's progress bar.
 */
package app.browser;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromeHandler extends WebChromeClient {
    public final BrowserView view;

    public WebChromeHandler(BrowserView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        // The field this.view is the BrowserView, shadowed by the WebView parameter; the proxy's
        // return value decides whether the prompt counts as handled.
        return BrowserView.peekChromeProxy(this.view).handleJsPrompt(this.view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // At 100 the bar is hidden without setting its value. Below 100 a hidden bar is shown and
        // set, so 40 shows the bar at 40. Only INVISIBLE is switched back, so a bar set GONE
        // elsewhere stays gone.
        if (progress == 100) {
            BrowserView.peekProgressbar(this.view).setVisibility(View.INVISIBLE);
        } else {
            if (View.INVISIBLE == BrowserView.peekProgressbar(this.view).getVisibility()) {
                BrowserView.peekProgressbar(this.view).setVisibility(View.VISIBLE);
            }

            BrowserView.peekProgressbar(this.view).setProgress(progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        BrowserView.peekChromeProxy(this.view).onTitleReceived(this.view, title);
    }
}
