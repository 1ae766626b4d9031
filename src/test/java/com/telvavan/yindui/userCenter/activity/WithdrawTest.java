package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserApi;
import app.dialog3.WithdrawSuccessDialog;
import app.download2.StaticResourceManager;
import app.presenter2.SignedInUser;
import app.ui.dialog.ConfirmDialog2;
import backend.BackendStandIn;

/**
 * The withdraw job: with a signed and approved withdrawal account the page shows it; an amount
 * in yuan, confirmed with the SMS code on the verify page (a wrong code is told as such), takes
 * its diamonds off the balance (the success card names each figure); the waiting withdrawal,
 * revoked from the page, gives them back and shows in the bills as revoked. The least withdrawal
 * is told in yuan.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private static final String PHONE = "13800000403";

    private ActivityController<WithdrawActivity> screen;
    private ActivityController<VerifyIdentityActivity> verify;
    private ActivityController<WithdrawActivity> revisit;
    private ActivityController<BillActivity> bills;

    @After
    public void stop() {
        if (bills != null) bills.pause().stop().destroy();
        if (revisit != null) revisit.pause().stop().destroy();
        if (verify != null) verify.pause().stop().destroy();
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aVerifiedWithdrawalTakesTheDiamonds() throws Exception {
        User user = SignedInUser.signIn(PHONE);
        BackendStandIn.store().credit(user.userId, 101, 2000);
        await(o -> UserApi.submitUserSign("张三", "110101200001011234", PHONE, "1", "zhang@pay", "1",
                "", "", "2020-01-01", "2030-01-01", o));
        assertTrue(BackendStandIn.store().approveSign(user.userId));

        // The exchange rate comes from the global config the app loads at start.
        StaticResourceManager.getInstance().fetchResource("global");
        Waits.until("the global config", () -> StaticResourceManager.getInstance().getGlobal() != null);
        screen = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity page = screen.get();
        // Two answers: the account, and the balance that the withdraw button checks the amount against.
        Waits.until("the account and the balance", () -> "zhang@pay".contentEquals(page.viewDelegate.tvAccountNum.getText())
                && "2000".contentEquals(page.viewDelegate.tvDiamondsBalance.getText()));
        page.viewDelegate.withdrawNumInput.setText("60");
        page.viewDelegate.tvWithdraw.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VerifyIdentityActivity.class.getName(), next.getComponent().getClassName());

        String loginCode = BackendStandIn.store().smsCodeSentTo(PHONE);
        BackendStandIn.store().resendWaitPassed(PHONE);
        verify = Robolectric.buildActivity(VerifyIdentityActivity.class, next).setup();
        Waits.tap(verify.get().getWindow().getDecorView(), verify.get().getString(R.string.text_send_code));
        Waits.until("the SMS code", () -> !loginCode.equals(BackendStandIn.store().smsCodeSentTo(PHONE)));
        String code = BackendStandIn.store().smsCodeSentTo(PHONE);
        ((EditText) verify.get().findViewById(R.id.et_input_content)).setText("000000".equals(code) ? "111111" : "000000");
        String wrong = verify.get().getString(R.string.text_input_code_err);
        Waits.until("the wrong code told", () -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.get().findViewById(R.id.et_input_content)).setText(code);
        Waits.until("the verify page closed", () -> verify.get().isFinishing());
        // 60 yuan at the stand-in's 10 diamonds to the yuan.
        assertEquals(2000 - 600, BackendStandIn.store().balanceOf(user.userId, 101));
        // The success card names each figure beside it.
        Waits.until("the success card", () -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String word : new String[]{"提现金额", "钻石余额", "支付宝账号", "交易时间"}) assertTrue(word, Waits.shows(card, word));

        // Opened again, the page lists the waiting withdrawal; revoking it brings the diamonds back.
        revisit = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity again = revisit.get();
        Waits.until("the waiting withdrawal", () -> Waits.shows(again.getWindow().getDecorView(), "提现60元"));
        again.viewDelegate.recyclerViewWithdrawList.getChildAt(0).findViewById(R.id.ll_callback_withdraw).performClick();
        Waits.until("the revoke confirm", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Waits.until("the diamonds back", () -> "2000".contentEquals(again.viewDelegate.tvDiamondsBalance.getText()));
        assertEquals(2000, BackendStandIn.store().balanceOf(user.userId, 101));
        // The least withdrawal (the stand-in's 100 diamonds) is told in yuan, the unit typed: in the
        // tip, and when an amount under it is refused.
        assertTrue(Waits.shows(again.getWindow().getDecorView(), "满10元可提现"));
        Waits.until("the account", () -> "zhang@pay".contentEquals(again.viewDelegate.tvAccountNum.getText()));
        again.viewDelegate.withdrawNumInput.setText("5");
        again.viewDelegate.tvWithdraw.performClick();
        Waits.until("the refusal", () -> "满10元才可提现".equals(ShadowToast.getTextOfLatestToast()));
        // The bills list the withdrawal once, as revoked.
        bills = Robolectric.buildActivity(BillActivity.class).setup();
        View billRoot = bills.get().getWindow().getDecorView();
        Waits.until("the revoked withdrawal", () -> Waits.shows(billRoot, bills.get().getString(R.string.already_call_withdraw)));
        assertFalse(Waits.shows(billRoot, bills.get().getString(R.string.withdraw_ing)));
    }
}
