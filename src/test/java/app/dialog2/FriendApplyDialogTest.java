/*
 * Two Robolectric tests open the friend-request popup by hand-building a FriendApplyMessage that
 * carries only the asker's id and nickname, and passing it to FriendApplyDialog.showApply. The
 * first test has the asker send a real request to the receiver, then switches to the receiver on a
 * FriendApplyActivity, confirms the popup and checks the friend list on the server. The second
 * test shows the popup over a plain Activity with no request sent. The controllers and askerId are
 * per-test fields, and signOut tears them down after each test.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.friend.bean.resp.FriendListInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.FriendApi;
import app.chat.rongyun.RongCloudManager;
import app.message.FriendApplyMessage;
import app.presenter2.SignedInUser;
import app.util3.JsonUtils;

/**
 * The friend-request popup: it shows the asker's name over the current screen, and confirming it
 * accepts the request on the server (the two are friends) and closes the popup.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendApplyDialogTest {

    /**
     * Each controller is set only by the test that builds it, and teardown skips a null one, so a
     * test that fails before building its screen still cleans up.
     */
    private ActivityController<FriendApplyActivity> screen;
    private ActivityController<Activity> other;
    /**
     * This is set only by the test that accepts a request, so the IM cleanup in teardown runs only
     * after that test.
     */
    private String askerId;

    @After
    public void signOut() {
        // The activity is paused, stopped and destroyed in lifecycle order before the user is
        // signed out.
        if (screen != null) screen.pause().stop().destroy();
        if (other != null) other.pause().stop().destroy();
        // The accepted request leaves a tip in the chat with the asker: the IM stand-in keeps it.
        if (askerId != null) {
            RongCloudManager.getInstance().deleteTargetMessages(askerId, null);
            RongCloudManager.getInstance().removeConversation(askerId, null);
            // Both IM calls pass null callbacks, so this idle runs whatever they posted to the
            // main looper before sign-out clears the session.
            shadowOf(Looper.getMainLooper()).idle();
        }
        SignedInUser.signOut();
    }

    @Test
    public void confirmingTheRequestMakesFriends() throws Exception {
        // Each test signs in two users with distinct numbers, and the returned User objects supply
        // the ids and nicknames used below.
        User receiver = SignedInUser.signIn("13800000061");
        User asker = SignedInUser.signIn("13800000062");
        askerId = String.valueOf(asker.userId);
        // The request goes out before the switch to the receiver, and it targets the receiver's id
        // with the 1 and empty string passed as they stand.
        SignedInUser.await(o -> FriendApi.applyFriend(String.valueOf(receiver.userId), 1, "", o));
        SignedInUser.use(receiver);
        // setup() takes the activity through create, start and resume, so the popup has a resumed
        // screen to show over.
        screen = Robolectric.buildActivity(FriendApplyActivity.class).setup();

        // The message body is the empty JSON object, and only userInfo is filled in afterwards.
        FriendApplyMessage apply = new FriendApplyMessage("{}");
        apply.userInfo = new UserInfo();
        apply.userInfo.setUserId(asker.userId);
        apply.userInfo.setNickName(asker.nickName);
        FriendApplyDialog.showApply(apply);
        // showApply may post its work, so the looper is idled before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(asker.nickName, ((TextView) dialog.findViewById(R.id.tv_nick_name)).getText().toString());

        dialog.findViewById(R.id.id_tv_confirm).performClick();
        // The confirm reaches the server off the main thread, so each round advances the main
        // looper's clock by 10 ms and sleeps 10 ms of real time, giving up after 20 seconds of
        // wall time; the assertFalse below then fails if the popup is still up.
        long end = System.currentTimeMillis() + 20_000;
        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertFalse(dialog.isShowing());
        // Page 0 of the friend list is read as JSON, and the test looks for the asker's key, for
        // example "userId":42 for an asker with id 42; the same JSON serves as the failure
        // message.
        FriendListInfoBean friends = SignedInUser.await(o -> FriendApi.getAllFriends(0, o));
        assertTrue(JsonUtils.toJson(friends), JsonUtils.toJson(friends).contains("\"userId\":" + asker.userId));
    }

    @Test
    public void aRequestShowsOverAScreenOfAnotherKind() throws Exception {
        User receiver = SignedInUser.signIn("13800000063");
        User asker = SignedInUser.signIn("13800000064");
        SignedInUser.use(receiver);
        // A plain Activity is used and no request was sent, so the popup must show from the
        // message alone.
        other = Robolectric.buildActivity(Activity.class).setup();

        FriendApplyMessage apply = new FriendApplyMessage("{}");
        apply.userInfo = new UserInfo();
        apply.userInfo.setUserId(asker.userId);
        apply.userInfo.setNickName(asker.nickName);
        FriendApplyDialog.showApply(apply);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The instanceof check makes sure the latest dialog is the friend popup and not some other
        // dialog shown on the way.
        assertTrue(dialog instanceof FriendApplyDialog && dialog.isShowing());
        assertEquals(asker.nickName, ((TextView) dialog.findViewById(R.id.tv_nick_name)).getText().toString());
    }
}
