/*
 * Receives WeChat payment results through the Open SDK and republishes them on the default
 * EventBus as a LabelCount that pairs the transaction string with a status. The status is 1 for
 * success, 2 for user cancel and 3 for any other error code. The shared API from AppConfigManager
 * sends the starting or new intent to onResp, and the activity then finishes.
 */
package com.brarito.echat.wxapi;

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

    private void notifyPayResult(int pay_status, String out_trade_no) {
        LabelCount payStatus = new LabelCount(out_trade_no, pay_status);
        EventBus.getDefault().post(payStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfigManager.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, this handles the newly delivered intent rather than the one that first
        // started the activity.
        AppConfigManager.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case 0:
                // A null transaction is replaced by an empty string, so the posted event always
                // carries a non-null identifier.
                this.notifyPayResult(1, resp.transaction != null ? resp.transaction : "");
                break;
            case -2:
                this.notifyPayResult(2, resp.transaction != null ? resp.transaction : "");
                break;
            default:
                this.notifyPayResult(3, resp.transaction != null ? resp.transaction : "");
                break;
        }
        this.finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
