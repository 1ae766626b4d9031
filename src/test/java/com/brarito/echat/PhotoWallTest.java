package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserApi;
import app.api.UserRequests;
import app.callback.ProgressObserver;
import app.http.HttpManagerTest;

/**
 * The photo wall of the profile editor: with three photos on it (sent as the editor sends them,
 * numbered from 2 up), deleting the first and then the last through each photo's delete menu
 * leaves only the middle one on the server.
 */
@RunWith(RobolectricTestRunner.class)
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
        driver.startBackend();
        Activity home = AppStart.toHome(driver, "13800000037");
        driver.waitFor("the youth-mode reminder", () -> driver.dialogView(R.id.tv_know)).performClick();
        File photo = new File(home.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        for (int index = 2; index <= 4; index++) {
            upload(index, photo);
        }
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
        Activity editor = driver.waitForActivity("com.telvavan.yindui.userCenter.activity.EditUserInfoActivity");
        RecyclerView wall = editor.findViewById(R.id.recycler_view);
        driver.waitFor("the three photos and the add tile", () -> wall.getChildCount() == 4);

        delete(wall, 0, 2);
        delete(wall, 1, 1);
        List<?> left = (List<?>) ((Map<?, ?>) HttpManagerTest.<Object>call(o -> UserRequests.fetchSelfUser(o))).get("picList");
        assertEquals(1, left.size());
        assertEquals(3.0, ((Map<?, ?>) left.get(0)).get("index"));
    }

    /** Taps the photo at this position, picks "delete", and waits until the wall has that many photos. */
    private void delete(RecyclerView wall, int position, int photosLeft) {
        wall.getChildAt(position).findViewById(R.id.iv_pic).performClick();
        ListView menu = (ListView) driver.waitFor("the delete menu", () -> driver.dialogView(R.id.lv_content_dialog));
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        driver.waitFor("the photo gone", () -> wall.getAdapter().getItemCount() == photosLeft + 1);
    }

    private static void upload(int index, File photo) throws Exception {
        Object[] result = new Object[1];
        UserApi.uploadUserPic(index, photo, new ProgressObserver<String>() {
            @Override
            public void onSuccess(String name) {
                result[0] = name;
            }

            @Override
            public void onApiError(ApiException e) {
                result[0] = e;
            }
        });
        long end = System.currentTimeMillis() + 20_000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(String.class, result[0] == null ? null : result[0].getClass());
    }
}
