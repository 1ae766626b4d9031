package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.bean.CancelAccountCdBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserApi;
import app.presenter2.SignedInUser;
import app.ui.binding.TitleBarBinding;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.ConfirmDialog;
import backend.BackendStandIn;

/**
 * The cancel-account job, from the account-safety page: with the notice ticked the code page
 * opens; with the SMS code, the confirm card (title, message, its two buttons side by side)
 * shows: its 取消 leaves the page and files nothing, its 确认注销 files
 * the cancellation (the success dialog shows); asked again within the day, the cancel page shows
 * the wait and a 我知道了 that closes it.
 * A code asked for again too soon is refused with the refusal's code in the toast.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    private static final String PHONE = "13800000404";

    private ActivityController<AccountSafeActivity> safe;
    private ActivityController<CancelAccountActivity> screen;
    private ActivityController<CancelAccountCodeActivity> codePage;

    @After
    public void stop() {
        if (codePage != null) codePage.pause().stop().destroy();
        if (screen != null) screen.pause().stop().destroy();
        if (safe != null) safe.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void theCodeFilesTheCancellation() throws Exception {
        SignedInUser.signIn(PHONE);
        safe = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        safe.get().findViewById(R.id.ll_cancel_account).performClick();
        Waits.until("the cancel page", () -> shadowOf(safe.get()).peekNextStartedActivity() != null);
        screen = Robolectric.buildActivity(CancelAccountActivity.class, shadowOf(safe.get()).getNextStartedActivity()).setup();
        screen.get().findViewById(R.id.iv_cancel).performClick();
        screen.get().findViewById(R.id.tv_cancel_account).performClick();
        Waits.until("the code page", () -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(CancelAccountCodeActivity.class.getName(), next.getComponent().getClassName());

        String loginCode = BackendStandIn.store().smsCodeSentTo(PHONE);
        BackendStandIn.store().resendWaitPassed(PHONE);
        codePage = Robolectric.buildActivity(CancelAccountCodeActivity.class, next).setup();
        codePage.get().findViewById(R.id.tv_re_get_code).performClick();
        Waits.until("the SMS code", () -> !loginCode.equals(BackendStandIn.store().smsCodeSentTo(PHONE)));
        codePage.get().viewDelegate.inputContent.setText(BackendStandIn.store().smsCodeSentTo(PHONE));
        codePage.get().findViewById(R.id.tv_cancel_account).performClick();
        // The confirm card: its title over its message over the two buttons side by side.
        shadowOf(Looper.getMainLooper()).idle();
        TitleBarBinding card = ((ActionDialog) ShadowDialog.getLatestDialog()).binding;
        Rect title = Waits.rect(card.titleText), text = Waits.rect(card.descText);
        Rect no = Waits.rect(card.cancelText), yes = Waits.rect(card.confirmText);
        assertTrue(title + " " + text + " " + no + " " + yes, title.left > 0 && text.top >= title.bottom && no.top >= text.bottom && yes.left >= no.right && yes.top == no.top);
        Waits.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), codePage.get().getString(R.string.cancel_account_cancel));
        assertTrue(codePage.get().isFinishing());
        assertEquals(0, SignedInUser.<CancelAccountCdBean>await(o -> UserApi.getCancelCdTime(o)).time);

        codePage.pause().stop().destroy();
        codePage = Robolectric.buildActivity(CancelAccountCodeActivity.class, next).setup();
        // A new code asked for this soon is refused: the toast carries the refusal's code (too soon).
        codePage.get().findViewById(R.id.tv_re_get_code).performClick();
        Waits.until("the refusal with its code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("90007"));
        codePage.get().viewDelegate.inputContent.setText(BackendStandIn.store().smsCodeSentTo(PHONE));
        codePage.get().findViewById(R.id.tv_cancel_account).performClick();
        Waits.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), codePage.get().getString(R.string.cancel_account_confirm));
        Waits.until("the success dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof CancelAccountCodeActivity.CancelSuccessDialog && d.isShowing();
        });
        ((CancelAccountCodeActivity.CancelSuccessDialog) ShadowDialog.getLatestDialog()).countDownTimer.cancel();

        // Asked again within the day, the cancel page shows the wait in the title and a short 我知道了 that closes it.
        Thread.sleep(1100); // the cancel button takes one click a second
        screen.get().findViewById(R.id.tv_cancel_account).performClick();
        Waits.until("the cooldown dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog cooldown = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(cooldown.getTitleView().getText().toString().startsWith("您的注销行为过于频繁，请于23小时"));
        Waits.tap(cooldown.getWindow().getDecorView(), screen.get().getString(R.string.i_know));
        Waits.until("the cooldown dialog closes", () -> !cooldown.isShowing());
    }
}
