package com.brarito.echat.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.telvavan.yindui.R;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.presenter2.SignedInUser;

/**
 * WeChat's callbacks: a pay answered as cancelled tells the wallet screen, which shows the cancel
 * text, also when the answer comes to the pay screen already open; a sign-in answered as cancelled
 * shows that the user cancelled. Both screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    private ActivityController<MyWalletActivity> wallet;

    @After
    public void tearDown() {
        if (wallet != null) wallet.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aCancelledPayShowsTheCancelText() throws Exception {
        SignedInUser.signIn("13800000075");
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = deliver(resp, WXPayEntryActivity.class);
        assertEquals(wallet.get().getString(R.string.text_recharge_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aPayAnswerComingToTheOpenPayScreenIsTold() throws Exception {
        SignedInUser.signIn("13800000076");
        wallet = Robolectric.buildActivity(MyWalletActivity.class).setup();
        // The pay screen is open without an answer; WeChat's answer comes to it as a new intent.
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.newIntent(answer(resp, WXPayEntryActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wallet.get().getString(R.string.text_recharge_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void aCancelledSignInShowsThatTheUserCancelled() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = deliver(resp, WXEntryActivity.class);
        assertEquals("用户取消登录", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    /** Sends the answer as WeChat does (the SDK's own channel) and starts the entry activity with it. */
    private static Activity deliver(BaseResp resp, Class<? extends Activity> entry) {
        Activity activity = Robolectric.buildActivity(entry, answer(resp, entry)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent that WeChat's answer comes in, sent through the SDK's own channel. */
    private static Intent answer(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        // The mark WeChat puts on its answers, which the SDK checks first.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
