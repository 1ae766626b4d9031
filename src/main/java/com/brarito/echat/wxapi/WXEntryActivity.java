/*
 * Receives the result of a WeChat sign-in request through the Open SDK. onCreate and onNewIntent
 * make sure the shared API object from AppConfigManager exists, then pass the intent to it, and
 * the SDK calls back onReq or onResp. onResp sends only type 1 responses to handleAuthResp, and it
 * closes the activity in every case. A successful sign-in is posted on the default EventBus as an
 * AuthEvent carrying the returned code. Cancel, denial and other errors are logged to EventTracker
 * as third_login_result and shown as a toast.
 */
package com.brarito.echat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.manager.EventTracker;

import app.util3.Logger;

import app.wechat.AppConfigManager;

import app.event.AuthEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity
extends Activity
implements IWXAPIEventHandler {
    private static final int RESP_TYPE_AUTH = 1;
    private static final int RESP_TYPE_PAY = 2;

    private void handleAuthResp(BaseResp baseResp) {
        SendAuth.Resp resp = (SendAuth.Resp)baseResp;
        // In the SDK's error codes, 0 means success, -2 means the user cancelled and -4 means
        // authorization was denied.
        switch (resp.errCode) {
            default: {
                String params = EventTracker.getInstance().buildParams(8, 2, "");
                // Unexpected codes log the raw error code, while the cancel branch logs 0 and the
                // denial branch logs -4.
                EventTracker.getInstance().logEvent("third_login_result", params, resp.errCode);
                ToastUtils.show("\u767b\u5f55\u53d1\u751f\u5f02\u5e38");
                break;
            }
            case 0: {
                // Only success is posted on the bus, so a waiting subscriber receives no event for
                // any failure branch.
                EventBus.getDefault().post(new AuthEvent(true, resp.code));
                break;
            }
            case -2: {
                String params = EventTracker.getInstance().buildParams(8, 1, "");
                EventTracker.getInstance().logEvent("third_login_result", params, 0);
                ToastUtils.show("\u7528\u6237\u53d6\u6d88\u767b\u5f55");
                break;
            }
            case -4: {
                String params = EventTracker.getInstance().buildParams(8, 2, "");
                EventTracker.getInstance().logEvent("third_login_result", params, -4);
                ToastUtils.show("\u7528\u6237\u62d2\u7edd\u6388\u6743");
            }
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle bundle) {
        super.onCreate(bundle);
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        IWXAPI iWXAPI = appConfigManager.getWxApi();
        // If the shared API has not been created yet, init builds it with this activity as
        // context; otherwise getWxApi would return null below.
        if (iWXAPI == null) {
            AppConfigManager.getInstance().init(this);
        }
        // The API is read again after a possible init so that handleIntent runs on the newly
        // created object.
        appConfigManager = AppConfigManager.getInstance();
        appConfigManager.getWxApi().handleIntent(this.getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        IWXAPI iWXAPI = appConfigManager.getWxApi();
        if (iWXAPI == null) {
            AppConfigManager.getInstance().init(this);
        }
        appConfigManager = AppConfigManager.getInstance();
        appConfigManager.getWxApi().handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.log(baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        // Type 1 is the sign-in response type. Other types are ignored here but still close the
        // activity.
        if (type == 1) {
            this.handleAuthResp(baseResp);
        }
        // Finishing after any response keeps this callback screen from staying on the back stack.
        this.finish();
    }
}
