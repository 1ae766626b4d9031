package com.brarito.echat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.userCenter.activity.UserDetailActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import backend.BackendStore;
import router.RouteNavigator;

/**
 * The profile page of another user: it shows that user, its friend button sends a friend request,
 * its more menu offers report and black list but no moderation to a plain user, and adding the
 * user to the black list turns the entry into "remove".
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailMenuTest {

    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenBuilt() {
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        driver.stopBackend();
    }

    @Test
    public void aPlainUserReportsOrBlocksAnotherUser() throws Exception {
        driver.startBackend();
        Method create = BackendStore.class.getDeclaredMethod("createUser", String.class, int.class);
        create.setAccessible(true);
        Object other = create.invoke(BackendStandIn.store(), "13900000034", 7);
        java.lang.reflect.Field id = other.getClass().getDeclaredField("userId");
        id.setAccessible(true);
        String otherId = String.valueOf(id.get(other));
        Activity home = AppStart.toHome(driver, "13800000034");
        // The youth-mode reminder the home screen shows once after login, closed as a person would.
        driver.waitFor("the youth-mode reminder", () -> driver.dialogView(R.id.tv_know)).performClick();

        Bundle data = new Bundle();
        data.putInt("DATA_PAGE_TYPE", 11536);
        data.putString("DATA_USER_ID", otherId);
        new RouteNavigator((AppCompatActivity) home).navigateWithData(UserDetailActivity.class, data);
        Activity page = driver.waitForActivity(UserDetailActivity.class.getName());
        driver.waitFor("the other user's name", () -> StartDriver.showsText(page.getWindow().getDecorView(), "用户" + otherId));
        // The friend and send-gift buttons each stand apart on screen; the friend one asks the
        // server and then says it applied.
        TextView friend = (TextView) driver.shownView(R.id.tv_friend_state);
        Rect friendArea = new Rect(), giftArea = new Rect();
        friend.getGlobalVisibleRect(friendArea);
        driver.shownView(R.id.tv_send_gift).getGlobalVisibleRect(giftArea);
        assertFalse(friendArea + " " + giftArea, friendArea.isEmpty() || giftArea.isEmpty()
                || Rect.intersects(friendArea, giftArea));
        friend.performClick();
        driver.waitFor("the friend request", () -> page.getString(R.string.already_apply).contentEquals(friend.getText()));

        String menu = openMenu();
        assertTrue(menu, menu.contains(page.getString(R.string.text_report)));
        assertFalse(menu, menu.contains(page.getString(R.string.ban)));
        pick(page.getString(R.string.add_black));
        driver.waitFor("the confirmation", () -> driver.dialogView(R.id.tv_confirm)).performClick();

        String added = page.getString(R.string.add_black_success_tip);
        driver.waitFor("the black list saved", () -> added.equals(ShadowToast.getTextOfLatestToast()));
        menu = openMenu();
        assertTrue(menu, menu.contains(page.getString(R.string.remove_black)));
    }

    /**
     * Taps the more icon (again after a second, as a person would when nothing opened) until its
     * menu shows, and returns the menu's texts.
     */
    private String openMenu() {
        ListView list = (ListView) driver.waitFor("the menu", () -> {
            View v = driver.dialogView(R.id.lv_content_dialog);
            if (v == null) {
                View more = driver.shownView(R.id.toolBarMenuIcon_2);
                if (more != null) {
                    more.performClick();
                }
            }
            return v != null && ((ListView) v).getChildCount() > 0 ? v : null;
        });
        return StartDriver.texts(list);
    }

    private void pick(String title) {
        ListView list = (ListView) driver.dialogView(R.id.lv_content_dialog);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_content_dialog_item);
            if (t != null && title.contentEquals(t.getText())) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }
}
