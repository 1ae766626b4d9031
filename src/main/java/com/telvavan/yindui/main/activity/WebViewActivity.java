package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.view.CustomWebView;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import check.SafetyChecker;

import app.manager.BackpackManager;
import app.manager.GoodsManager;

import app.ui.binding.WebViewBinding;
import app.ui.binding.ShareSelectBinding;

import app.level.LevelUtil;

import app.login.auth.QqLoginManager;

import app.dialog3.ShareDialog;
import app.dialog3.ImageShareDialog;

import app.util3.AppUtils;
import app.util3.DeviceUtils;
import app.util3.JsonUtils;
import app.util3.Logger;
import app.util3.NetworkUtils;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;

import app.wechat.AppConfigManager;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.HttpUrl;

import app.partner.PartnerGiftEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.http.ConfigCache;
import app.api.AppApi;
import app.session.UserSession;
import app.chat.rongyun.RongCloudManager;
import app.ui.dialog.BaseDialog;

public class WebViewActivity extends BaseActivity<WebViewBinding> {

    /**
     * Intent extra keys read in initPage; EXTRA_PARAMS must hold a serializable HashMap<String,
     * String> and EXTRA_IS_SCREEN a boolean.
     */
    public static final String EXTRA_URL = "DATA_URL";
    public static final String EXTRA_TITLE = "DATA_TITLE";
    public static final String EXTRA_PARAMS = "DATA_PARAMS";
    public static final String EXTRA_IS_SCREEN = "DATA_IS_SCREEN";

    private static final String TAG = "WebViewActivity_";
    /**
     * Running sum of values reported by the WebView scroll callback in applyNavLayout; titleAlpha
     * below keeps the last alpha applied to the header.
     */
    private int scrollY;
    private float titleAlpha;
    /**
     * Distance over which the header fades in: alpha = scrollY / SCROLL_DISTANCE, capped at 1 in
     * the scroll callback.
     */
    private static final float SCROLL_DISTANCE = ScreenUtils.dp2px(90.0F);

    /**
     * Caller title; while it stays empty, onReceivedTitle shows the page's own title instead. url
     * keeps the address without appended parameters and is the reference for isTrustedPage and
     * jumpToBrowser.
     */
    private String title = "";
    private String url = "";
    /**
     * Extra query pairs from EXTRA_PARAMS, or null when the extra is absent; buildQueryParams adds
     * them after the fixed parameters.
     */
    private HashMap<String, String> params;

    @Override
    public boolean shouldApplyStatusBar() {
        return false;
    }


    @Override
    public WebViewBinding createViewDelegate() {
        // finish() only schedules the close, so the binding is still inflated and returned either
        // way.
        if (!SafetyChecker.checker.isValid()) {
            finish();
        }
        return WebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // With no intent there is nothing to load, so the activity closes before any manager is
        // initialised.
        if (getIntent() == null) {
            finish();
            return;
        }
        // Both managers are released again in onDestroy, so their lifetime follows this screen.
        AppConfigManager.getInstance().init(this);
        QqLoginManager.getInstance().initTencent(this);

        // Full-screen mode hides the toolbar and lets content draw under the status bar; otherwise
        // the toolbar stays with a right-hand text action that closes the screen. Style 105 is
        // also what applyNavLayout applies when the page asks to overlay the toolbar.
        if (getIntent().getBooleanExtra(EXTRA_IS_SCREEN, false)) {
            viewDelegate.toolbar.setVisibility(View.GONE);
            applyStatusBarStyle(105);
            viewDelegate.rootLayout.setFitsSystemWindows(false);
        } else {
            viewDelegate.toolbar.setVisibility(View.VISIBLE);
            applyStatusBarStyle(108);
            viewDelegate.rootLayout.setFitsSystemWindows(true);
            viewDelegate.toolbar.setRightText("关闭", new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    finish();
                }
            });
        }

        url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            viewDelegate.toolbar.setTitle(title);
        }
        // A missing extra leaves params null, which buildQueryParams checks for.
        params = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS);

        viewDelegate.webView.setWebViewClient(new CustomWebViewClient());
        viewDelegate.webView.setWebChromeClient(new ProgressChromeClient());

        // JavaScript and DOM storage serve the page scripts, LOAD_NO_CACHE fetches every load
        // fresh, text zoom is pinned at 100 so the system font scale does not resize pages, and
        // file-URL cross access and mixed content are turned off.
        WebSettings settings = viewDelegate.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setSavePassword(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        viewDelegate.webView.setBackgroundColor(getResources().getColor(R.color.c_transparent));
        viewDelegate.webView.getBackground().setAlpha(0);

        // The WebView gets the URL with appended parameters, but parseUrlParams gets the bare url,
        // so only the caller's own query decides del_nav and the menu on this first pass;
        // changeTitle true is passed only here.
        String appendParams = appendParams(url);
        viewDelegate.webView.loadUrl(appendParams);
        parseUrlParams(true, url);
    }

    /**
     * Joins with & when the URL already has a query and with ? otherwise, so a URL ending "?a=1"
     * becomes "?a=1&user_id=..."; an empty URL yields "".
     */
    private String appendParams(String url) {
        if (TextUtils.isEmpty(url)) return "";

        StringBuilder urlParams = new StringBuilder();
        if (url.contains("?")) {
            urlParams.append("&").append(buildQueryParams());
        } else {
            urlParams.append("?").append(buildQueryParams());
        }

        return url + urlParams;
    }

    /**
     * Builds the query string from the session, device and network state. Caller extras are
     * appended as &key=value without URL encoding, after the token, so with params {k=v} the
     * string ends "&_token=T&k=v". It reads the url field, not the argument of appendParams.
     */
    private String buildQueryParams() {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                sb.append("&").append(key).append("=").append(params.get(key));
            }
        }
        int wealth = LevelUtil.getWealthScore(UserSession.getInstance().getUserLevels());
        //隐私协议页面只带 _at 参数
        if (!TextUtils.isEmpty(url) && url.contains(AppUtils.getStringById(R.string.url_private_agree))) {
            return "_at=" + 8;
        } else {
            // _dzch and _imei both carry the Android ID, and _time gives each load a distinct
            // query; sb already starts with & when non-empty.
            return "user_id=" + UserInfo.buildSelf().getUserId() + "&_dzch=" + DeviceUtils.getAndroidId() +
                    "&_imei=" + DeviceUtils.getAndroidId() + "&_t=" + 200 + "&_v=" + 10170 +
                    "&_app=" + 3 + "&_s_v=" + DeviceUtils.getReleaseVersion() + "&_s_n=" +
                    DeviceUtils.getModel() + "&_net=" + NetworkUtils.currentNetworkType.name() +
                    "&_c=" + AppUtils.getChannelName() + "&_at=" + 8 + "&wealth=" + wealth +
                    "&_time=" + System.currentTimeMillis() + "&_token=" +
                    UserSession.getInstance().getToken() + sb;
        }


    }

    /**
     * HttpUrl.parse returns null for anything other than an http or https URL, and then the menu
     * is simply hidden. Parameters without a value map to "", and for a repeated name
     * queryParameter gives its first value. The local params map shadows the field.
     */
    private void parseUrlParams(boolean changeTitle, String url) {
        HashMap<String, String> params = new HashMap<>();

        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            viewDelegate.toolbar.hideMenu();
            return;
        }
        for (String name : httpUrl.queryParameterNames()) {
            String value = httpUrl.queryParameter(name);
            if (value == null) {
                value = "";
            }
            params.put(name, value);
        }

        // changeTitle is true only from initPage, so the overlay layout and its scroll callback
        // are set up once even though onPageFinished calls this method again.
        String delNav = params.get("del_nav");
        if (changeTitle) {
            applyNavLayout(delNav);
        }
        // Each finished page resets the menu: a page without mc hides whatever menu an earlier
        // page or the canShare command set.
        String mc = params.get("mc");
        if (TextUtils.isEmpty(mc)) {
            viewDelegate.toolbar.hideMenu();
            return;
        }
        String mp = params.get("mp");
        viewDelegate.toolbar.setMenuText(mc, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // mp is a key looked up in ConfigCache at click time, and the resulting value is
                // what gets opened.
                RoomJoinHelper.openWebViewByUrl(WebViewActivity.this, ConfigCache.getParam(mp));

            }
        });
    }

    /**
     * Shows the progress bar for values below 100, hides it at 100 and shows it again as soon as
     * the next load reports progress.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                viewDelegate.progressBar.setVisibility(View.GONE);
            } else {
                if (viewDelegate.progressBar.getVisibility() == View.GONE)
                    viewDelegate.progressBar.setVisibility(View.VISIBLE);
                viewDelegate.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.debug(TAG, "onReceivedTitle:" + title);
            // The page title applies only when no title extra was given, and each later page title
            // replaces the previous one.
            if (TextUtils.isEmpty(WebViewActivity.this.title) && !TextUtils.isEmpty(title)) {
                viewDelegate.toolbar.setTitle(title);
            }
        }
    }

    /**
     * 监听 WebViewClient 的各种事件.
     */
    public class CustomWebViewClient extends WebViewClient {

        /**
         * Re-reads mc and mp from the finished page's URL, which may include the appended
         * parameters; false keeps del_nav from being applied again.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            parseUrlParams(false, url);
            // stripQuery keeps the token and other query values out of the log.
            Logger.debug(TAG, "onPageFinished url:" + stripQuery(url) + "  webView.getTitle() = " + viewDelegate.webView.getTitle());
            super.onPageFinished(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.debug(TAG, "onPageStarted url:" + stripQuery(url));
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时中止加载
            handler.cancel();
        }

        //重写此方法实现前端传递参数给Android
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Order of checks: payment-app schemes, the payment check page, chilli commands, then
            // every other URL is loaded into this same WebView; each path returns true so the
            // WebView never handles the URL itself.
            Logger.debug(TAG, "shouldOverrideUrlLoading url:" + stripQuery(url));
            // The second prefix also matches everything the first does; flag 3 picks the install
            // prompt shown if no app can open the URL, and launchExternalApp closes this screen
            // either way.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                launchExternalApp(url, 3);
                return true;
            }
            if (url.startsWith("weixin://wap/pay?")) {
                launchExternalApp(url, 2);
                return true;
            }
            // The payment check page is reloaded with a Referer header equal to its own URL.
            if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", url);
                view.loadUrl(url, extraHeaders);
                return true;
            }

            // Commands are acted on only when the current page's host equals the host of the url
            // field; otherwise they are swallowed without loading anything. The rest of the URL is
            // URL-encoded JSON with a handler name and an optional params object.
            if (url.startsWith("chilli://")) {
                if (!isTrustedPage(view.getUrl())) {
                    return true;
                }
                String str = url.replace("chilli://", "");
                try {
                    Map<String, Object> paramsMap = null;
                    try {
                        String data = URLDecoder.decode(str, "UTF-8");
                        paramsMap = JsonUtils.fromJsonWithType(data, Map.class);

                    } catch (UnsupportedEncodingException | ClassCastException e) {
                        e.printStackTrace();
                        return true;
                    }
                    //按 handler 分发前端指令
                    switch ((String) paramsMap.get("handler")) {
                        case "login":
                            AppUtils.startLoginActivity();
                            break;
                        case "share": {
                            // The params object is serialised back to JSON and re-read as a string
                            // map. Without a url the plain share dialog opens; with one, title,
                            // desc and url are passed and the text is desc followed by a label and
                            // the link.
                            Map<String, String> shareParams = JsonUtils.fromJsonWithType(JsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String shareUrl = shareParams.get("url");
                            BaseDialog<ShareSelectBinding> dialog;
                            if (TextUtils.isEmpty(shareUrl)) {
                                dialog = new ShareDialog(WebViewActivity.this);
                            } else {
                                String title = shareParams.get("title");
                                String desc = shareParams.get("desc");
                                String testContent = desc + "链接地址:" + shareUrl;
                                dialog = new ShareDialog(WebViewActivity.this, title, desc, shareUrl, testContent);
                            }
                            dialog.show();
                            break;
                        }
                        case "canShare":
                            // Replaces the toolbar menu with an action that opens the field url,
                            // without the appended parameters, in an outside app; the next
                            // onPageFinished can hide it again.
                            viewDelegate.toolbar.setMenuText("跳转", new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    jumpToBrowser();
                                }
                            });
                            break;
                        // Refreshes the red-dot tips and re-fetches the backpack.
                        case "refreshRechargeState2009":
                            AppApi.checkRedDotTips();
                            BackpackManager.getInstance().fetchPackages(false);
                            break;
                        case "shareImg": {
                            Map<String, String> shareParams = JsonUtils.fromJsonWithType(JsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String imageUrl = shareParams.get("img");
                            String idHashCode = shareParams.get("id_hash_code");
                            // id_hash_code is passed as the dialog's page URL, and three of its
                            // buttons are hidden before showing it.
                            ImageShareDialog dialog = ImageShareDialog.create(WebViewActivity.this);
                            dialog.setPageUrl(idHashCode);
                            dialog.setImageUrl(imageUrl);
                            dialog.hideWeChatButton();
                            dialog.hideWeChatCircleButton();
                            dialog.hideQrCodeButton();
                            dialog.show();
                            break;
                        }
                        case "message": {
                            Map<String, String> params = JsonUtils.fromJsonWithType(JsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String message = params.get("msg");
                            // Inserts the msg value as a system tip through RongCloudManager.
                            RongCloudManager.getInstance().insertSystemTip(message);
                            break;
                        }
                        case "newComersPack": {
                            // Marks the session's partner gift state as 2 and posts
                            // PartnerGiftEvent for listeners; with no stored state nothing
                            // happens.
                            PartnerNewGiftStateBean giftStateBean = UserSession.getInstance().getPartnerGiftState();
                            if (giftStateBean != null) {
                                giftStateBean.state = 2;
                                EventBus.getDefault().post(new PartnerGiftEvent());
                            }
                        }
                        break;

                        // Adds goodsNum of the item with id goodsId only when both values are
                        // present and GoodsManager knows that id; otherwise nothing changes.
                        case "addBag": {
                            Map<String, String> params = JsonUtils.fromJsonWithType(JsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String goodId = params.get("goodsId");
                            if (TextUtils.isEmpty(goodId)) break;
                            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoodsById(Integer.parseInt(goodId));
                            if (goodsItemBean != null) {
                                String quantity = params.get("goodsNum");
                                if (!TextUtils.isEmpty(quantity))
                                    BackpackManager.getInstance().addPackage(goodsItemBean, Integer.parseInt(quantity));
                            }
                            break;
                        }
                        case "room": {
                            Map<String, String> params = JsonUtils.fromJsonWithType(JsonUtils.toJson(paramsMap.get("params")), Map.class);
                            // An empty roomId is ignored; a non-empty one joins without a
                            // password.
                            String roomId = params.get("roomId");
                            if (!TextUtils.isEmpty(roomId))
                                RoomJoinHelper.joinRoomByTextNoPassword(WebViewActivity.this, roomId, 0, "");
                            break;
                        }
                        // A non-numeric userId shows the data error toast instead of opening the
                        // dialog.
                        case "personal": {
                            Map<String, String> params = JsonUtils.fromJsonWithType(JsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String userId = params.get("userId");
                            if (!TextUtils.isEmpty(userId)) {
                                try {
                                    RoomJoinHelper.openDialogById(WebViewActivity.this, Integer.parseInt(userId), 12);
                                } catch (NumberFormatException e) {
                                    ToastUtils.show(R.string.data_error);
                                }
                            }
                            break;
                        }
                        case "recharge":
                            activityHelper.navigate(MyWalletActivity.class);
                            break;
                        case "receive_goods":
                            BackpackManager.getInstance().fetchPackages(false);
                            break;
                        // site becomes DATA_SELECT_TAB for the shop package screen.
                        case "goDress": {
                            Map<String, String> params = JsonUtils.fromJsonWithType(JsonUtils.toJson(paramsMap.get("params")), Map.class);
                            String site = params.get("site");
                            Bundle bundle = new Bundle();
                            bundle.putString("DATA_SELECT_TAB", site);
                            activityHelper.navigateWithData(MyShopPackageActivity.class, bundle);
                            break;
                        }
                        case "back":
                            // Goes through onBackPressed so WebView history is walked before the
                            // screen closes.
                            onBackPressed();
                            break;
                    }


                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Loads the URL here so links stay in this WebView instead of opening elsewhere.
            viewDelegate.webView.loadUrl(url);
            return true;
        }

    }

    /**
     * 日志中去掉 url 的参数部分，避免输出 token
     */
    private static String stripQuery(String url) {
        // Returns null for null and cuts at the first ?, so "a/b?t=1" becomes "a/b"; a URL without
        // ? comes back unchanged.
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * Opens the URL with ACTION_VIEW. If no app handles it, flag 2 or 3 picks the install toast
     * and other flags stay silent; finally closes this screen in every case.
     */
    private void launchExternalApp(String url, int appFlag) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            switch (appFlag) {
                case 2:
                    ToastUtils.show(AppUtils.getStringById(R.string.please_install_weChat));
                    break;
                case 3:
                    ToastUtils.show(AppUtils.getStringById(R.string.please_install_alipay));
                    break;
                default:
                    break;
            }
        } finally {
            finish();
        }
    }

    /**
     * Compares the current page host with the host of the url field, ignoring case; a null on
     * either side gives false, so once the page moves to another host its commands are ignored.
     */
    private boolean isTrustedPage(String pageUrl) {
        String trustedHost = Uri.parse(url).getHost();
        return pageUrl != null && trustedHost != null && trustedHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Opens the field url, without appended parameters, in an outside app as a new task; the toast
     * covers the case where nothing can handle it.
     */
    private void jumpToBrowser() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            //没有安装手机浏览器的话，给用户一个提示
            ToastUtils.show(AppUtils.getStringById(R.string.phone_no_web));
        }
    }

    /**
     * Acts only for del_nav "1". The web container is moved up to align with the toolbar so the
     * page draws under the header, and the header alpha starts at scrollY / SCROLL_DISTANCE, which
     * is 0 before any scroll, so the header begins transparent.
     */
    private void applyNavLayout(String delNav) {
        if (delNav == null || !"1".equals(delNav))
            return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDelegate.rlWebview.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.BELOW);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, viewDelegate.toolbar.getId());

        viewDelegate.topStatusBar.setVisibility(View.VISIBLE);
        viewDelegate.rootLayout.setFitsSystemWindows(false);
        applyStatusBarStyle(105);
        float alpha = scrollY / SCROLL_DISTANCE;
        viewDelegate.topStatusBar.setAlpha(alpha);
        viewDelegate.toolbar.setToolBarAlpha(alpha);
        viewDelegate.toolbar.setTitleAlpha(alpha);
        titleAlpha = alpha;
        viewDelegate.webView.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            @Override
            public void onScrolled(int l, int t) {
                // With scrollY at half of SCROLL_DISTANCE the alpha is 0.5; any sum past
                // SCROLL_DISTANCE is capped at 1.
                scrollY += t;
                float alpha = scrollY / SCROLL_DISTANCE;
                alpha = alpha > 1 ? 1 : alpha;
                // Once the header is fully opaque, later scrolls skip the redundant updates until
                // the sum drops below SCROLL_DISTANCE again.
                if (alpha >= 1 && titleAlpha >= 1)
                    return;
                viewDelegate.topStatusBar.setAlpha(alpha);
                viewDelegate.toolbar.setToolBarAlpha(alpha);
                viewDelegate.toolbar.setTitleAlpha(alpha);
                titleAlpha = alpha;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history first and leaves the screen only when there is none
        // left.
        if (viewDelegate.webView.canGoBack()) {
            viewDelegate.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView and releases the two managers set up in initPage before the base
        // teardown.
        viewDelegate.webView.destroy();
        AppConfigManager.getInstance().release();
        QqLoginManager.getInstance().release();
        super.onDestroy();
    }

    /**
     * Static so other code can trigger the page callback without a reference to this screen;
     * EventBus delivers it to onEvent of any registered instance.
     */
    public static void notifyJsCallback() {
        EventBus.getDefault().post(new JsCallbackEvent());
    }

    /**
     * The private constructor means only notifyJsCallback creates these events.
     */
    public static class JsCallbackEvent {
        private JsCallbackEvent() {
        }
    }

    /**
     * 通知页面执行 appcb() 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JsCallbackEvent event) {
        try {
            // Runs the page's global appcb on the main thread; any error from the call is
            // swallowed.
            viewDelegate.webView.loadUrl("javascript:appcb()");
        } catch (Throwable e) {
        }
    }


}
