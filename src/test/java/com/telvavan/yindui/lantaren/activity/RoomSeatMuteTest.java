package com.telvavan.yindui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.common.bean.GiftItemBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.resp.MicInfoListRespBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.GiftApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.chat.rongyun.RongCloudManager;
import app.dialog4.InviteRandomFriendsDialog;
import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.manager.GiftPanelManager;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.manager.GoodsPicture;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.manager.RoomController;
import app.manager.RoomTagManager;
import app.model3.UserInfoGetter;
import app.model3.UserInfoWrapper;
import app.presenter2.SignedInUser;
import app.room.ui.FadePopupWindow;
import app.room.api.CountApi;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.ListDialog;
import app.util3.JsonUtils;
import app.util3.RoomJoinHelper;
import app.session.UserSession;
import backend.BackendStandIn;
import com.telvavan.yindui.userCenter.activity.Waits;
import data.DatabaseManager;
import router.RouteNavigator;

/**
 * An admin mutes the seat the owner sits on: the voice stream locks the music volume at 0, and
 * the play list's volume bar locks with it (SeekBarLockEvent). The owner's seat menu locks,
 * mutes and invites; the gift panel and the user card open under the seats. A guest sees his
 * seat locked (he is taken off it) and opened again. A guest invited to a seat takes it; one kicked
 * for good leaves and is told so, one kicked for two minutes reads the seconds left when he comes
 * back. The owner's random invitation reads 邀请中 while open, and a user on home invited takes it;
 * the seats' fire and gift values count and are cleared, and a gift sent shows its picture on
 * its seat for two seconds; seats hidden stay hidden. A guest's worn headgear shows on his seat.
 * A system admin's room menu resets the room's name and seat names, lowers it and bans it, so
 * that entering it is refused; his warning shows over the owner's room. A room banned while the
 * owner is in it takes him out and tells him for how long. The owner's seat names show on his own
 * seats at once. A guest in the room with the owner for over a minute shows 相伴时长 on his card and
 * profile; a stranger's profile shows none. A guest who leaves the room leaves the seat invite page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatMuteTest {

    private ActivityController<RoomActivity> controller;
    private RoomActivity room;
    private int roomId;

    @After
    public void leave() {
        if (controller != null) controller.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void aMutedSeatLocksTheMusicVolumeBar() throws Exception {
        int roomId = ((RoomInfo) OwnRoom.enter("13800000041", 3)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        RoomActivity room = controller.get();
        room.findViewById(R.id.iv_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickEntry(room, room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        SeekBar volume = room.tipPanelExtra.viewHolder.sbVolume;
        assertTrue(volume.isEnabled());

        int seat = takeSeat(1);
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

    @Test
    public void theOwnersSeatMenuInvitesLocksAndMutes() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000043", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        // A tap on a seat opens its menu, each row with its word; lock, then mute another seat.
        tapSeat(1);
        assertTrue(room.lotteryPanel.isVisible());
        assertEquals("锁麦", label(room.lotteryPanel.viewHolder.item2));
        room.lotteryPanel.viewHolder.item2.performClick();
        OwnRoom.runUntil(() -> seatState(1) == 1);
        assertTrue(seatLocked(1));

        tapSeat(2);
        assertEquals("闭麦", label(room.lotteryPanel.viewHolder.item4));
        room.lotteryPanel.viewHolder.item4.performClick();
        OwnRoom.runUntil(() -> seatState(2) == 3);

        // Invite opens the page that picks whom to invite to the seat.
        tapSeat(3);
        room.lotteryPanel.viewHolder.item1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RoomInviteMicActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertFalse(room.lotteryPanel.isVisible());
    }

    @Test
    public void aGuestWhoLeavesTheRoomLeavesTheInvitePage() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800008601", 4)).getRoomId();
        User guest = OwnRoom.joinAs("13800008602", roomId);
        User stays = OwnRoom.joinAs("13800008603", roomId);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        ActivityController<RoomInviteMicActivity> invite = Robolectric.buildActivity(RoomInviteMicActivity.class).setup();
        RecyclerView list = invite.get().findViewById(R.id.recycler_view);
        OwnRoom.runUntil(() -> list.getAdapter().getItemCount() == 2);
        // The guest leaves the room: his row goes, the other guest's stays.
        User owner = UserSession.getInstance().getUser();
        SignedInUser.use(guest);
        HttpManager.getInstance().getApiService().leaveRoom(ConfigCache.getParam("voice_out"), roomId, 4,
                RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(stays.nickName, ((TextView) list.getChildAt(0).findViewById(R.id.id_tv_name)).getText().toString());
        invite.pause().stop().destroy();
    }

    @Test
    public void theSettingsOpenInASeatRoomWithItsTags() throws Exception {
        OwnRoom.enter("13800000044", 4);
        // The room types and their tags, which the app fetches with its static resources.
        StaticResourceManager.getInstance().fetchResource("voice_type");
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll().isEmpty());
        RoomTagManager.getInstance().loadRoomTypeTags();
        OwnRoom.runUntil(() -> RoomTagManager.getInstance().findRoomType(4) != null);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        room.findViewById(R.id.id_iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickEntry(room, room.giftPanel.viewHolder.recyclerView, R.string.room_setting);
        assertTrue(room.emojiPanel.isVisible());
        assertTrue(room.emojiPanel.viewHolder.tagContainer.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theGiftPanelAndTheUserCardOpenUnderTheSeats() throws Exception {
        OwnRoom.enter("13800000045", 4);
        loadGifts();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        Rect seats = rect(room.findViewById(R.id.slice_room_mics));
        // The gift panel: under the seats, its gifts side by side, each its name over its price.
        room.findViewById(R.id.iv_gift).performClick();
        OwnRoom.runUntil(() -> room.findViewById(R.id.recycler_view_item) != null
                && ((ViewGroup) room.findViewById(R.id.recycler_view_item)).getChildCount() > 1);
        ViewGroup grid = room.findViewById(R.id.recycler_view_item);
        Rect panel = rect(room.findViewById(R.id.ll_gift_panel_container));
        assertTrue("gift panel " + panel + " under the seats " + seats, panel.top >= seats.bottom);
        assertFalse("gifts apart", Rect.intersects(rect(grid.getChildAt(0)), rect(grid.getChildAt(1))));
        TextView name = grid.getChildAt(0).findViewById(R.id.tv_gift_name);
        TextView price = grid.getChildAt(0).findViewById(R.id.tv_gift_price);
        assertTrue("a gift's name over its price", name.length() > 0 && price.length() > 0
                && rect(name).bottom <= rect(price).top);
        room.rankPanel.hideView(false);

        // The owner's own card: under the seats, the head picture over the name over the ID.
        EventBus.getDefault().post(new UserInfoGetter(UserInfo.buildSelf()));
        View card = room.webPanel.viewHolder.getRoot();
        OwnRoom.runUntil(() -> room.webPanel.isVisible() && card.getHeight() > 0);
        Rect head = rect(card.findViewById(R.id.iv_head));
        Rect nick = rect(card.findViewById(R.id.user_name_view));
        Rect id = rect(card.findViewById(R.id.tv_id));
        assertTrue("card " + rect(card) + " under the seats", rect(card).top >= seats.bottom);
        assertTrue("head " + head + ", name " + nick + ", ID " + id + " one under another",
                head.width() < card.getWidth() / 2 && head.bottom <= nick.top && nick.bottom <= id.top);
    }

    @Test
    public void theCardOffersToMuteAGuestOnAnOpenSeat() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000046", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        User guest = guestTakes("13800000047", 1);
        OwnRoom.runUntil(() -> seatShows(1, guest.nickName));
        tapSeat(R.id.iv_pic, 1);
        View card = room.webPanel.viewHolder.getRoot();
        assertTrue(card.findViewById(R.id.tv_mic_off).isShown());
        assertFalse(card.findViewById(R.id.tv_mic_on).isShown());
        card.findViewById(R.id.tv_mic_off).performClick();
        OwnRoom.runUntil(() -> seatState(1) == 3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aGuestInTheRoomOverAMinuteShowsTheTimeTogetherOnHisCardAndProfile() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000384", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        User owner = UserSession.getInstance().getUser();
        User stranger = SignedInUser.signIn("13800000386");
        SignedInUser.use(owner);
        User guest = guestTakes("13800000385", 1);
        OwnRoom.runUntil(() -> seatShows(1, guest.nickName));
        // A minute and a half in the room together: his card and his profile tell so.
        BackendStandIn.store().later(90_000);
        tapSeat(R.id.iv_pic, 1);
        TextView onCard = room.webPanel.viewHolder.getRoot().findViewById(R.id.tv_accompany_time);
        OwnRoom.runUntil(() -> onCard.isShown() && onCard.getText().toString().startsWith("相伴时长 1分钟"));
        StartDriver.savePicture(room, new File("target/screens/room-card-time-together.png"));
        ActivityController<UserDetailActivity> profile = profileOf(guest.userId);
        OwnRoom.runUntil(() -> profile.get().findViewById(R.id.ll_accompany_info) != null
                && profile.get().findViewById(R.id.ll_accompany_info).isShown()
                && ((TextView) profile.get().findViewById(R.id.tv_accompany_time)).getText().toString().startsWith("1分钟"));
        StartDriver.savePicture(profile.get(), new File("target/screens/user-detail-time-together.png"));
        profile.pause().stop().destroy();
        // One never in a room with the owner shows none.
        ActivityController<UserDetailActivity> strangers = profileOf(stranger.userId);
        OwnRoom.runUntil(() -> Waits.shows(strangers.get().getWindow().getDecorView(), stranger.nickName)
                && strangers.get().findViewById(R.id.ll_accompany_info) != null);
        assertFalse(strangers.get().findViewById(R.id.ll_accompany_info).isShown());
        strangers.pause().stop().destroy();
    }

    private static ActivityController<UserDetailActivity> profileOf(int userId) {
        Bundle data = new Bundle();
        data.putInt(UserDetailActivity.DATA_PAGE_TYPE, UserDetailActivity.PAGE_TYPE_SECONDARY);
        data.putString(UserDetailActivity.DATA_USER_ID, String.valueOf(userId));
        return Robolectric.buildActivity(UserDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserDetailActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theFirstSeatTakenShowsTheMicTipOnce() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000059", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        takeSeat(9);
        PopupWindow tip = tipOverTheMic();
        tip.dismiss();
        // The room entered again, its first seat taken shows no tip.
        controller.pause().stop().destroy();
        List<Object> entered = new ArrayList<>();
        LantaRenManager.getInstance().enterRoom(roomId, 0, "", "", null, new LantaRenManager.EnterRoomCallback() {
            @Override
            public void onSuccess(RoomInfo roomInfo) {
                entered.add(roomInfo);
            }

            @Override
            public void onError(int code, Object data) {
                entered.add(code);
            }
        });
        OwnRoom.runUntil(() -> !entered.isEmpty());
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        takeSeat(8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(tip, micTip());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theFirstSeatTipStandsOverTheMicInATwoSeatRoom() throws Exception {
        OwnRoom.enter("13800000060", 2);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        takeSeat(1);
        tipOverTheMic();
    }

    /** Waits for the first-seat tip with its words, whole on the screen, right above the mic button. */
    private PopupWindow tipOverTheMic() throws Exception {
        OwnRoom.runUntil(() -> micTip() != null && micTip().isShowing());
        PopupWindow tip = micTip();
        View mic = room.findViewById(R.id.iv_mute);
        assertTrue(mic.isShown());
        assertTrue(Waits.shows(tip.getContentView(), room.getString(R.string.text_first_up_mic_tip)));
        View bubble = ((ViewGroup) tip.getContentView()).getChildAt(0);
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) tip.getContentView().getRootView().getLayoutParams();
        Rect shown = new Rect(at.x, at.y, at.x + bubble.getWidth(), at.y + bubble.getHeight());
        int[] m = new int[2];
        mic.getLocationOnScreen(m);
        int centre = m[0] + mic.getWidth() / 2;
        assertTrue("tip " + shown + " whole, right above the mic at " + m[0] + "," + m[1],
                shown.left >= 0 && shown.right <= room.getResources().getDisplayMetrics().widthPixels
                        && shown.left < centre && centre < shown.right && shown.bottom <= m[1]
                        && shown.bottom > m[1] - mic.getHeight());
        return tip;
    }

    /** The first-seat tip shown last, if the last popup shown is one. */
    private static PopupWindow micTip() {
        PopupWindow last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return last instanceof FadePopupWindow ? last : null;
    }

    @Test
    public void theOwnerTakesTheLastSeat() throws Exception {
        OwnRoom.enter("13800000052", 4);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        takeSeat(9);
        OwnRoom.runUntil(() -> seatShows(9, UserSession.getInstance().getUser().nickName));
    }

    @Test
    public void aGuestTakingAndLeavingASeatShowsOnTheOwnersSeats() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000053", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        User guest = guestTakes("13800000054", 2);
        OwnRoom.runUntil(() -> seatShows(2, guest.nickName));
        User owner = UserSession.getInstance().getUser();
        SignedInUser.use(guest);
        HttpManager.getInstance().getApiService().takeMicDown(ConfigCache.getParam("voice_microphone_down"),
                roomId, 4, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> !seatShows(2, guest.nickName));
    }

    @Test
    public void aGuestsWornHeadgearShowsOnHisSeat() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000055", 4)).getRoomId();
        loadGifts();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        User owner = UserSession.getInstance().getUser();
        User guest = OwnRoom.joinAs("13800000056", roomId);
        // He wears a headgear of his package and signs in again: his app's user holds it.
        BackendStandIn.store().grant(guest.userId, 2001, 1);
        SignedInUser.use(guest);
        SignedInUser.await(o -> UserApi.updateGoodsState("2001", 3, o));
        User again = JsonUtils.fromJson(JsonUtils.toJson(SignedInUser.await(o -> UserRequests.fetchSelfUser(o))), User.class);
        assertEquals(2001, again.headgearId);
        SignedInUser.use(again);
        HttpManager.getInstance().getApiService().takeMicUp(ConfigCache.getParam("voice_microphone_up_with_gift"),
                roomId, 4, 1, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> seatShows(1, guest.nickName));
        List<View> headgear = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.anim_view_headgear, headgear);
        OwnRoom.runUntil(() -> headgear.get(1).isShown());
    }

    @Test
    public void theSeatMenuAndTheCardCloseOnATapOnTheMask() throws Exception {
        OwnRoom.enter("13800000048", 4);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        View mask = room.inputPanel.viewHolder.getRoot();
        tapSeat(1);
        assertTrue(room.lotteryPanel.isVisible() && mask.isShown());
        room.lotteryPanel.viewHolder.itemCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mask.isShown());
        tapSeat(2);
        mask.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.lotteryPanel.isVisible() || mask.isShown());

        EventBus.getDefault().post(new UserInfoGetter(UserInfo.buildSelf()));
        OwnRoom.runUntil(() -> room.webPanel.isVisible() && mask.isShown());
        // The mask takes one tap a second.
        Thread.sleep(1000);
        mask.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.webPanel.isVisible() || mask.isShown());
    }

    @Test
    public void theFunctionMenusPanelsRaiseTheMaskAndTakeItAway() throws Exception {
        OwnRoom.enter("13800000051", 4);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        View mask = room.inputPanel.viewHolder.getRoot();
        room.findViewById(R.id.iv_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickEntry(room, room.redPacketPanel.viewHolder.recyclerView, R.string.fire_num);
        assertTrue(room.notifyPanel.isVisible() && mask.isShown());
        // A tap beside the fire settings closes them and the mask.
        room.notifyPanel.viewHolder.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.notifyPanel.isVisible() || mask.isShown());

        // The menu button takes one tap a second.
        Thread.sleep(1000);
        room.findViewById(R.id.iv_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickEntry(room, room.redPacketPanel.viewHolder.recyclerView, R.string.room_atmosphere);
        assertTrue(room.guidePanel.isVisible() && mask.isShown());
        mask.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.guidePanel.isVisible() || mask.isShown());
    }

    @Test
    public void aGiftToTheOwnerOnASeatShowsOnIt() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000049", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        takeSeat(1);
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 100);
        SignedInUser.<GiftSendRespBean>await(o -> GiftApi.sendVoiceGifts(roomId, 4, UserInfo.buildSelf(),
                new UserInfo[]{UserInfo.buildSelf()}, 1002, 1, 0, 0, 0, 0, o));
        List<View> gifts = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.ftv_gift_num, gifts);
        OwnRoom.runUntil(() -> "10".contentEquals(((TextView) gifts.get(1)).getText()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftSentShowsOnItsSeatForTwoSecondsBesideTheValuesIcon() throws Exception {
        // Ten, six and two seats; the owner on seat 1 sends himself the first gift from the panel.
        for (int type : new int[]{4, 3, 2}) {
            OwnRoom.enter("1380000680" + type, type);
            BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 100);
            GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
            loadGifts();
            controller = Robolectric.buildActivity(RoomActivity.class).setup();
            room = controller.get();
            takeSeat(1);
            List<View> badges = new ArrayList<>();
            collect(room.findViewById(R.id.slice_room_mics), R.id.id_iv_gift, badges);
            for (View badge : badges) assertFalse(badge.isShown());
            EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildSelf()));
            OwnRoom.runUntil(() -> room.findViewById(R.id.recycler_view_item) != null
                    && ((ViewGroup) room.findViewById(R.id.recycler_view_item)).getChildCount() > 0);
            ((ViewGroup) room.findViewById(R.id.recycler_view_item)).getChildAt(0).performClick();
            room.findViewById(R.id.tv_send).performClick();
            OwnRoom.runUntil(() -> badges.get(1).isShown());
            // It shows the gift's own picture (the panel's first, 玫瑰).
            OwnRoom.runUntil(() -> GoodsPicture.shows(badges.get(1), 1001));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(badges.get(1).isShown());
            List<View> values = new ArrayList<>();
            collect(room.findViewById(R.id.slice_room_mics), R.id.ll_gift_container, values);
            assertTrue(type != 4 || ((ViewGroup) values.get(1)).getChildAt(0).isShown());
            leave();
        }
        controller = null;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theComboRingStandsAtTheBottomRightUntilItsTimeIsUp() throws Exception {
        OwnRoom.enter("13800000050", 4);
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 100);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        loadGifts();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildSelf()));
        OwnRoom.runUntil(() -> room.findViewById(R.id.recycler_view_item) != null
                && ((ViewGroup) room.findViewById(R.id.recycler_view_item)).getChildCount() > 0);
        ((ViewGroup) room.findViewById(R.id.recycler_view_item)).getChildAt(0).performClick();
        room.findViewById(R.id.tv_send).performClick();
        OwnRoom.runUntil(() -> room.avatarPanel.isVisible());
        Rect ring = rect(room.avatarPanel.viewHolder.getRoot());
        View screen = room.getWindow().getDecorView();
        assertTrue("ring " + ring, ring.width() < screen.getWidth() / 4
                && ring.left > screen.getWidth() / 2 && ring.top > screen.getHeight() / 2);
        // Its countdown runs as it is drawn, frame after frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(ring.width(), ring.height(), Bitmap.Config.ARGB_8888));
        OwnRoom.runUntil(() -> {
            room.avatarPanel.viewHolder.getRoot().draw(frame);
            return !room.avatarPanel.isVisible();
        });
    }

    @Test
    public void aRingTapWhoseSendIsRefusedLeavesTheClosedRingStill() throws Exception {
        OwnRoom.enter("13800000957", 4);
        // Coins for one rose: the ring's tap sends a second one, which is refused.
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 1);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        loadGifts();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildSelf()));
        OwnRoom.runUntil(() -> room.findViewById(R.id.recycler_view_item) != null
                && ((ViewGroup) room.findViewById(R.id.recycler_view_item)).getChildCount() > 0);
        ((ViewGroup) room.findViewById(R.id.recycler_view_item)).getChildAt(0).performClick();
        room.findViewById(R.id.tv_send).performClick();
        OwnRoom.runUntil(() -> room.avatarPanel.isVisible());
        room.avatarPanel.viewHolder.comboProgress.performClick();
        // The refusal closes the ring before the tap's 0.3 s shrink is over; then the ring stays still.
        long end = System.currentTimeMillis() + 20_000;
        while (room.avatarPanel.isVisible() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(room.avatarPanel.isVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, room.avatarPanel.viewHolder.rootFrame.getAnimation());
    }

    @Test
    public void anInvitedGuestAcceptsAndTakesAFreeSeat() throws Exception {
        User owner = guestHere("13800000055", "13800000056");
        User guest = UserSession.getInstance().getUser();
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The owner invites him from his phone to any free seat, as the owner's card does.
        SignedInUser.use(owner);
        HttpManager.getInstance().getApiService().setMicUserPosition(ConfigCache.getParam("voice_microphone_invite"),
                roomId, 4, guest.userId, 0, RoomApi.userInfoJson(UserInfo.buildUser(guest))).blockingFirst();
        SignedInUser.use(guest);
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> seatShows(1, guest.nickName));
    }

    @Test
    public void aGuestSeesASeatTheOwnerLocksAndUnlocks() throws Exception {
        User owner = guestHere("13800000373", "13800000374");
        User guest = UserSession.getInstance().getUser();
        // A guest is offered no random invitation: its pill shows only when the owner's invitation state says.
        assertEquals(View.GONE, room.findViewById(R.id.id_tv_random_invitation).getVisibility());
        // He sits on it; the owner locks it from his phone, as his seat menu or card does: he is
        // taken off, and the seat shows the lock with no one on it; opened again, it stays empty.
        int seat = takeSeat(1);
        OwnRoom.runUntil(() -> seatShows(1, guest.nickName));
        SignedInUser.use(owner);
        HttpManager.getInstance().getApiService().lockMic(ConfigCache.getParam("voice_microphone_lock"),
                roomId, 4, seat, "").blockingFirst();
        SignedInUser.use(guest);
        OwnRoom.runUntil(() -> seatLocked(1) && !seatShows(1, guest.nickName));
        SignedInUser.use(owner);
        HttpManager.getInstance().getApiService().unlockMic(ConfigCache.getParam("voice_microphone_unlock"),
                roomId, 4, seat, "").blockingFirst();
        SignedInUser.use(guest);
        OwnRoom.runUntil(() -> !seatLocked(1));
        assertFalse(seatShows(1, guest.nickName));
        assertEquals(null, SignedInUser.<List<MicInfoListRespBean>>await(o -> RoomApi.getMicrophoneList(roomId, 4, o))
                .get(1).toMicInfo().getMicUser());
    }

    @Test
    public void aGuestKickedAndBlackListedLeavesTheRoomToldItIsForGood() throws Exception {
        kickedOut("13800000057", "13800000058", 0);
        String forGood = room.getString(R.string.text_join_room_kick_error_forever);
        assertEquals(forGood, ShadowToast.getTextOfLatestToast());
        // Coming back, he is told the same.
        RoomJoinHelper.joinRoom(room, roomId, 4, "");
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && forGood.contentEquals(
                ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.alertText.getText()));
    }

    @Test
    public void aGuestKickedForTwoMinutesComingBackReadsTheSecondsLeft() throws Exception {
        kickedOut("13800000371", "13800000372", 120_000L);
        RoomJoinHelper.joinRoom(room, roomId, 4, "");
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // He reads what is left of the two minutes, in seconds.
        String told = ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.alertText.getText().toString();
        String left = told.replaceAll("\\D", "");
        assertEquals(room.getString(R.string.text_join_room_kick_error, left), told);
        assertTrue(told, !left.isEmpty() && Integer.parseInt(left) > 0 && Integer.parseInt(left) <= 120);
    }

    @Test
    public void theOwnersRandomInvitationReadsInvitingWhileItIsOpen() throws Exception {
        SignedInUser.signIn("13800000375");
        roomId = ((RoomInfo) OwnRoom.enter("13800000376", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        TextView pill = room.findViewById(R.id.id_tv_random_invitation);
        OwnRoom.runUntil(() -> pill.isShown() && "随机邀请".contentEquals(pill.getText()));
        // It goes to the user online on home; back in his room while it is open, the pill reads 邀请中….
        pill.performClick();
        OwnRoom.runUntil(() -> inviting() == 1);
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        TextView again = room.findViewById(R.id.id_tv_random_invitation);
        OwnRoom.runUntil(() -> again.isShown() && again.getText().toString().startsWith("邀请中"));
    }

    @Test
    public void aUserOnHomeInvitedAtRandomAgreesAndEntersTheRoom() throws Exception {
        User owner = SignedInUser.signIn("13800000377");
        roomId = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("夜聊", 4, "", o))).get("roomId")).intValue();
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        User other = SignedInUser.signIn("13800000378");
        User me = OwnRoom.signIn("13800000379");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The app hears invitations from 5 s after its IM first connected.
        OwnRoom.runUntil(() -> System.currentTimeMillis() - RongCloudManager.firstConnectTime >= 5000);
        SignedInUser.use(owner);
        SignedInUser.await(o -> new CountApi().sendRandomInvitation(roomId, "4", o));
        SignedInUser.use(me);
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof InviteRandomFriendsDialog);
        Dialog invite = ShadowDialog.getLatestDialog();
        ArrayList<View> name = new ArrayList<>();
        invite.getWindow().getDecorView().findViewsWithText(name, owner.nickName, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(name.isEmpty());
        invite.findViewById(R.id.id_tv_confirm).performClick();
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomId() == roomId);
        // The other taps 取消 on his phone; both answered, the invitation is closed, and the
        // owner's room lists the one who came.
        SignedInUser.use(other);
        HttpManager.getInstance().getApiService().verifyBindCode(ConfigCache.getParam("voice_random_invitation_result"),
                roomId, "4", 0).blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> inviting() == 0);
        List<Integer> members = new ArrayList<>();
        for (UserInfoRespBean u : SignedInUser.<com.telvavan.yindui.lantaren.bean.resp.UserInfoPageRespBean>await(
                o -> RoomApi.getUserListPage(roomId, 4, 0, 20, o)).getList()) members.add(u.getUserId());
        assertTrue(members.contains(me.userId));
        home.pause().stop().destroy();
    }

    @Test
    public void fireAndGiftValuesCountOnTheSeatsAndAreCleared() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000380", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        // The owner switches the seats' fire on, then gives himself on seat 1 and a guest on seat 2 a gift.
        funcEntry(R.string.fire_num);
        room.notifyPanel.viewHolder.openFireView.performClick();
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomInfo().isShowFire());
        takeSeat(1);
        User guest = guestTakes("13800000381", 2);
        OwnRoom.runUntil(() -> seatShows(2, guest.nickName));
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 100);
        SignedInUser.<GiftSendRespBean>await(o -> GiftApi.sendVoiceGifts(roomId, 4, UserInfo.buildSelf(),
                new UserInfo[]{UserInfo.buildSelf(), UserInfo.buildUser(guest)}, 1002, 1, 0, 0, 0, 0, o));
        OwnRoom.runUntil(() -> "10".equals(seatText(R.id.tv_fire_num, 1)) && "10".equals(seatText(R.id.tv_fire_num, 2))
                && "10".equals(seatText(R.id.ftv_gift_num, 2)));
        // 清空 of each, confirmed: the seats show 0, and 0 is what a guest's seats load.
        funcEntry(R.string.fire_num);
        room.notifyPanel.viewHolder.clearFireView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> "0".equals(seatText(R.id.tv_fire_num, 1)) && "0".equals(seatText(R.id.tv_fire_num, 2)));
        funcEntry(R.string.gif_num);
        room.floatPanel.viewHolder.clearFireText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> "0".equals(seatText(R.id.ftv_gift_num, 2)));
        SignedInUser.use(guest);
        for (MicInfoListRespBean s : SignedInUser.<List<MicInfoListRespBean>>await(o -> RoomApi.getMicrophoneList(roomId, 4, o))) {
            assertEquals(0, s.toMicInfo().getProfits() + s.toMicInfo().getGiffits());
        }
    }

    @Test
    public void twoSeatsHiddenStayHiddenAfterReentryAndForAGuest() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000382", 5)).getRoomId();
        User guest = OwnRoom.joinAs("13800000383", roomId);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        // 隐藏麦位 from the room menu, two seats tapped, then 完成.
        room.findViewById(R.id.id_iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickEntry(room, room.giftPanel.viewHolder.recyclerView, R.string.mic_hide);
        tapSeat(R.id.ll_mic_hide_container, 3);
        tapSeat(R.id.ll_mic_hide_container, 4);
        room.findViewById(R.id.tv_finish).performClick();
        OwnRoom.runUntil(() -> !seatOpen(3) && !seatOpen(4) && seatOpen(2));
        // The owner back in his room sees them hidden, and a guest's app loads them hidden.
        controller.pause().stop().destroy();
        LantaRenManager.getInstance().leaveRoom();
        openRoom();
        OwnRoom.runUntil(() -> !seatOpen(3) && !seatOpen(4) && seatOpen(2));
        SignedInUser.use(guest);
        List<MicInfoListRespBean> seats = SignedInUser.await(o -> RoomApi.getMicrophoneList(roomId, 5, o));
        assertEquals(List.of(1, 2, 2), List.of(seats.get(2).toMicInfo().getMicShowState(),
                seats.get(3).toMicInfo().getMicShowState(), seats.get(4).toMicInfo().getMicShowState()));
    }

    /** Whether the random invitation of this room is open, as the owner's app asks. */
    private int inviting() {
        try {
            return SignedInUser.<Integer>await(o -> new CountApi().queryRandomInviteState(roomId, "4", o));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the function menu (its button takes one tap a second) and taps this entry. */
    private void funcEntry(int title) throws InterruptedException {
        Thread.sleep(1000);
        room.findViewById(R.id.iv_func).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickEntry(room, room.redPacketPanel.viewHolder.recyclerView, title);
    }

    /** The text of the view with this id in the seat at this place. */
    private String seatText(int id, int place) {
        List<View> views = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), id, views);
        return ((TextView) views.get(place)).getText().toString();
    }

    /** Whether the seat at this place shows (a hidden seat keeps its place, unseen). */
    private boolean seatOpen(int place) {
        List<View> seats = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.ll_default_container, seats);
        return seats.get(place).isShown();
    }

    @Test
    public void aSystemAdminResetsTheRoomFromItsMenuAndBansIt() throws Exception {
        User owner = guestHere("13800000960", "13800000961", 1);
        User admin = UserSession.getInstance().getUser();
        SignedInUser.use(owner);
        SignedInUser.await(o -> RoomApi.setMicrophoneName(roomId, 4, 1, "主持", o));
        SignedInUser.use(admin);
        // The ban times, of the global settings the app loads at start.
        StaticResourceManager.getInstance().fetchResource("global");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getGlobal() != null);
        manage(R.string.reset_room_name);
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        done();
        manage(R.string.reset_mic_name);
        done();
        RoomInfo info = SignedInUser.await(o -> RoomApi.getRoomInfo(roomId, 0, o));
        assertEquals("房间" + roomId, info.getRoomName());
        assertEquals("", info.getRoomMicrophoneInfoBeanList().get(1).microphoneName);
        manage(R.string.room_drop_level);
        pickTime();
        done();
        assertEquals(-1, BackendStandIn.store().roomCreditLevel(roomId));
        // With its custom functions banned, the owner can name no seat.
        manage(R.string.ban_mic_custom_func);
        pickTime();
        done();
        SignedInUser.use(owner);
        assertEquals(40056, ((ApiException) SignedInUser.<Object>await(o -> RoomApi.setMicrophoneName(roomId, 4, 1, "主持", o))).getCode());
        SignedInUser.use(admin);

        // Banned, the room refuses whoever comes in, in the app's words.
        manage(R.string.ban_room);
        pickTime();
        done();
        LantaRenManager.getInstance().leaveRoom();
        RoomJoinHelper.joinRoom(room, roomId, 4, "");
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ((ConfirmDialog) ShadowDialog
                .getLatestDialog()).binding.alertText.getText().toString().startsWith("你的房间已被封禁，封禁时长"));
    }

    @Test
    public void theOwnerSeesASystemAdminsWarningOverHisRoom() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000962", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        User owner = UserSession.getInstance().getUser();
        User admin = SignedInUser.signIn("13800000963");
        BackendStandIn.store().setUserType(admin.userId, 110);
        // The admin warns the room from his phone, as his room menu's 房间警告 does.
        HttpManager.getInstance().getApiService().setRoomMessageType(ConfigCache.getParam("revoke_room_warning_message"),
                roomId, 1).blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> room.headerPanel.isVisible());
        assertEquals("你的房间存在违规内容，请立即整改", room.headerPanel.viewHolder.contentText.getText().toString());
    }

    @Test
    public void aRoomBannedWhileTheOwnerIsInItTakesHimOutAndTellsHimHowLong() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000966", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        User owner = UserSession.getInstance().getUser();
        User admin = SignedInUser.signIn("13800000967");
        BackendStandIn.store().setUserType(admin.userId, 110);
        // The admin bans it for ten minutes from his phone, as his room menu's 封禁房间 does.
        HttpManager.getInstance().getApiService().forbidRoomEnter(ConfigCache.getParam("revoke_prohibit_room"),
                0, roomId, 10).blockingFirst();
        SignedInUser.use(owner);
        // The next keep-alive is refused: the owner's app leaves the room and says for how long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomController.HEARTBEAT_LONG_DELAY_MS));
        OwnRoom.runUntil(() -> room.isFinishing() && !LantaRenManager.getInstance().hasRoom());
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ((ConfirmDialog) ShadowDialog
                .getLatestDialog()).binding.alertText.getText().toString().startsWith("你的房间已被封禁，封禁时长"));
    }

    @Test
    public void theOwnersTwoSeatRenamesShowOnHisOwnSeats() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000968", 4)).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        nameSeat(1, "主持");
        nameSeat(2, "嘉宾");
        OwnRoom.runUntil(() -> seatShows(1, "主持") && seatShows(2, "嘉宾"));
    }

    /** The seat menu's 麦位名称 (its entries take one tap a second): the name typed and saved, as the owner does. */
    private void nameSeat(int place, String name) throws Exception {
        Thread.sleep(1000);
        tapSeat(place);
        room.lotteryPanel.viewHolder.item5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_put_username)).setText(name);
        popup.getContentView().findViewById(R.id.tv_save_buttom).performClick();
        OwnRoom.runUntil(() -> !popup.isShowing());
    }

    /** Opens the room menu's 系统权限 and picks this entry. */
    private void manage(int entry) throws Exception {
        // The more button takes one tap a second.
        OwnRoom.runUntil(() -> {
            room.findViewById(R.id.id_iv_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return room.giftPanel.isVisible();
        });
        // Its entries take one tap a second too.
        Dialog before = ShadowDialog.getLatestDialog();
        Dialog[] menu = new Dialog[1];
        OwnRoom.runUntil(() -> {
            clickEntry(room, room.giftPanel.viewHolder.recyclerView, R.string.system_permission);
            return (menu[0] = ShadowDialog.getLatestDialog()) != before && menu[0] instanceof ListDialog;
        });
        // The menu slides away as it is drawn, frame after frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        OwnRoom.runUntil(() -> {
            room.giftPanel.viewHolder.getRoot().draw(frame);
            return !room.giftPanel.isVisible();
        });
        ListView list = menu[0].findViewById(R.id.lv_content_dialog);
        String text = room.getString(entry);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((ListDialog.ListItem) list.getAdapter().getItem(i)).text)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Picks the first of the ban times (ten minutes). */
    private static void pickTime() throws Exception {
        Dialog[] times = new Dialog[1];
        OwnRoom.runUntil(() -> (times[0] = ShadowDialog.getLatestDialog()) instanceof ListDialog && times[0].isShowing());
        shadowOf((ListView) times[0].findViewById(R.id.lv_content_dialog)).performItemClick(0);
    }

    /** Waits for the toast that the act went through. */
    private void done() throws Exception {
        String text = room.getString(R.string.text_room_op_success);
        OwnRoom.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** A guest here is kicked by the owner for so long (0: for good) and his room closes. */
    private void kickedOut(String ownerPhone, String guestPhone, long ms) throws Exception {
        User owner = guestHere(ownerPhone, guestPhone);
        User guest = UserSession.getInstance().getUser();
        SignedInUser.use(owner);
        HttpManager.getInstance().getApiService().kickRoomUser(ConfigCache.getParam("voice_kick"), roomId, 4,
                guest.userId, ms, RoomApi.usersToJson(new UserInfo[]{UserInfo.buildUser(guest)})).blockingFirst();
        SignedInUser.use(guest);
        OwnRoom.runUntil(room::isFinishing);
    }

    /**
     * Another phone's user makes a room of ten seats; this phone's user enters it as the app does
     * and opens its screen. Returns the owner.
     */
    private User guestHere(String ownerPhone, String phone) throws Exception {
        return guestHere(ownerPhone, phone, 0);
    }

    /** The same, this phone's user a system admin of this type (as the operators make one; his login reads it). */
    private User guestHere(String ownerPhone, String phone, int type) throws Exception {
        User owner = SignedInUser.signIn(ownerPhone);
        roomId = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("夜聊", 4, "", o))).get("roomId")).intValue();
        User me = OwnRoom.signIn(phone);
        if (type != 0) {
            BackendStandIn.store().setUserType(me.userId, type);
            UserSession.getInstance().onLoginSuccess(JsonUtils.fromJson(JsonUtils.toJson(
                    SignedInUser.<Object>await(UserRequests::fetchSelfUser)), User.class));
        }
        openRoom();
        return owner;
    }

    /** This phone's user enters the room as the app does and opens its screen. */
    private void openRoom() throws InterruptedException {
        boolean[] in = {false};
        LantaRenManager.getInstance().enterRoom(roomId, 0, "", "", null, new LantaRenManager.EnterRoomCallback() {
            @Override
            public void onSuccess(RoomInfo info) {
                in[0] = true;
            }

            @Override
            public void onError(int code, Object data) {
            }
        });
        OwnRoom.runUntil(() -> in[0]);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
    }

    /** The goods and the gift panel's gifts, as the app loads them at start. */
    private static void loadGifts() throws InterruptedException {
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("gift");
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession()
                .getGiftItemBeanDao().loadAll().isEmpty());
        GiftItemBean tab = DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll().get(0);
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(tab.goods.get(0).goodsId) != null);
        OwnRoom.runUntil(() -> GiftPanelManager.getInstance()
                .findGift(tab.goods.get(0).goodsId, tab.goodsSendTypeId) != null);
    }

    /** The owner takes the seat at this place, as the seats' permission callback asks for it. */
    private static int takeSeat(int place) throws InterruptedException {
        int seat = LantaRenManager.getInstance().getMics().get(place).getMicId();
        LantaRenManager.getInstance().requestMic(seat, new LantaRenManager.MicStateCallback() {
            @Override
            public void onSuccess(int index) {
            }

            @Override
            public void onError(int code) {
            }
        });
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().isOnMic());
        return seat;
    }

    /**
     * Another phone's user enters the room and takes the seat at this place from his phone (called
     * at once, so that the owner's phone hears of it as the session's user).
     */
    private User guestTakes(String phone, int place) throws Exception {
        User owner = UserSession.getInstance().getUser();
        User guest = OwnRoom.joinAs(phone, roomId);
        SignedInUser.use(guest);
        HttpManager.getInstance().getApiService().takeMicUp(ConfigCache.getParam("voice_microphone_up_with_gift"),
                roomId, 4, place, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        SignedInUser.use(owner);
        return guest;
    }

    /** Whether the seat at this place shows this name. */
    private boolean seatShows(int place, String name) {
        List<View> names = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.view_mic_name, names);
        ArrayList<View> found = new ArrayList<>();
        names.get(place).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    /** Whether the seat at this place shows its lock, drawn. */
    private boolean seatLocked(int place) {
        List<View> locks = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.id_rl_mic_lock, locks);
        return locks.get(place).isShown() && locks.get(place).getBackground() != null;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Taps the icon of the seat at this place in the seats (the first is the owner's). */
    private void tapSeat(int place) {
        tapSeat(R.id.id_iv_mic_position, place);
    }

    /** Taps the view with this id in the seat at this place. */
    private void tapSeat(int id, int place) {
        List<View> icons = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), id, icons);
        icons.get(place).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static String label(ViewGroup row) {
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    /** The state the server holds for the seat at this place (1 locked, 2 open, 3 muted). */
    private int seatState(int place) {
        int seat = LantaRenManager.getInstance().getMics().get(place).getMicId();
        List<MicInfoListRespBean> seats;
        try {
            seats = SignedInUser.await(o -> RoomApi.getMicrophoneList(roomId, 4, o));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (MicInfoListRespBean s : seats) {
            if (s.toMicInfo().getMicId() == seat) return s.toMicInfo().getMicState();
        }
        throw new AssertionError("no seat " + seat);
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
