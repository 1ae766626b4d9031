/*
 * Shows the ban dialog twice on a bare activity, first for a ban two days ahead, then for one 400
 * days ahead, and reads its texts; between the two it checks that the OK button closes the dialog
 * and ends the session.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;

/**
 * The ban notice: a ban ending within a year shows its end date and the user's ID, one beyond a
 * year shows as permanent, and its button signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class BanDialogTest {

    private ActivityController<AppCompatActivity> screen;

    @After
    public void reset() {
        if (screen != null) screen.pause().stop().destroy();
        // shown is static, so it outlives each test; it is cleared here along with the session, so
        // neither leaks into the next test.
        BanDialog.shown = false;
        UserSession.getInstance().clearSession(false, true);
    }

    @Test
    public void aBanShowsItsEndAndItsButtonSignsOut() {
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // A token and a saved user set up the session that the OK click must end.
        UserSession.getInstance().setToken("t0k3n");
        User me = new User();
        // The dialog's ID line shows this field, so the expected text is "ID:80017".
        me.surfing = 80017;
        UserSession.getInstance().saveUser(me);

        // 2 × 24 × 3,600,000 ms is two days, well inside a year, so the end date is shown rather
        // than the permanent text.
        BanDialog.showBan(System.currentTimeMillis() + 2 * 24 * 3600_000L, 601);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, R.id.tv_title_notify), text(dialog, R.id.tv_title_notify).startsWith("你已被封禁"));
        assertTrue(text(dialog, R.id.tv_title_time), text(dialog, R.id.tv_title_time).startsWith("截止时间"));
        assertEquals("ID:80017", text(dialog, R.id.tv_title_id));

        dialog.findViewById(R.id.id_tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(UserSession.getInstance().isLoggedIn());

        BanDialog.shown = false;
        // 400 days is past a year, so the time line must show the account_ban_forever string; with
        // 603 the title is the device text.
        BanDialog.showBan(System.currentTimeMillis() + 400 * 24 * 3600_000L, 603);
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("该设备已经被封禁", text(dialog, R.id.tv_title_notify));
        assertEquals(dialog.getContext().getString(R.string.account_ban_forever), text(dialog, R.id.tv_title_time));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
