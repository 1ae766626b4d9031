package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.main.view.AcrossNightRedTimerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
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
import app.dialog4.InputDialog;
import app.download2.StaticResourceManager;
import app.presenter2.SignedInUser;
import data.DatabaseManager;

/**
 * The voice-room job: a signed-in user opens a room and joins it through LantaRenManager, as
 * RoomJoinHelper does (room info, join, the voice engine's login, then the seats), against the
 * backend stand-in. Entering a room makes its task claimable, and the task dot lights at once.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJoinTest {

    private ActivityController<HomeActivity> home;
    private ActivityController<Activity> screen;

    @After
    public void signOut() {
        if (home != null) home.pause().stop().destroy();
        if (screen != null) screen.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void theOwnerJoinsTheRoomAndHoldsIt() throws Exception {
        Object result = OwnRoom.enter("13800000021");

        assertTrue("joined, not failed with " + result, result instanceof RoomInfo);
        int roomId = ((RoomInfo) result).getRoomId();
        assertTrue(LantaRenManager.getInstance().hasRoom());
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
        assertTrue(LantaRenManager.getInstance().isRoomOwner());
    }

    @Test
    public void aUserWithoutARoomMakesOneFromMeOrHomeAndEntersIt() throws Exception {
        OwnRoom.signIn("13800000022");
        // The room types and their tags, which the app fetches with its static resources.
        StaticResourceManager.getInstance().fetchResource("voice_type");
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll().isEmpty());
        RoomTagManager.getInstance().loadRoomTypeTags();
        OwnRoom.runUntil(() -> RoomTagManager.getInstance().findRoomType(4) != null);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        View panel = home.get().findViewById(R.id.fl_create_room);

        // Me → 我的房间: the user has none, so the create-room panel opens; a tap beside it closes it.
        click(R.id.rl_me);
        click(R.id.ll_my_room);
        OwnRoom.runUntil(panel::isShown);
        click(R.id.fl_create_room);
        assertTrue(!panel.isShown());

        // The voice tab's my-room button opens it too; a seat room with a tag, named as typed.
        click(R.id.rl_voice);
        click(R.id.iv_my_room);
        OwnRoom.runUntil(panel::isShown);
        clickText("十麦房");
        clickText("音乐");
        home.get().<android.widget.EditText>findViewById(R.id.et_room_Name).setText("我的小屋");
        click(R.id.tv_create_room);

        OwnRoom.runUntil(() -> LantaRenManager.getInstance().hasRoom());
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        assertEquals("我的小屋", room.getRoomName());
        assertEquals(4, room.getRoomType());
        assertEquals(Collections.singletonList(2), room.getTagIds());
        assertEquals(RoomActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // Back home, a pull on the list shows it.
        pullToRefresh(home.get().getWindow().getDecorView());
        OwnRoom.runUntil(() -> shows("我的小屋"));

        // In the room, the owner renames it in its settings and is told so.
        ActivityController<RoomActivity> screen = Robolectric.buildActivity(RoomActivity.class).setup();
        screen.get().findViewById(R.id.id_iv_more).performClick();
        idle();
        clickText(screen.get().getWindow().getDecorView(), "房间设置");
        screen.get().emojiPanel.viewHolder.roomNameInput.setText("新房名");
        screen.get().findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> "房间名称已更新".equals(ShadowToast.getTextOfLatestToast()));
        screen.pause().stop().destroy();
    }

    @Test
    public void enteringARoomLightsTheTaskDot() throws Exception {
        screen = Robolectric.buildActivity(Activity.class).setup();
        AcrossNightRedTimerView dot = new AcrossNightRedTimerView(screen.get());
        screen.get().setContentView(dot);
        // An earlier test's red-dot query (its task's 10000) may answer late, into this test.
        AcrossNightRedTimerView.disableAcrossNight();
        assertEquals(View.INVISIBLE, dot.getVisibility());
        // The join_room task becomes claimable: the server's 10000 reloads the dot, no new login.
        OwnRoom.enter("13800000091");
        OwnRoom.runUntil(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWrongRoomPasswordIsAskedForAgain() throws Exception {
        int roomId = ((RoomInfo) OwnRoom.enter("13800000023")).getRoomId();
        JSONObject password = new JSONObject().put("54", "1234");
        SignedInUser.await(o -> RoomApi.updateAdmin("", UserInfo.buildSelf(), password, o));
        LantaRenManager.getInstance().leaveRoom();
        OwnRoom.signIn("13800000024");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        OwnRoom.runUntil(() -> shows("夜聊"));

        clickText("夜聊");
        typePassword("0000");
        OwnRoom.runUntil(() -> home.get().getString(R.string.room_password_error).equals(ShadowToast.getTextOfLatestToast()));
        typePassword("1234");
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomId() == roomId);
    }

    /** Types into the password dialog that is showing and confirms. */
    private static void typePassword(String password) {
        // The home screen's youth-mode reminder may come up over it: the last password dialog shown.
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof InputDialog) dialog = d;
        }
        assertTrue(dialog != null && dialog.isShowing());
        ((InputDialog) dialog).binding.inputEdit.setText(password);
        // 确定 takes a whole password, as long as the settings let the owner save.
        assertTrue(((InputDialog) dialog).binding.confirmText.isEnabled());
        ((InputDialog) dialog).binding.confirmText.performClick();
        idle();
    }

    private static void pullToRefresh(View v) {
        if (v instanceof SmartRefreshLayout && v.isShown()) ((SmartRefreshLayout) v).autoRefresh();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pullToRefresh(((ViewGroup) v).getChildAt(i));
        }
    }

    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.get().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) return true;
        }
        return false;
    }

    private void click(int id) {
        home.get().findViewById(id).performClick();
        idle();
    }

    private void clickText(String text) {
        clickText(home.get().getWindow().getDecorView(), text);
    }

    /** Taps the shown view with this text, or the row holding it. */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.isShown() && p.hasOnClickListeners()) {
                    p.performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap shows " + text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
