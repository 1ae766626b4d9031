package com.telvavan.yindui.lantaren.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.RoomApi;
import app.chat.rongyun.RongCloudManager;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.session.UserSession;

/**
 * An admin mutes the seat the owner sits on: the voice stream locks the music volume at 0, and
 * the play list's volume bar locks with it (SeekBarLockEvent).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatMuteTest {

    private ActivityController<RoomActivity> controller;

    @After
    public void leave() {
        if (controller != null) controller.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void aMutedSeatLocksTheMusicVolumeBar() throws Exception {
        RongCloudManager.getInstance().initRongCloud(null);
        int roomId = ((RoomInfo) OwnRoom.enter("13800000041", 3)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        RoomActivity room = controller.get();
        room.findViewById(R.id.iv_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickEntry(room, room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        SeekBar volume = room.tipPanelExtra.viewHolder.sbVolume;
        assertTrue(volume.isEnabled());

        // The owner takes a seat, as the seats' permission callback asks for it.
        int seat = LantaRenManager.getInstance().getMics().get(1).getMicId();
        LantaRenManager.getInstance().requestMic(seat, new LantaRenManager.MicStateCallback() {
            @Override
            public void onSuccess(int index) {
            }

            @Override
            public void onError(int code) {
            }
        });
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().isOnMic());
        // An admin mutes it from his phone (called at once, so that the owner's phone handles
        // what the IM chat room tells it only when the owner is the session's user again).
        User owner = UserSession.getInstance().getUser();
        User admin = SignedInUser.signIn("13800000042");
        SignedInUser.use(owner);
        SignedInUser.await(o -> RoomApi.addAdmin(roomId, 3, UserInfo.buildUser(admin), o));
        SignedInUser.use(admin);
        HttpManager.getInstance().getApiService().closeMic(ConfigCache.getParam("voice_microphone_voice_ban"),
                roomId, 3, seat, "").blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> !volume.isEnabled());
        assertFalse(volume.isEnabled());
    }

    private static void clickEntry(RoomActivity room, RecyclerView list, int title) {
        String text = room.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (text.equals(((TextView) entry.findViewById(R.id.tv_title)).getText().toString())) {
                entry.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }
}
