/*
 * Checks the change-phone flow across two pages. VerifyOldPhoneActivity asks for a code to the old
 * phone, refuses a wrong entry with its own message, and on the right one opens BindPhoneActivity
 * carrying the code in its route bundle. There, a code sent to the new phone is entered, and the
 * page closes once the phone is bound. The test then checks that both the local session and the
 * server report the new number.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarito.echat.R;
import com.telvavan.yindui.login.activity.BindPhoneActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserRequests;
import app.presenter2.SignedInUser;
import app.session.UserSession;
import backend.BackendStandIn;
import router.RouteNavigator;

/**
 * The change-phone jobs: the verify-old-phone page checks a code sent to the current phone (a
 * wrong one is refused in its own words) and opens the bind page with it; there a code sent to the new phone binds that phone, and the
 * session goes on with the login key the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    private static final String OLD = "13800000405";
    private static final String NEW = "13800000406";

    private ActivityController<VerifyOldPhoneActivity> verify;
    private ActivityController<BindPhoneActivity> bind;

    @After
    public void stop() {
        if (bind != null) bind.pause().stop().destroy();
        if (verify != null) verify.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void theOldPhonesCodeLetsANewPhoneBeBound() throws Exception {
        SignedInUser.signIn(OLD);
        // Signing in already sent a code to the old phone. It is kept so that the wait below can
        // tell when a newer code has been sent.
        String loginCode = BackendStandIn.store().smsCodeSentTo(OLD);
        // The store is told the resend wait has passed, so the page's request for a new code is
        // accepted at once.
        BackendStandIn.store().resendWaitPassed(OLD);
        verify = Robolectric.buildActivity(VerifyOldPhoneActivity.class).setup();
        Waits.until("the code page", () -> verify.get().findViewById(R.id.tv_re_get_code) != null);
        verify.get().findViewById(R.id.tv_re_get_code).performClick();
        Waits.until("the old phone's code", () -> !loginCode.equals(BackendStandIn.store().smsCodeSentTo(OLD)));
        String oldCode = BackendStandIn.store().smsCodeSentTo(OLD);
        ((EditText) verify.get().findViewById(R.id.et_input_content)).setText("000000".equals(oldCode) ? "111111" : "000000");
        String wrong = verify.get().getString(R.string.text_input_code_err);
        // The toast must match the page's own string resource for a wrong code.
        Waits.until("the wrong code told", () -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.get().findViewById(R.id.et_input_content)).setText(oldCode);
        Waits.until("the bind page", () -> shadowOf(verify.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(verify.get()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The old phone's code has to reach the bind page inside the route bundle, under
        // BindPhoneActivity.OLD_PHONE_CODE_KEY.
        assertEquals(oldCode, next.getBundleExtra(RouteNavigator.EXTRA_ROUTE_DATA).getString(BindPhoneActivity.OLD_PHONE_CODE_KEY));

        bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup();
        ((EditText) bind.get().findViewById(R.id.id_et_input_phone_num)).setText(NEW);
        bind.get().findViewById(R.id.id_tv_get_code).performClick();
        // Asking for the code opens a dialog, and its confirm button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Waits.until("the new phone's code", () -> BackendStandIn.store().smsCodeSentTo(NEW) != null);
        // The code page, which the app turns to once the code is sent: before, it has no number to bind.
        Waits.until("the code page", () -> bind.get().viewDelegate.viewPager.getCurrentItem() == 1);
        ((EditText) bind.get().findViewById(R.id.et_input_content)).setText(BackendStandIn.store().smsCodeSentTo(NEW));
        // Entering the new phone's code is all it takes for the bind page to finish.
        Waits.until("the bind page closed", () -> bind.get().isFinishing());

        // The session's user must already hold the new number locally, and fetchSelfUser then
        // checks the server's record, which comes back as a raw map.
        assertEquals(NEW, UserSession.getInstance().getUser().mobile);
        Map<?, ?> self = (Map<?, ?>) SignedInUser.<Object>await(o -> UserRequests.fetchSelfUser(o));
        assertEquals(NEW, self.get("mobile"));
    }
}
