package com.brarito.echat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.UserRequests;
import app.http.HttpManagerTest;
import com.telvavan.yindui.userCenter.activity.Waits;

/**
 * The photo wall of the profile editor: three photos added through its add tile (album pick, crop,
 * upload, numbered from 2 up), then deleting the first and then the last through each photo's
 * delete menu leaves only the middle one on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWallTest {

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
    public void deletedPhotosLeaveTheServer() throws Exception {
        Activity editor = openEditor(driver, "13800000037");
        RecyclerView wall = editor.findViewById(R.id.recycler_view);
        driver.waitFor("the empty wall's add tile", () -> wall.getChildCount() == 1);
        for (int photos = 1; photos <= 3; photos++) {
            add(editor, wall, photos);
        }

        delete(wall, 0, 2);
        delete(wall, 1, 1);
        List<?> left = (List<?>) ((Map<?, ?>) HttpManagerTest.<Object>call(o -> UserRequests.fetchSelfUser(o))).get("picList");
        assertEquals(1, left.size());
        assertEquals(3.0, ((Map<?, ?>) left.get(0)).get("index"));
    }

    /** Signs the phone in and opens the profile editor as the user does: me tab, user card, edit menu. */
    static Activity openEditor(StartDriver driver, String phone) throws Exception {
        driver.startBackend();
        AppStart.toHome(driver, phone);
        driver.waitFor("the youth-mode reminder", () -> driver.dialogView(R.id.tv_know)).performClick();
        // The own profile page refreshes the signed-in user, whose photos the editor shows.
        driver.waitFor("the me tab", () -> driver.shownView(R.id.rl_me)).performClick();
        driver.waitFor("the user card", () -> driver.shownView(R.id.rl_user_info)).performClick();
        driver.waitForActivity("com.telvavan.yindui.userCenter.activity.UserDetailActivity");
        ListView menu = (ListView) driver.waitFor("the edit menu", () -> {
            View v = driver.dialogView(R.id.lv_content_dialog);
            if (v == null && driver.shownView(R.id.toolBarMenuIcon_2) != null) {
                driver.shownView(R.id.toolBarMenuIcon_2).performClick();
            }
            return v != null && ((ListView) v).getChildCount() > 0 ? v : null;
        });
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        return driver.waitForActivity("com.telvavan.yindui.userCenter.activity.EditUserInfoActivity");
    }

    /** Taps the photo at this position, picks "delete", and waits until the wall has that many photos. */
    private void delete(RecyclerView wall, int position, int photosLeft) {
        wall.getChildAt(position).findViewById(R.id.iv_pic).performClick();
        ListView menu = (ListView) driver.waitFor("the delete menu", () -> driver.dialogView(R.id.lv_content_dialog));
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        driver.waitFor("the photo gone", () -> wall.getAdapter().getItemCount() == photosLeft + 1);
    }

    /** Taps the add tile, picks a photo from the album, and waits until the wall shows it uploaded. */
    private void add(Activity editor, RecyclerView wall, int photos) throws Exception {
        Thread.sleep(1100); // the add tile stays in place and takes one tap a second
        wall.getChildAt(wall.getChildCount() - 1).performClick();
        Waits.pickPicture(editor, 200, 200);
        driver.waitFor("the photo uploaded", () -> wall.getChildCount() > photos - 1
                && wall.getChildAt(photos - 1).findViewById(R.id.tv_progress) != null
                && wall.getChildAt(photos - 1).findViewById(R.id.tv_progress).getVisibility() == View.GONE);
    }
}
