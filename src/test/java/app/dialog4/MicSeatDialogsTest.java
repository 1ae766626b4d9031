/*
 * Exercises two owner-side seat dialogs inside a room entered through OwnRoom, with a bare
 * Activity as host. Each test opens a dialog for a MicInfo that carries only a mic id, taps its
 * action and waits for the result. It then checks the toast, and for the name also the seat list
 * read back with RoomApi.getRoomInfo. signOut destroys the host and leaves the room.
 */
package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.RoomApi;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.util3.JsonUtils;

/**
 * The room owner's mic seat menu: a name typed in the popup and saved is kept by the server as the
 * seat's name, and the screen gets back the keyboard mode it had; resetting the seat background is
 * sent and the owner is told it took effect.
 */
@RunWith(RobolectricTestRunner.class)
public class MicSeatDialogsTest {

    private ActivityController<Activity> screen;

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void savingANameNamesTheSeat() throws Exception {
        Object entered = OwnRoom.enter("13800000095");
        // The entered object is put in the message, so a failed entry shows what came back.
        assertTrue("entered: " + entered, entered instanceof RoomInfo);
        screen = Robolectric.buildActivity(Activity.class).setup();
        LantaRenManager room = LantaRenManager.getInstance();
        MicInfo seat = seat(1);
        // ADJUST_RESIZE is set before the popup opens, so the later check can tell the window's
        // mode was put back afterwards.
        int mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        screen.get().getWindow().setSoftInputMode(mode);

        MicNamePopup.showFor(screen.get(), seat);
        // The popup is fetched as the latest PopupWindow the application shadow saw, right after
        // showFor.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_put_username)).setText("麦一");
        popup.getContentView().findViewById(R.id.tv_save_buttom).performClick();
        // The popup closing marks the end of the save; the toast and the mode are read only after
        // it.
        OwnRoom.runUntil(() -> !popup.isShowing());

        assertEquals("自定义名称已经生效", ShadowToast.getTextOfLatestToast());
        assertEquals(mode, screen.get().getWindow().getAttributes().softInputMode);
        // The seat list is serialized to JSON so one contains check finds the name anywhere in it,
        // and the JSON becomes the failure message.
        String seats = JsonUtils.toJson(SignedInUser.<RoomInfo>await(o -> RoomApi.getRoomInfo(room.getRoomId(), 0, o))
                .getRoomMicrophoneInfoBeanList());
        assertTrue(seats, seats.contains("麦一"));
    }

    @Test
    public void resettingTheBackgroundTakesEffect() throws Exception {
        OwnRoom.enter("13800000096");
        screen = Robolectric.buildActivity(Activity.class).setup();

        MicResetDialog.showDialog(screen.get(), seat(1));
        // idle runs what showDialog posted, so the dialog exists before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reset_photo).performClick();
        // Waits for any toast at all, then checks its exact text.
        OwnRoom.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("重置已经生效", ShadowToast.getTextOfLatestToast());
    }

    /** The seat the owner tapped in the room's mic menu. */
    private static MicInfo seat(int micId) {
        // Only micId is set; every other field keeps its default.
        MicInfo seat = new MicInfo();
        seat.setMicId(micId);
        return seat;
    }
}
