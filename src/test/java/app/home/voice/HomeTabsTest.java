package app.home.voice;


import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.RoomApi;
import app.presenter2.SignedInUser;
import app.manager.OwnRoom;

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
        OwnRoom.runUntil(() -> shows("深夜电台"));
    }

    @Test
    public void theMeTabShowsTheUsersNameAndId() throws Exception {
        User me = SignedInUser.signIn("13800000078");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.rl_me).performClick();
        String id = String.format(home.get().getString(R.string.id_d), me.surfing);
        OwnRoom.runUntil(() -> shows(me.nickName) && shows(id));
    }

    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.get().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) return true;
        }
        return false;
    }

}
