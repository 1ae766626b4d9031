/*
 * Drives the user search screen under Robolectric: three accounts are signed in, the screen is
 * built, and two nicknames are searched in turn through the keyboard's search action. After each
 * search the result view must show the searched nickname, and after the second it must no longer
 * show the first. The controller is kept in a field so teardown can take the screen through pause,
 * stop and destroy before signing out.
 */
package com.telvavan.yindui.friend.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.telvavan.yindui.login.bean.User;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.manager.OwnRoom;
import app.presenter2.SignedInUser;

/** The user search page: each name searched from the keyboard lists the users who bear it. */
@RunWith(RobolectricTestRunner.class)
public class SdSearchUserActivityTest {

    private ActivityController<SdSearchUserActivity> screen;

    @After
    public void stop() {
        // The null check covers a test that failed before the screen was built; signing out runs
        // either way, so the next test starts with no session.
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void eachNameSearchedListsItsUsers() throws Exception {
        User first = SignedInUser.signIn("13800000441");
        User second = SignedInUser.signIn("13800000442");
        // A third account is signed in, but its name is never searched or checked.
        SignedInUser.signIn("13800000443");

        screen = Robolectric.buildActivity(SdSearchUserActivity.class).setup();
        SdSearchUserActivity page = screen.get();
        View list = page.viewDelegate.searchUserView;
        search(page, first.nickName);
        OwnRoom.runUntil(() -> shows(list, first.nickName));
        search(page, second.nickName);
        // Requiring the first name to be gone shows that the second search replaces the listed
        // results instead of adding to them.
        OwnRoom.runUntil(() -> shows(list, second.nickName) && !shows(list, first.nickName));
    }

    private static void search(SdSearchUserActivity page, String text) {
        page.viewDelegate.etSearchContent.setText(text);
        page.viewDelegate.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // a nickname inside a longer one also counts as shown.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
