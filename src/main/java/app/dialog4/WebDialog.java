package app.dialog4;

import androidx.annotation.NonNull;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import app.api.AppApi;
import app.chat.rongyun.RongCloudManager;
import app.wechat.AppConfigManager;
import app.constants.FeatureGate;
import app.dialog3.ImageShareDialog;
import app.dialog3.ShareDialog;
import app.http.ConfigCache;
import app.level.LevelUtil;
import app.login.auth.QqLoginManager;
import app.manager.BackpackManager;
import app.session.UserSession;
import app.ui.binding.WebViewBinding;
import app.ui.dialog.AbstractDialog;
import app.util3.AppUtils;
import app.util3.DeviceUtils;
import app.util3.JsonUtils;
import app.util3.NetworkUtils;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;
import router.RouteNavigator;

import io.reactivex.functions.Consumer;

public class WebDialog extends AbstractDialog<WebViewBinding> implements Consumer<View> {

    private AppCompatActivity activity;
    private ShareDialog shareDialog;
    /**
     * Starts empty so that show can fall back to the config URL. onPrepare may rewrite it, and
     * isTrustedPage and startBrowserIntent both read it.
     */
    private String url = "";
    private final RouteNavigator router;

    public WebDialog(@NonNull Context context) {
        super(context);
        // The cast throws ClassCastException unless the context is an AppCompatActivity. The
        // activity is also used for the router, room joins and the share dialog.
        activity = (AppCompatActivity) context;
        router = new RouteNavigator(activity);
    }

    private String appendCommonParams(String url) {
        if (TextUtils.isEmpty(url)) return "";
        return url.contains("?") ? url + "&" + buildCommonParams() : url + "?" + buildCommonParams();
    }

    /**
     * Built fresh on each call, so the timestamp and token reflect the moment the page is loaded.
     * It carries the user id, the Android ID under two keys, fixed app codes, OS release and
     * model, network type name, channel, the wealth score from the user's levels, the current time
     * and the session token.
     */
    private String buildCommonParams() {
        int wealthLevel = LevelUtil.getWealthScore(UserSession.getInstance().getUserLevels());
        return "user_id=" + UserInfo.buildSelf().getUserId() +
                "&_dzch=" + DeviceUtils.getAndroidId() +
                "&_imei=" + DeviceUtils.getAndroidId() +
                "&_t=200&_v=10170&_app=3" +
                "&_s_v=" + DeviceUtils.getReleaseVersion() +
                "&_s_n=" + DeviceUtils.getModel() +
                "&_net=" + NetworkUtils.currentNetworkType.name() +
                "&_c=" + AppUtils.getChannelName() +
                "&_at=8" +
                "&wealth=" + wealthLevel +
                "&_time=" + System.currentTimeMillis() +
                "&_token=" + UserSession.getInstance().getToken();
    }

    /**
     * Releases the managers set up in onPrepare. This also runs for the "back" bridge handler and
     * when the feature gate is off.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        AppConfigManager.getInstance().release();
        QqLoginManager.getInstance().release();
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void show() {
        // A null or empty URL from setUrl falls back to the "week_star" config value. If that is
        // also empty, the dialog is never shown.
        if (TextUtils.isEmpty(url)){
            url = ConfigCache.getParam("week_star");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        super.show();
    }

    @Override
    public void onPrepare() {
        AppConfigManager.getInstance().init(activity);
        QqLoginManager.getInstance().initTencent(activity);
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        binding.webView.setWebViewClient(new JsBridgeClient());
        // JavaScript and DOM storage are on for the page. Caching is off, so every open reloads
        // from the network. Text zoom is pinned to 100 so system font scaling does not resize the
        // page, and file access from file URLs is off.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setSavePassword(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // A transparent background with alpha 0 lets the dialog's own background show through.
        binding.webView.setBackgroundColor(activity.getResources().getColor(R.color.c_transparent));
        binding.webView.getBackground().setAlpha(0);
        // Only the loaded address carries the common parameters; the stored url field stays
        // without them.
        binding.webView.loadUrl(appendCommonParams(url));
    }

    /**
     * Must be called before show to take effect, since show and onPrepare read the field.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public WebViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // With the feature gate off, the dialog is dismissed, but inflation still continues and a
        // binding is returned.
        if (!FeatureGate.flag.isEnabled()) {
            dismiss();
        }
        WebViewBinding binding = WebViewBinding.inflate(inflater, parent, false);
        // The root is sized to full width and 70% of the screen height and pinned to the bottom,
        // so a 1920px screen gives 1344px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.7));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(params);
        return binding;
    }

    @Override
    public void accept(View view) throws Exception {
    }

    private boolean isTrustedPage(String pageUrl) {
        String trustedHost = Uri.parse(url).getHost();
        return pageUrl != null && trustedHost != null && trustedHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Opens the dialog's base url, without the common parameters, in an external app, and shows a
     * toast when no activity can handle it.
     */
    private void startBrowserIntent() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("手机未安装其他浏览器");
        }
    }

    public class JsBridgeClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("chilli://")) {
                // Bridge links from a page on another host are consumed without any action.
                if (!isTrustedPage(view.getUrl())) {
                    return true;
                }
                // The rest of the link is URL-encoded JSON with a "handler" string and an optional
                // "params" object, such as {"handler":"room","params":{"roomId":"123"}}.
                String jsonStr = url.replace("chilli://", "");
                try {
                    String decode = URLDecoder.decode(jsonStr, "UTF-8");
                    Map<String, Object> dataMap = JsonUtils.fromJsonWithType(decode, Map.class);
                    // Handler names not listed below do nothing.
                    switch ((String) dataMap.get("handler")) {
                        case "room":
                            // params is round-tripped through JSON to get a string map. An empty
                            // roomId makes the link do nothing.
                            Map<String, String> params = (Map) JsonUtils.fromJsonWithType(JsonUtils.toJson(dataMap.get("params")), Map.class);
                            String roomId = params.get("roomId");
                            if (!TextUtils.isEmpty(roomId)) {
                                RoomJoinHelper.joinRoomByTextNoPassword(activity, roomId, 0, "");
                            }
                            break;
                        case "personal":
                            params = (Map) JsonUtils.fromJsonWithType(JsonUtils.toJson(dataMap.get("params")), Map.class);
                            String userId = params.get("userId");
                            if (!TextUtils.isEmpty(userId)) {
                                // userId is parsed with Integer.valueOf, so it has to be a decimal
                                // number.
                                RoomJoinHelper.openDialogById(getContext(), Integer.valueOf(userId), 12);
                            }
                            break;
                        case "login":
                            AppUtils.startLoginActivity();
                            break;
                        case "back":
                            dismiss();
                            break;
                        case "share":
                            // The share dialog is created once and reused by later share links.
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(activity);
                            }
                            shareDialog.show();
                            break;
                        case "recharge":
                            router.navigate(MyWalletActivity.class);
                            break;
                        case "receive_goods":
                            BackpackManager.getInstance().fetchPackages(false);
                            break;
                        case "canShare":
                            //跳转到web
                            binding.toolbar.setRightText("跳转", new Consumer<View>() {
                                @Override
                                public void accept(View v) throws Exception {
                                    startBrowserIntent();
                                }
                            });
                            break;
                        case "refreshRechargeState2009":
                            AppApi.checkRedDotTips();
                            BackpackManager.getInstance().fetchPackages(false);
                            break;
                        case "shareImg":
                            params = (Map) JsonUtils.fromJsonWithType(JsonUtils.toJson(dataMap.get("params")), Map.class);
                            String img = params.get("img");
                            String idHashCode = params.get("idHashCode");
                            // The image share dialog gets only the img and idHashCode values, and
                            // its QR code and both WeChat buttons are hidden.
                            ImageShareDialog imageShareDialog = ImageShareDialog.create((Context) null);
                            imageShareDialog.setImageUrl(img);
                            imageShareDialog.setPageUrl(idHashCode);
                            imageShareDialog.hideQrCodeButton();
                            imageShareDialog.hideWeChatCircleButton();
                            imageShareDialog.hideWeChatButton();
                            imageShareDialog.show();
                            break;
                        case "message":
                            params = (Map) JsonUtils.fromJsonWithType(JsonUtils.toJson(dataMap.get("params")), Map.class);
                            String msg = params.get("msg");
                            RongCloudManager.getInstance().insertSystemTip(msg);
                            break;
                        case "goDress":
                            router.navigate(MyShopPackageActivity.class);
                            break;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                // Links that are not bridge links load inside the same WebView instead of leaving
                // the app.
                binding.webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so pages with certificate errors are not displayed.
            handler.cancel();
        }
    }

    /**
     * Same as the constructor, so the context must be an AppCompatActivity.
     */
    public static WebDialog create(@NonNull Context context) {
        return new WebDialog(context);
    }
}
