/*
 * Checks the loading dialog managed through LoadingDialog's static showDialog, hideDialog and
 * getInstance calls for a given activity. Activities are opened through open, which records each
 * controller so close can tear down any that are still alive after a test. One case shows the
 * dialog, destroys that activity, and expects the next activity's show to build a dialog on the
 * new activity. The other shows, hides and shows again, then expects the dialog to still be
 * visible once the hide's delay has passed.
 */
package app.ui.dialog;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The one loading dialog, shown and hidden by the screens that load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogTest {

    private final List<ActivityController<Activity>> screens = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<Activity> screen : screens) {
            // Skips controllers the test already destroyed, as the first case does with its first
            // screen.
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    private ActivityController<Activity> open() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screens.add(screen);
        return screen;
    }

    @Test
    public void aScreenLoadingAfterTheLoadingScreenWasClosedShowsItsOwnDialog() {
        ActivityController<Activity> first = open();
        LoadingDialog.showDialog(first.get());
        first.pause().stop().destroy();
        Activity second = open().get();
        LoadingDialog.showDialog(second);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's context wraps its activity, so the base context is compared to prove the
        // dialog belongs to the second screen and not the destroyed first.
        assertSame(second, ((ContextWrapper) shown.getContext()).getBaseContext());
    }

    @Test
    public void aLoadStartedJustAfterAQuickOneKeepsTheDialogUntilItEnds() throws Exception {
        Activity screen = open().get();
        LoadingDialog.showDialog(screen);
        LoadingDialog.hideDialog(screen);
        // The second load starts before the first one's delayed close and is still running.
        LoadingDialog.showDialog(screen);
        // A real sleep, then a one-second idle of the main looper, gives any pending delayed hide
        // time to run before the dialog is checked.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LoadingDialog.getInstance(screen).isShowing());
    }
}
