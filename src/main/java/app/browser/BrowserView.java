/*
 * Builds a vertical in-app browser: a 48dp title bar with back button, divider, title and refresh
 * button, then a 2dp progress line, then a WebView filling the rest. Callers attach three
 * listeners. The chrome and web-client listeners are each wrapped in an adapter installed on the
 * WebView, while the event listener is only stored. Adapters read the private widgets and
 * listeners back through the static peek methods.
 */
package app.browser;

import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config.AppConfig;
import app.util.AppInfo;
import app.util.ImageDecoder;

public class BrowserView extends LinearLayout {
    /**
     * One Handler bound to the main Looper, created at class load and shared by every instance;
     * getMainHandler hands it out.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageView backButton;
    private TextView title;
    private ImageView refreshButton;
    private WebView webView;
    private ProgressBar progressbar;
    /**
     * Null means no listener; for the chrome and web-client proxies it also means no client on the
     * WebView.
     */
    private ChromeListener chromeProxy;

    private WebEventListener webEventProxy;
    private WebClientListener webClientProxy;
    private final float density;

    private final AppConfig config;

    /**
     * Field initializers run before the constructor body, so this already exists when
     * buildTitleBar attaches the same instance to both buttons.
     */
    private View.OnClickListener clickListener = new ButtonClickListener(this);

    public BrowserView(Context context, AppConfig config) {
        this(context, null, config);
    }
    
    public BrowserView(Context context, AttributeSet attrs, AppConfig config) {
        super(context, attrs);
        // Must be set before buildWebView, because applyUserAgent reads config for the version
        // name.
        this.config = config;
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        // Call order fixes the vertical stacking: title bar, progress line, WebView.
        buildTitleBar(context);
        buildProgressBar(context);
        buildWebView(context);
    }

    private int dpToPx(int dp) {
        // Truncates toward zero: at density 2.75, 12dp gives 33px and 17dp gives 46 (46.75 cut).
        return (int) (dp * density);
    }

    private void buildTitleBar(Context context) {
        LinearLayout titleBar = new LinearLayout(context);
        // ARGB with alpha 0xf2 (242 of 255), a nearly opaque white; the progress bar reuses it.
        titleBar.setBackgroundColor(0xf2ffffff);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setOnClickListener(clickListener);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setImageDrawable(ImageDecoder.decode("iVBORw0KGgoAAAANSUhEUgAAAEgAAABIBAMAAACnw650AAAAFVBMVEUAAAARjusRkOkQjuoRkeoRj+oQjunya570AAAABnRSTlMAinWeSkk7CjRNAAAAZElEQVRIx+3MOw6AIBQF0YsrMDGx1obaLeGH/S9BQgkJ82rypp4ceTN1ilvyKizmZIAyU7FML0JVYig55BBAfQ2EU4V4CpZJ+2AiSj11C6rUoTannBpRn4W6xNQjLBSI2+TN0w/+3HT2wPClrQAAAABJRU5ErkJggg==", context));
        // Horizontal padding only; the 48dp bar height with CENTER scaling keeps the icon centered
        // vertically.
        backButton.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        LinearLayout.LayoutParams backButtonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBar.addView(backButton, backButtonParam);
        View lineView = new View(context);
        lineView.setBackgroundColor(0xffd9d9d9);
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(dpToPx(1), dpToPx(25));
        titleBar.addView(lineView, lineParam);
        title = new TextView(context);
        title.setTextColor(0xff111111);
        title.setTextSize(17);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParam.setMargins(dpToPx(17), 0, 0, 0);
        // Weight 1 gives the title all width the buttons and divider leave, keeping refresh at the
        // right edge; long titles end in an ellipsis on one line.
        titleParam.weight = 1;
        titleBar.addView(title, titleParam);
        refreshButton = new ImageView(context);
        refreshButton.setOnClickListener(clickListener);
        refreshButton.setScaleType(ImageView.ScaleType.CENTER);
        refreshButton.setImageDrawable(ImageDecoder.decode("iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAMAAABiM0N1AAAAmVBMVEUAAAARj+oQjuoRkOsVk/AQj+oRjuoQj+oQj+oSkO3///8Rj+kRj+oQkOsTk+whm/8Qj+oRj+oQj+oSkus2p/8QjuoQj+oQj+oQj+oQj+oRj+oTkuwRj+oQj+oRj+oRj+oSkOsSkO0ZlfMbk+8XnPgQj+oRj+oQj+oQj+sSj+sRkOoSkescqv8Rj+oQj+oSj+sXku4Rj+kQjuoQjumXGBCVAAAAMnRSTlMAxPtPF8ry7CoB9npbGwe6lm0wBODazb1+aSejm5GEYjcTDwvls6uJc0g/CdWfRCF20AXrk5QAAAJqSURBVFjD7ZfXmpswEIUFphmDCxi3talurGvm/R8uYSDe5FNBwlzsxf6XmvFBmiaZ/PCdWDk9CWn61OhHCMAaXfoRAth7wx6EkMXnWyrho4yg4bDpquI8Jy78Q7eoj9cmUFijsaLM0JsD9CD0uQAa9aNdPuCFvbA7B9t/Becap8Pu6Q/2jcyH81VHc/WCHDQZXwbvtUhQ61iDlqadncU6Rp31yGkZIzOAu7AjtPpYGREzq/pY5DRFHS1siyO6HfkOKTrMjdb2qevV4zosK7MbkFY2LmYk55hL6juCIFWMOI2KGzblmho3b18EIbxL1hs6r5m2Q2WaEElwS3NW4xh6ZZJuzTtUsBKT4G0h35s4y1mNgkNoS6TZ8SKBXTZQGBNYdPTozXGYKoyLAmOasttjThT4xT6Ch+2qIjRhV9Ja3NC87Kyo5We1vCNEMW1T+j1VLZ9UhE54Q1DL52r5piJ0YxdegvWlHOwTu76uKkJX+MOTHno4YFSEbHYdhViojsLrCTg/MKnhKWaEYzvkZFM8aOkPH7iTSvoFZKD7jGEJbarkRaxQyOeWvGVIbsji152jK7TbDgRzcIuz7SGj89BFU8d30TqWeDtrILxyTkD1IXfvmHseuU3lVHDz607bw0f3xDqejm5ncd0j8VDwfoibRy8RcgTkWHBvocbDbMlJsQAkGnAOHwGy90kLmQY1Wkob07/GaCNRIzdoWK7/+6y/XkLDJCcynOGFuUrKIMuCMonNr9VpSOQoIxBgJ0SacGbzZNy4ICrkscvU2fpElYz+U3sd+aQThjfVmjNa5i15kLcojM3Gz8kP34jf4VaV3X55gNEAAAAASUVORK5CYII=", context));
        refreshButton.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        LinearLayout.LayoutParams refreshParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleBar.addView(refreshButton, refreshParam);
        LinearLayout.LayoutParams titleBarParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48));
        addView(titleBar, titleBarParam);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    private void buildProgressBar(Context context) {
        progressbar = new ProgressBar(context, null, android.R.style.Widget_ProgressBar_Horizontal);
        progressbar.setProgressDrawable(context.getResources().getDrawable(android.R.drawable.progress_horizontal));
        // A max of 100 lets progress be set as a percentage from 0 to 100.
        progressbar.setMax(100);
        progressbar.setBackgroundColor(0xf2ffffff);
        LinearLayout.LayoutParams progressbarParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(2));
        addView(progressbar, progressbarParam);
    }

    private void buildWebView(Context context) {
        webView = new WebView(context);
        webView.setVerticalScrollbarOverlay(true);
        // Runs before the other settings and appends to the WebView's current default user agent.
        applyUserAgent(webView, context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        // 5 * 1024 * 1024 = 5,242,880 bytes, stored under the app's cache directory.
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Removes three named script interfaces if present; any Exception is swallowed so
        // construction still completes.
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {

        }
        // As the last child with MATCH_PARENT height, the WebView takes what remains below the
        // 48dp bar and 2dp line.
        LinearLayout.LayoutParams webViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(webView, webViewParam);
    }

    /**
     * Order matters: the layout drops its children, the WebView's clients are cleared so no
     * adapter gets callbacks during teardown, and only then is the WebView destroyed.
     */
    public void destroy() {
        removeAllViews();
        webView.removeAllViews();
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Appends a fixed tag with package, version name and a constant to the existing user agent.
     * For package com.example.app and version 2.1 the suffix ends "(com.example.app/2.1/15.7.4)".
     * Depends on config already being stored.
     */
    public void applyUserAgent(WebView webView, Context context) {
        StringBuilder ua = new StringBuilder();
        ua.append(webView.getSettings().getUserAgentString()).append(" AlipaySDK(").append(context.getPackageName());
        ua.append("/").append(AppInfo.getVersionName(config, context)).append("/15.7.4)");
        webView.getSettings().setUserAgentString(ua.toString());
    }

    public void postUrl(String url, byte[] data) {
        webView.postUrl(url, data);
    }

    public interface WebEventListener {
        void onBackClick(BrowserView browserView);

        void onRefreshClick(BrowserView browserView);
    }

    public interface ChromeListener {
        boolean onJsPrompt(BrowserView browserView, String url, String message, String defaultValue, JsPromptResult result);

        void onReceivedTitle(BrowserView browserView, String title);
    }

    /**
     * A true return means the listener handled the event, so BrowserWebViewClient skips the
     * default WebViewClient behavior; false falls back to it.
     */
    public interface WebClientListener {
        boolean onPageFinished(BrowserView browserView, String url);

        boolean onReceivedError(BrowserView browserView, int errorCode, String description, String failingUrl);

        boolean onReceivedSslError(BrowserView browserView, SslErrorHandler handler, SslError error);

        boolean shouldOverrideUrlLoading(BrowserView browserView, String url);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public ImageView getRefreshButton() {
        return refreshButton;
    }

    public TextView getTitle() {
        return title;
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Each non-null call installs a fresh BrowserChromeClient bound to this view; null removes the
     * client.
     */
    public void setChromeProxy(ChromeListener chromeProxy) {
        this.chromeProxy = chromeProxy;
        if (chromeProxy == null) {
            webView.setWebChromeClient(null);
        } else {
            webView.setWebChromeClient(new BrowserChromeClient(this));
        }
    }

    /**
     * The adapter exists only while a listener is set, which it relies on because it calls the
     * listener without a null check.
     */
    public void setWebClientProxy(WebClientListener webClientProxy) {
        this.webClientProxy = webClientProxy;
        if (webClientProxy == null) {
            webView.setWebViewClient(null);
        } else {
            webView.setWebViewClient(new BrowserWebViewClient(this));
        }
    }

    /**
     * Unlike the other setters, this installs nothing on the WebView.
     */
    public void setWebEventProxy(WebEventListener webEventProxy) {
        this.webEventProxy = webEventProxy;
    }

    /**
     * These static accessors expose private fields to classes holding a BrowserView; listeners
     * never set come back null.
     */
    public static ImageView peekBackButton(BrowserView browserView) {
        return browserView.backButton;
    }

    public static ChromeListener peekChromeProxy(BrowserView browserView) {
        return browserView.chromeProxy;
    }

    public static ProgressBar peekProgressbar(BrowserView browserView) {
        return browserView.progressbar;
    }

    public static ImageView peekRefreshButton(BrowserView browserView) {
        return browserView.refreshButton;
    }

    public static WebClientListener peekWebClientProxy(BrowserView browserView) {
        return browserView.webClientProxy;
    }

    public static WebEventListener peekWebEventProxy(BrowserView browserView) {
        return browserView.webEventProxy;
    }
}
