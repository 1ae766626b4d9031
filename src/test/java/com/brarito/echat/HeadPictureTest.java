package com.brarito.echat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserRequests;
import app.http.HttpManagerTest;
import app.session.UserSession;
import backend.BackendStandIn;
import com.telvavan.yindui.userCenter.activity.Waits;

/**
 * The head picture of the profile editor: a picture picked from the album and cropped is sent
 * under index 1, becomes the server's head picture, and is shown as being checked, as a new photo
 * is; once the operators' review passes them (and a profile background changed on the own
 * profile page), the checking marks go and the background shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadPictureTest {

    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenBuilt() {
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        UserSession.getInstance().setAccountId(null);
        driver.stopBackend();
    }

    @Test
    public void aNewHeadPictureReachesTheServer() throws Exception {
        Activity editor = PhotoWallTest.openEditor(driver, "13800000038");
        editor.findViewById(R.id.rl_user_pic).performClick();
        Waits.pickPicture(editor, 300, 200);
        driver.waitFor("the head picture uploaded", () -> UserSession.getInstance().getAccountId());
        Map<?, ?> self = (Map<?, ?>) HttpManagerTest.<Object>call(o -> UserRequests.fetchSelfUser(o));
        assertEquals(UserSession.getInstance().getAccountId(), self.get("headPic"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_pic_checking).getVisibility());

        // A photo waits for its review too; the operators' pass clears both checking marks.
        RecyclerView wall = editor.findViewById(R.id.recycler_view);
        wall.getChildAt(0).performClick();
        Waits.pickPicture(editor, 200, 200);
        driver.waitFor("the photo checking", () -> wall.getChildCount() == 2
                && wall.getChildAt(0).findViewById(R.id.iv_pic_checking).isShown() ? wall.getChildAt(0).findViewById(R.id.iv_pic_checking) : null);

        BackendStandIn.store().passPictures(UserSession.getInstance().getUser().userId);
        driver.waitFor("the checking marks gone", () -> !editor.findViewById(R.id.iv_pic_checking).isShown()
                && !wall.getChildAt(0).findViewById(R.id.iv_pic_checking).isShown());
        StartDriver.savePicture(editor, new File("target/screens/profile-edit-passed.png"));

        // The profile background, changed on the own profile page, shows once its review passes.
        editor.finish();
        Activity detail = driver.waitForActivity("com.telvavan.yindui.userCenter.activity.UserDetailActivity");
        ListView menu = (ListView) driver.waitFor("the edit menu", () -> {
            View v = driver.dialogView(R.id.lv_content_dialog);
            if (v == null && driver.shownView(R.id.toolBarMenuIcon_2) != null) driver.shownView(R.id.toolBarMenuIcon_2).performClick();
            return v;
        });
        Dialog menuDialog = ShadowDialog.getLatestDialog();
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        driver.waitFor("the photo source", () -> ShadowDialog.getLatestDialog() != menuDialog && ShadowDialog.getLatestDialog().isShowing());
        Waits.pickPicture(detail, 600, 500);
        driver.waitFor("the background uploaded", () -> "自定义背景已经上传，审核通过后生效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserSession.getInstance().getUser().background);
        BackendStandIn.store().passPictures(UserSession.getInstance().getUser().userId);
        driver.waitFor("the background passed", () -> !UserSession.getInstance().getUser().background.isEmpty());
        // The header draws it (the picked picture is all red).
        driver.waitFor("the background drawn", () -> {
            View header = detail.findViewById(R.id.iv_user_pic_bg);
            Bitmap drawn = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
            header.draw(new Canvas(drawn));
            return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 4) == Color.RED;
        });
        StartDriver.savePicture(detail, new File("target/screens/profile-background-passed.png"));
    }
}
