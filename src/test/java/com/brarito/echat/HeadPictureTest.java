package com.brarito.echat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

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
import app.session.UserSession;
import com.telvavan.yindui.userCenter.activity.Waits;

/**
 * The head picture of the profile editor: a picture picked from the album and cropped is sent
 * under index 1, becomes the server's head picture, and is shown as being checked.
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
    }
}
