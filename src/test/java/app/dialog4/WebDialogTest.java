package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.userCenter.activity.MyWalletActivity;

import java.net.URLEncoder;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.http.ConfigCache;
import app.session.UserSession;

/**
 * The H5 activity dialog: the page is loaded with the app's common params (a "www." address gets
 * http://), and the page's chilli:// calls run in the app: recharge opens the wallet, back closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDialogTest {

    private ActivityController<AppCompatActivity> screen;

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();
        UserSession.getInstance().setToken(null);
    }

    @Test
    public void thePageGetsTheCommonParamsAndItsCallsRunInTheApp() throws Exception {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        // The token is set before the dialog is created, and it must come out as the _token param
        // of the loaded URL.
        UserSession.getInstance().setToken("t0k3n");
        WebDialog dialog = WebDialog.create(activity);
        dialog.setUrl("www.example.test/star?week=1");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = dialog.binding.webView;
        String loaded = shadowOf(web).getLastLoadedUrl();
        // Only the start and end are pinned; the user_id value and any params between them are
        // left unchecked.
        assertTrue(loaded, loaded.startsWith("http://www.example.test/star?week=1&user_id="));
        assertTrue(loaded, loaded.endsWith("&_token=t0k3n"));

        WebViewClient page = shadowOf(web).getWebViewClient();
        // The handler URLs are fed straight to the client the dialog installed; a recharge call
        // must start MyWalletActivity on the host.
        page.shouldOverrideUrlLoading(web, "chilli://" + URLEncoder.encode("{\"handler\":\"recharge\",\"params\":{}}", "UTF-8"));
        assertEquals(MyWalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertTrue(dialog.isShowing());
        page.shouldOverrideUrlLoading(web, "chilli://" + URLEncoder.encode("{\"handler\":\"back\"}", "UTF-8"));
        // idle runs anything the back handler posted before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withNoPageTheDialogStaysClosedAndTheScreenStaysOpen() {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        ConfigCache.loadParams(Collections.singletonMap("week_star", ""));
        WebDialog dialog = WebDialog.create(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Both checks matter: the dialog must stay closed while the host activity is not finished
        // along with it.
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
