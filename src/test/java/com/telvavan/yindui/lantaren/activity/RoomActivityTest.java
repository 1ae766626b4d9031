package com.telvavan.yindui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.RoomApi;
import app.download2.StaticResourceManager;
import data.DatabaseManager;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.manager.RoomMusicManager;
import app.manager.RoomTagManager;
import app.presenter2.SignedInUser;

/** The room screen's owner jobs, each started from its entry as the owner taps it. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    private ActivityController<RoomActivity> controller;
    private RoomActivity room;
    private int roomId;

    @Before
    public void enterOwnRoom() throws Exception {
        Object entered = OwnRoom.enter("13800000031");
        assertTrue("entered, not failed with " + entered, entered instanceof RoomInfo);
        roomId = ((RoomInfo) entered).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        idle();
    }

    @After
    public void leave() {
        if (controller != null) controller.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void theMoreButtonOpensTheRoomMenu() {
        assertFalse(room.giftPanel.isVisible());
        room.findViewById(R.id.id_iv_more).performClick();
        idle();
        assertTrue(room.giftPanel.isVisible());
    }

    @Test
    public void theSettingEntryRenamesTheRoom() throws Exception {
        // The room types and their tags, which the app fetches with its static resources.
        StaticResourceManager.getInstance().fetchResource("voice_type");
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll().isEmpty());
        RoomTagManager.getInstance().loadRoomTypeTags();
        OwnRoom.runUntil(() -> RoomTagManager.getInstance().findRoomType(1) != null);
        clickMenuEntry(R.string.room_setting);
        assertTrue(room.emojiPanel.isVisible());
        room.emojiPanel.viewHolder.roomNameInput.setText("新房名");
        room.findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> !room.emojiPanel.isVisible());
        RoomInfo info = SignedInUser.await(o -> RoomApi.getRoomInfo(roomId, 0, o));
        assertEquals("新房名", info.getRoomName());
    }

    @Test
    public void theRulesEntryOpensThePlayPage() {
        room.findViewById(R.id.id_ll_rules).performClick();
        idle();
        assertTrue(room.tipPanel.isVisible());
    }

    @Test
    public void theInviteEntryTurnsToTheInvitePage() {
        clickMenuEntry(R.string.invite_friend);
        ViewPager pager = room.seatPanel.viewHolder.pager;
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theExitEntryLeavesTheRoom() throws Exception {
        clickMenuEntry(R.string.exit_room);
        assertFalse(LantaRenManager.getInstance().hasRoom());
        assertTrue(room.isFinishing());
    }

    @Test
    public void theFunctionMenuOpensTheMusicList() {
        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        assertTrue(room.tipPanelExtra.isVisible());
        // Its volume bar sets the volume, not the play mode.
        int mode = RoomMusicManager.getInstance().getPlaylist().getPlayMode();
        room.tipPanelExtra.viewHolder.sbVolume.setProgress(30);
        assertEquals(mode, RoomMusicManager.getInstance().getPlaylist().getPlayMode());
    }

    /** Opens the room menu and taps the entry with this title. */
    private void clickMenuEntry(int title) {
        room.findViewById(R.id.id_iv_more).performClick();
        idle();
        clickEntry(room.giftPanel.viewHolder.recyclerView, title);
    }

    private void clickEntry(RecyclerView list, int title) {
        String text = room.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (text.equals(((TextView) entry.findViewById(R.id.tv_title)).getText().toString())) {
                entry.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
