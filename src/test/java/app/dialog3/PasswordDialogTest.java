/*
 * A single test drives youth mode on HealthyModelActivity. It sets password 1234 through one
 * dialog's next and confirm steps, then opens the verify dialog, where a wrong code leaves the
 * dialog up and the mode on, and the right code closes both. The open and submit helpers click a
 * control and idle the main looper so each dialog step completes before the assertions. Teardown
 * switches the mode off.
 */
package app.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brarito.echat.R;
import com.telvavan.yindui.main.bean.HealthyManager;
import com.telvavan.yindui.userCenter.activity.HealthyModelActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Youth mode: a 4-digit password typed twice turns it on; turning it off asks for the password,
 * and a wrong one leaves the mode on.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {

    private ActivityController<HealthyModelActivity> screen;

    @After
    public void reset() {
        // The mode is switched off even when the test failed midway, so a later test does not
        // start with it on.
        HealthyManager.instance().closeHealthyModel();
        if (screen != null) screen.pause().stop().destroy();
    }

    @Test
    public void aPasswordTypedTwiceTurnsYouthModeOnAndOnlyItTurnsItOff() throws Exception {
        screen = Robolectric.buildActivity(HealthyModelActivity.class).setup();
        HealthyModelActivity page = screen.get();

        Dialog set = open(page, R.id.tv_open_health_model);
        // The next and confirm steps share one dialog instance, so the same text field is refilled
        // for the second entry.
        submit(set, "1234", R.id.tv_next);
        submit(set, "1234", R.id.tv_confirm);
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_close_health_model).getVisibility());

        Dialog verify = open(page, R.id.tv_close_health_model);
        submit(verify, "0000", R.id.tv_confirm);
        assertTrue(verify.isShowing());
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        Thread.sleep(1100); // the confirm button takes one click a second
        submit(verify, "1234", R.id.tv_confirm);
        assertFalse(verify.isShowing());
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_open_health_model).getVisibility());
    }

    /**
     * The helper returns whatever dialog was shown last, so if the click opens nothing it hands
     * back an earlier dialog.
     */
    private static Dialog open(HealthyModelActivity page, int button) {
        page.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The text is set before the click, so the button's listener reads these digits.
     */
    private static void submit(Dialog dialog, String digits, int button) {
        ((EditText) dialog.findViewById(R.id.et_input_content)).setText(digits);
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
