/*
 * Wraps one WeChat open SDK handle that the whole app shares through a single instance. init reads
 * the app id from resources, creates the IWXAPI and registers the id, and every login, pay and
 * share call then sends its request through that handle. setActivity registers on demand, and
 * release unregisters and clears the handle so the next setActivity or init starts over. Calls
 * made before any init reach a null handle, and only payWeChat catches the resulting exception.
 */
package app.wechat;

import android.app.Activity;

import com.brarito.echat.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.util3.AppUtils;
import app.util3.Logger;

/**
 * WeChat open SDK access: one registered IWXAPI for login, pay and share. init registers the app
 * with WeChat; release unregisters it, after which getWxApi returns null until the next init.
 */
public class AppConfigManager {
    private static final String TAG = "AppConfigManager_";

    /**
     * Created eagerly, so every caller shares the same wxApi and activity fields.
     */
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    private IWXAPI wxApi;
    private Activity activity;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
        String appId = AppUtils.getStringById(R.string.WX_APP_ID);
        // The third argument asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        wxApi.registerApp(appId);
    }

    /**
     * Keeps the activity the pay request is made from; registers the API first when needed.
     */
    public void setActivity(Activity activity) {
        // A null handle means init never ran or release cleared it, so this path registers on
        // demand.
        if (wxApi == null) {
            init(activity);
        } else {
            this.activity = activity;
        }
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is "login_" followed by the current millisecond count, so each auth request
        // gets its own value that the reply can be matched against.
        req.state = "login_" + System.currentTimeMillis();
        wxApi.sendReq(req);
    }

    /**
     * The order body is the JSON of the WeChat pay parameters made by the server for this order.
     */
    public void payWeChat(PayOrderBean orderBean) {
        try {
            // optString gives an empty string for a missing key, so an incomplete body still
            // builds a request. A body that is not JSON is only logged, and so is a null pointer
            // anywhere in the try, such as a null handle.
            JSONObject json = new JSONObject(orderBean.getBody());
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.packageValue = json.optString("package");
            req.sign = json.optString("sign");
            // The merchant order number goes along in extData so the pay result can be tied to
            // this order.
            req.extData = orderBean.getOut_trade_no();
            wxApi.sendReq(req);
        } catch (JSONException | NullPointerException e) {
            Logger.info(TAG, "微信支付参数错误：" + e.getMessage());
        }
    }

    public void shareWebToWeChat(String title, String description, String url, byte[] thumbData) {
        shareWeb(title, description, url, thumbData, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWebToWeChatCircle(String title, String description, String url, byte[] thumbData) {
        shareWeb(title, description, url, thumbData, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareImageToWeChat(File file) {
        shareImage(file, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageToWeChatCircle(File file) {
        shareImage(file, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The chat and Moments variants both use this method and differ only in the scene constant.
     */
    private void shareWeb(String title, String description, String url, byte[] thumbData, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        message.thumbData = thumbData;
        send("webpage", message, scene);
    }

    private void shareImage(File file, int scene) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(file.getAbsolutePath());
        send("img", new WXMediaMessage(image), scene);
    }

    private void send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type tag followed by the current millisecond count, which
        // keeps the ids of back-to-back shares distinct unless they fall in the same millisecond.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void release() {
        // When the handle is already null the SDK calls are skipped and only the fields are reset.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
        }
        wxApi = null;
        activity = null;
    }
}
