package app.home.voice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.RoomApi;
import app.presenter2.SignedInUser;

/**
 * The home screen's tabs as the signed-in user sees them: the voice tab lists the rooms other
 * users have open on the server, and the Me tab shows the user's own name and id.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        if (home != null) home.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void theVoiceTabListsTheServersRooms() throws Exception {
        SignedInUser.signIn("13800000076");
        SignedInUser.await(o -> RoomApi.createRoom("深夜电台", 1, "", o));
        SignedInUser.signIn("13800000077");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        runUntil(() -> shows("深夜电台"));
    }

    @Test
    public void theMeTabShowsTheUsersNameAndId() throws Exception {
        User me = SignedInUser.signIn("13800000078");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.rl_me).performClick();
        String id = String.format(home.get().getString(R.string.id_d), me.surfing);
        runUntil(() -> shows(me.nickName) && shows(id));
    }

    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.get().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) return true;
        }
        return false;
    }

    /** Lets the main looper run until the condition holds, for up to 20 s. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("in time", done.getAsBoolean());
    }
}
