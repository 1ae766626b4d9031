package app.wechat;

import android.app.Activity;

import com.brarito.echat.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppUtils;
import app.util3.Logger;

/**
 * WeChat open SDK access: one registered IWXAPI for login, pay and share. init registers the app
 * with WeChat; release unregisters it, after which getWxApi returns null until the next init.
 */
public class AppConfigManager {
    private static final String TAG = "AppConfigManager_";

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
        wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        wxApi.registerApp(appId);
    }

    /**
     * Keeps the activity the pay request is made from; registers the API first when needed.
     */
    public void setActivity(Activity activity) {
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
        req.state = "login_" + System.currentTimeMillis();
        wxApi.sendReq(req);
    }

    /**
     * The order body is the JSON of the WeChat pay parameters made by the server for this order.
     */
    public void payWeChat(PayOrderBean orderBean) {
        try {
            JSONObject json = new JSONObject(orderBean.getBody());
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.packageValue = json.optString("package");
            req.sign = json.optString("sign");
            req.extData = orderBean.getOut_trade_no();
            wxApi.sendReq(req);
        } catch (JSONException | NullPointerException e) {
            Logger.info(TAG, "微信支付参数错误：" + e.getMessage());
        }
    }

    public void release() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
        }
        wxApi = null;
        activity = null;
    }
}
