/*
 * Receives payment results from the SDK API object held by AppConfigManager, posts each one as a
 * LabelCount event over EventBus and then finishes. Incoming requests are ignored.
 */
package com.telvavan.yindui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.event.LabelCount;

import app.wechat.AppConfigManager;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No initialization happens here, unlike in the login entry activity, so AppConfigManager
        // must already hold an API object.
        AppConfigManager.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppConfigManager.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 1 = paid, 2 = cancelled by the user, 3 = failed
        switch (resp.errCode) {
            case 0:
                // A null transaction becomes an empty string, so LabelCount always receives a
                // non-null id.
                reportPayResult(1, resp.transaction != null ? resp.transaction : "");
                break;
            case -2:
                reportPayResult(2, resp.transaction != null ? resp.transaction : "");
                break;
            default:
                reportPayResult(3, resp.transaction != null ? resp.transaction : "");
                break;
        }
        finish();
    }

    /**
     * payState is 1, 2 or 3 as mapped in onResp, and postID is the transaction string.
     */
    private void reportPayResult(int payState, String postID) {
        EventBus.getDefault().post(new LabelCount(postID, payState));
    }
}
