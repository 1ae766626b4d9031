/*
 * Receives callbacks from the SDK API object held by AppConfigManager and turns login results into
 * app events. Both entry points make sure that object exists, then hand it the intent, and it
 * calls back onReq or onResp. Only authorization responses are acted on: success posts an
 * AuthEvent with the returned code over EventBus, while the failure cases log a tracking event and
 * show a toast.
 */
package com.telvavan.yindui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.manager.EventTracker;

import app.util3.Logger;

import app.wechat.AppConfigManager;

import app.event.AuthEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Response type value that marks an authorization reply in onResp.
     */
    private static final int TYPE_AUTH = 1;
    private static final int TYPE_OTHER = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init runs only when the API object is null, so that handleIntent below has an object to
        // call.
        if (AppConfigManager.getInstance().getWxApi() == null) {
            AppConfigManager.getInstance().init(this);
        }
        AppConfigManager.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppConfigManager.getInstance().getWxApi() == null) {
            AppConfigManager.getInstance().init(this);
        }
        AppConfigManager.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.info(req.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == TYPE_AUTH) {
            handleAuthResp(baseResp);
        }
        // Finishes for every response, auth or not, so the activity closes once the result is
        // handled.
        finish();
    }

    private void handleAuthResp(BaseResp resp) {
        // The cast relies on onResp routing only type-1 responses here.
        SendAuth.Resp res = (SendAuth.Resp) resp;
        switch (res.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new AuthEvent(true, res.code));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Cancellation logs result 1 with error code 0, while denial and other failures
                // log result 2 with the response's errCode.
                String params = EventTracker.getInstance().buildParams(8, 1, "");
                EventTracker.getInstance().logEvent("third_login_result", params, 0);
                ToastUtils.show("用户取消登录");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                params = EventTracker.getInstance().buildParams(8, 2, "");
                EventTracker.getInstance().logEvent("third_login_result", params, resp.errCode);
                ToastUtils.show("用户拒绝授权");
                break;
            default:
                params = EventTracker.getInstance().buildParams(8, 2, "");
                EventTracker.getInstance().logEvent("third_login_result", params, resp.errCode);
                ToastUtils.show("登录发生异常");
                break;
        }
    }

}
