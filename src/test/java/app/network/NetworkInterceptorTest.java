package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.activity.LoginActivity;
import com.telvavan.yindui.userCenter.activity.IdeaBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.UserRequests;
import app.http.ConfigCache;
import app.http.HttpManagerTest;
import app.session.UserSession;
import app.ui.dialog.ConfirmDialog;
import backend.BackendStandIn;

/**
 * The server codes job: an answer with code 98 (login expired) reaches the caller as an
 * ApiException and signs the app out to the login screen: at once with no session, after the
 * user confirms the dialog when the server no longer knows the session's token.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkInterceptorTest {

    @After
    public void reset() {
        BackendStandIn.stop();
        ConfigCache.clear();
        UserSession.getInstance().saveToken("");
    }

    @Test
    public void loginExpiredSignsOutToTheLoginScreen() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = (HostUrlBean) HttpManagerTest.<HostUrlBean>call(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        UserSession.getInstance().saveToken("");
        expire();
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // An activity is open from here on, and the confirm dialog read at the OK click is the
        // latest dialog shown.
        ActivityController<IdeaBackActivity> screen = Robolectric.buildActivity(IdeaBackActivity.class).setup();
        UserSession.getInstance().saveToken("unknown-to-the-server");
        expire();
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Signed out already, yet nothing is started until the dialog is confirmed.
        assertEquals(null, nextStarted());
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.okText.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        screen.pause().stop().destroy();
    }

    private static void expire() throws Exception {
        Object answer = HttpManagerTest.call(UserRequests::fetchSelfUser);
        // The failure reaches the caller as an ApiException carrying the server's code.
        assertEquals(98, ((ApiException) answer).getCode());
        // Runs what the 98 answer posted to the main looper before the caller checks the started
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStarted() {
        // Each call removes the intent it returns, so the check after the OK click sees only what
        // that click started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
