/*
 * Exercises the room screen against BackendStandIn. Before each test the owner account enters its
 * own room through OwnRoom.enter, RoomActivity is built, and the main looper is drained; after
 * each test the screen is destroyed and OwnRoom signs out. Tests act by tapping the real views and
 * switch the acting user with SignedInUser.use to play guests, senders and friends. Results are
 * checked in the views or by reading the room back through RoomApi. Shared helpers find menu
 * entries by title, tappable views by text and views by id, and rebuild the screen with reopen;
 * controller, room and roomId are the state they share.
 */
package com.telvavan.yindui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;
import com.telvavan.yindui.friend.activity.FriendListActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.main.activity.WebViewActivity;
import com.telvavan.yindui.lantaren.bean.RoomMessage;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoPageRespBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import app.api.GiftApi;
import app.api.FriendApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.dialog4.TipDialog;
import app.dialog4.WebDialog;
import app.dialog4.WonderfulActivitiesDialog;
import com.telvavan.yindui.common.views.lucyturntable.WheelSurfView;
import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;
import data.DatabaseManager;
import app.manager.FaceManager;
import app.manager.FriendManager;
import app.manager.FriendManager3;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.manager.RoomMessageManager;
import app.manager.RoomMusicManager;
import app.manager.RoomRedPacketManager;
import app.manager.RoomTagManager;
import app.manager.RoomUserCache;
import app.presenter2.SignedInUser;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.session.UserSession;
import app.ui.binding.RoomSettingBinding;
import app.ui.binding.RulesBinding;
import app.ui.dialog.LoadingDialog;
import app.util3.JsonUtils;
import backend.BackendStandIn;
import backend.BackendStandIn;
import com.telvavan.yindui.userCenter.activity.Waits;
import android.graphics.Color;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.dialog4.LuckRankDialog;

/**
 * The room screen's owner jobs, each started from its entry as the owner taps it (and the rules
 * entry as a guest taps it).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    /**
     * reopen and the speaker test replace controller and room mid-test, so a view fetched before a
     * rebuild belongs to a destroyed screen and must be fetched again.
     */
    private ActivityController<RoomActivity> controller;
    private RoomActivity room;
    /**
     * Set from the RoomInfo returned on entry; every guest join and every RoomApi read-back uses
     * it.
     */
    private int roomId;

    @Before
    public void enterOwnRoom() throws Exception {
        // enter returns a RoomInfo on success and some other value otherwise; the assertion
        // message prints that value, so a failed entry shows its cause.
        Object entered = OwnRoom.enter("13800000031");
        assertTrue("entered, not failed with " + entered, entered instanceof RoomInfo);
        roomId = ((RoomInfo) entered).getRoomId();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        // Draining the main looper lets the posts queued during setup run before any test starts
        // tapping.
        idle();
    }

    @After
    public void leave() {
        // Null when the @Before failed before building the screen.
        if (controller != null) controller.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void theMoreButtonOpensTheRoomMenu() {
        // The field named giftPanel holds the menu that the more button raises; clickMenuEntry
        // reads the menu's entries from its recycler view.
        assertFalse(room.giftPanel.isVisible());
        room.findViewById(R.id.id_iv_more).performClick();
        idle();
        assertTrue(room.giftPanel.isVisible());
    }

    @Test
    public void theSettingEntryRenamesTheRoom() throws Exception {
        // The room types and their tags, which the app fetches with its static resources.
        StaticResourceManager.getInstance().fetchResource("voice_type");
        // The room types must be in the database before RoomTagManager can load them, so the two
        // waits run in this order, and the settings open only once type 1 is found.
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll().isEmpty());
        RoomTagManager.getInstance().loadRoomTypeTags();
        OwnRoom.runUntil(() -> RoomTagManager.getInstance().findRoomType(1) != null);
        clickMenuEntry(R.string.room_setting);
        assertTrue(room.emojiPanel.isVisible());
        // The settings panel sits in the field named emojiPanel; its viewHolder is a
        // RoomSettingBinding, as the next test shows.
        room.emojiPanel.viewHolder.roomNameInput.setText("新房名");
        room.findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> !room.emojiPanel.isVisible());
        // The name is read back from the server, not from the screen, so the check covers the save
        // request as well as the panel.
        RoomInfo info = SignedInUser.await(o -> RoomApi.getRoomInfo(roomId, 0, o));
        assertEquals("新房名", info.getRoomName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bothBackgroundSavingOptionsSavedShowTickedWhenTheSettingsOpenAgain() throws Exception {
        StaticResourceManager.getInstance().fetchResource("voice_type");
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll().isEmpty());
        RoomTagManager.getInstance().loadRoomTypeTags();
        OwnRoom.runUntil(() -> RoomTagManager.getInstance().findRoomType(1) != null);
        clickMenuEntry(R.string.room_setting);
        RoomSettingBinding settings = room.emojiPanel.viewHolder;
        // The switch is turned on and two options ticked; the wait below expects the saved string
        // "1,2,", with a comma after each option's code.
        settings.saveRoomBgSwitch.performClick();
        settings.cpCheck.performClick();
        settings.followRoomCheck.performClick();
        settings.confirmText.performClick();
        OwnRoom.runUntil(() -> "1,2,".equals(LantaRenManager.getInstance().getRoomInfo().getBackgroundDownloadSwitch()));
        // One option taken off and the panel closed unsaved: opened again, it shows what was saved.
        Thread.sleep(1000); // the menu entry takes one tap a second
        clickMenuEntry(R.string.room_setting);
        // One tick is removed and the panel is closed through iv_close, not confirmed, so the
        // saved "1,2," must stay; the final assertions require both ticks back.
        settings.followRoomCheck.performClick();
        settings.getRoot().findViewById(R.id.iv_close).performClick();
        idle();
        // The second pause again keeps to the menu entry's one tap a second before the third
        // opening.
        Thread.sleep(1000);
        clickMenuEntry(R.string.room_setting);
        settings.getRoot().jumpDrawablesToCurrentState(); // the ticks' animations end, as a phone's next frames would
        // Writes a screenshot to target/screens for inspection only; the verdict rests on the two
        // assertions after it.
        StartDriver.savePicture(room, new File("target/screens/room-settings-saving-options.png"));
        assertTrue(settings.cpCheck.isChecked());
        assertTrue(settings.followRoomCheck.isChecked());
    }

    @Test
    public void theRulesEntryOpensThePlayPage() {
        // For the owner this entry raises tipPanel; the guest case in a later test gets a
        // TipDialog instead.
        room.findViewById(R.id.id_ll_rules).performClick();
        idle();
        assertTrue(room.tipPanel.isVisible());
    }

    @Test
    public void aPlayPresetSavedIsTheRoomsPlayAndTakesTheMaskWithIt() throws Exception {
        room.findViewById(R.id.id_ll_rules).performClick();
        idle();
        // inputPanel is the mask that comes up behind the play page and is checked to go away
        // again after saving.
        assertTrue(room.inputPanel.isVisible());
        RecyclerView plays = room.tipPanel.viewHolder.playRecyclerView;
        // After 自定义玩法, the plays the server offers for the room's type; one picked puts its
        // description in the editor, and saved it is the room's play description.
        OwnRoom.runUntil(() -> plays.getChildCount() > 1);
        assertTrue(Waits.shows(plays.getChildAt(1), "自由聊天"));
        plays.getChildAt(1).performClick();
        idle();
        String desc = room.tipPanel.viewHolder.playEditText.getText().toString();
        assertTrue(desc, desc.contains("文明发言"));
        room.tipPanel.viewHolder.saveText.performClick();
        OwnRoom.runUntil(() -> !room.tipPanel.isVisible());
        assertFalse(room.inputPanel.isVisible());
        // Comparing with the editor's text instead of a fixed string ties the saved description to
        // exactly what the pick put in.
        assertEquals(desc, SignedInUser.<RoomInfo>await(o -> RoomApi.getRoomInfo(roomId, 0, o)).getRoomPlayDesc());
    }

    @Test
    public void theBlackListKeepsBackOffItsTabsAndAGuestReadsTheRulesOnACard() throws Exception {
        clickMenuEntry(R.string.black);
        // getNextStartedActivity takes the intent fired by the menu entry; building from it gives
        // the black list screen the extras the room supplied.
        ActivityController<RoomBlackListActivity> black = Robolectric.buildActivity(RoomBlackListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        Rect back = rect(black.get().findViewById(R.id.toolBarBack));
        Rect tabs = rect(black.get().findViewById(R.id.tabLayout_tag));
        // The screen is destroyed before the assertion, so a failed check still leaves no black
        // list screen alive.
        black.pause().stop().destroy();
        // Requiring tabs.width() above zero rules out a tab row never laid out, which would let
        // the position check pass with nothing to compare.
        assertTrue("Back " + back + " beside the tabs " + tabs, tabs.width() > 0 && back.right <= tabs.left);

        // A guest's rules entry shows the play text on a card, under its title and close icon.
        SignedInUser.use(OwnRoom.joinAs("13800000037", roomId));
        // The session is now the guest's, so the same room screen answers his tap with a
        // TipDialog, read below through getLatestDialog.
        room.findViewById(R.id.id_ll_rules).performClick();
        idle();
        RulesBinding card = ((TipDialog) ShadowDialog.getLatestDialog()).binding;
        // The card shows either the play text or an empty text; whichever is shown is the one
        // whose position is checked.
        View text = card.contentText.isShown() ? card.contentText : card.emptyText;
        Rect close = rect(card.closeIcon);
        // Passing needs a background on the card, a laid-out close icon, and text that starts
        // right of the window edge and no higher than the icon's bottom.
        assertTrue(card.getRoot().getBackground() != null && close.width() > 0 && rect(text).left > 0 && rect(text).top >= close.bottom);
    }

    @Test
    public void theBlackListShowsTheUsersKickedForGoodAndFindsEachByHisId() throws Exception {
        // Both guests join first; the owner's session then kicks each through RoomApi.kickUser
        // before the black list opens.
        User[] kicked = {OwnRoom.joinAs("13800000045", roomId), OwnRoom.joinAs("13800000046", roomId)};
        for (User u : kicked) SignedInUser.await(o -> RoomApi.kickUser(roomId, 1, UserInfo.buildUser(u), 0, o));
        clickMenuEntry(R.string.black);
        ActivityController<RoomBlackListActivity> black = Robolectric.buildActivity(RoomBlackListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        View page = black.get().getWindow().getDecorView();
        // The kicks went through the API, so the loaded list must show both names; searching the
        // whole decor view lets either tab count.
        OwnRoom.runUntil(() -> Waits.shows(page, kicked[0].nickName) && Waits.shows(page, kicked[1].nickName));
        EditText search = black.get().findViewById(R.id.et_search_content);
        for (int i = 0; i < 2; i++) {
            User found = kicked[i], other = kicked[1 - i];
            // The search is by the user's surfing id, not by name; each round must show the user
            // found and hide the other, and the loop swaps the two roles.
            search.setText(String.valueOf(found.surfing));
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // found and other are declared inside the loop, so each is effectively final and the
            // lambda can capture it.
            OwnRoom.runUntil(() -> Waits.shows(page, found.nickName) && !Waits.shows(page, other.nickName));
        }
        black.pause().stop().destroy();
    }

    @Test
    public void aNameTypedInEitherBlackListSearchAsksForTheIdInstead() throws Exception {
        clickMenuEntry(R.string.black);
        ActivityController<RoomBlackListActivity> black = Robolectric.buildActivity(RoomBlackListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        List<View> searches = new ArrayList<>();
        // findViewById would return only the first field with this id, so collectById walks the
        // whole decor view to gather every search field.
        collectById(black.get().getWindow().getDecorView(), R.id.et_search_content, searches);
        // Exactly two search fields are expected; the loop then tries a name in each.
        assertEquals(2, searches.size());
        for (View v : searches) {
            EditText search = (EditText) v;
            // Resetting the toast record makes getTextOfLatestToast report this field's toast and
            // not the one left by the previous field.
            ShadowToast.reset();
            search.setText("小明");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            // A name such as "小明" in place of an id must bring the please_input_search_content
            // toast.
            assertEquals(room.getString(R.string.please_input_search_content), ShadowToast.getTextOfLatestToast());
        }
        black.pause().stop().destroy();
    }

    /**
     * Depth-first walk that adds every view with the id, the root included; it does the same as
     * collect further down.
     */
    private static void collectById(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectById(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    @Test
    public void theInviteEntryTurnsToTheInvitePage() {
        clickMenuEntry(R.string.invite_friend);
        // After the invite entry, the pager under seatPanel must stand on page 0.
        ViewPager pager = room.seatPanel.viewHolder.pager;
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theExitEntryLeavesTheRoom() throws Exception {
        // Leaving must both clear the room in LantaRenManager and finish the screen; a screen that
        // only closed would fail the first check.
        clickMenuEntry(R.string.exit_room);
        assertFalse(LantaRenManager.getInstance().hasRoom());
        assertTrue(room.isFinishing());
    }

    @Test
    public void theFunctionMenuOpensTheMusicList() {
        // iv_func opens the function menu, whose entries live in redPacketPanel's recycler view;
        // clickEntry finds the background-music entry there by its title.
        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        assertTrue(room.tipPanelExtra.isVisible());
        // Its volume bar sets the volume, not the play mode.
        int mode = RoomMusicManager.getInstance().getPlaylist().getPlayMode();
        // A progress set from code reaches the listener with fromUser false; the check holds for
        // that path.
        room.tipPanelExtra.viewHolder.sbVolume.setProgress(30);
        assertEquals(mode, RoomMusicManager.getInstance().getPlaylist().getPlayMode());
    }

    @Test
    public void theMusicListClosesOnATapBesideItAndOnBackAndTheSongRowOpensIt() throws Exception {
        // ShadowMediaPlayer needs media info registered for a path before a player can use it;
        // 60_000 is a one-minute length and 0 the preparation delay.
        String path = "/sdcard/Music/夜曲.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<SongInfo> songs = new ArrayList<>();
        songs.add(new SongInfo(null, "夜曲", "歌手", path, 0));
        // The song is added through RoomMusicManager before the list opens, so the list has a row
        // to lay out.
        SignedInUser.await(o -> RoomMusicManager.getInstance().addSongs(songs, o));
        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        assertTrue(room.tipPanelExtra.isVisible() && room.inputPanel.isVisible());
        RecyclerView list = room.tipPanelExtra.viewHolder.rvPlayList;
        // Laid out by hand at 1080 by 1000 so the first row exists as child 0 and can be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        // Tapping the row starts the song, and the playing-song row checked further on appears
        // from it.
        list.getChildAt(0).performClick();
        idle();
        // A tap beside the list closes it with the mask.
        room.inputPanel.viewHolder.getRoot().performClick();
        OwnRoom.runUntil(() -> !room.tipPanelExtra.isVisible() && !room.inputPanel.isVisible());
        // The owner's playing-song row opens it again; Back closes it and stays in the room.
        View songRow = room.findViewById(R.id.ll_music_player);
        OwnRoom.runUntil(songRow::isShown);
        songRow.performClick();
        idle();
        assertTrue(room.tipPanelExtra.isVisible() && room.inputPanel.isVisible());
        // Back must close the list without finishing the screen; the isFinishing check catches a
        // Back that leaves the room.
        room.onBackPressed();
        OwnRoom.runUntil(() -> !room.tipPanelExtra.isVisible());
        assertFalse(room.isFinishing());
    }

    @Test
    public void theSpeakerSwitchSilencesTheRoomAndLeavesEarReturnAlone() throws Exception {
        // Reflection reaches two levels into the voice engine, its engine field and then that
        // object's audioRoom, whose speakerEnabled and loopback fields are read as they are.
        Object engine = field(field(LantaRenManager.getInstance().getVoiceEngine(), "engine"), "audioRoom");
        // The speaker starts enabled, so the click below is what turns it off.
        assertEquals(true, field(engine, "speakerEnabled"));
        room.findViewById(R.id.iv_room_mute).performClick();
        idle();
        assertTrue(room.findViewById(R.id.iv_room_mute).isSelected());
        assertEquals(false, field(engine, "speakerEnabled"));
        // loopback must be false as well, and the engine's own mute flag must stay unset: the
        // switch acts on the speaker alone.
        assertEquals(false, field(engine, "loopback"));
        assertFalse(LantaRenManager.getInstance().isEngineMuted());
    }

    @Test
    public void theSpeakerSwitchReadsOffWhenTheRoomIsOpenedAgain() throws Exception {
        Object engine = field(field(LantaRenManager.getInstance().getVoiceEngine(), "engine"), "audioRoom");
        room.findViewById(R.id.iv_room_mute).performClick();
        idle();
        // The header's arrow leaves the screen, the room still held; the screen opens again.
        room.findViewById(R.id.id_iv_close).performClick();
        OwnRoom.runUntil(room::isFinishing);
        // The old controller is destroyed before the field is replaced, so only one RoomActivity
        // stays alive.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        idle();
        assertTrue(room.findViewById(R.id.iv_room_mute).isSelected());
        // engine was read before the close, so seeing its speaker back on shows the rebuilt screen
        // acts on that same object.
        room.findViewById(R.id.iv_room_mute).performClick();
        idle();
        assertEquals(true, field(engine, "speakerEnabled"));
    }

    /** A field of the voice engine's, read as its stand-in keeps it. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        // Lets private fields be read as well.
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void theMessageIconCountsPrivateLinesAndOpensTheMessages() throws Exception {
        // The unread badge must be hidden before any message arrives.
        TextView count = room.findViewById(R.id.tv_unRead_message_num);
        assertFalse(count.isShown());
        User owner = UserSession.getInstance().getUser();
        // A friend's two lines.
        User friend = SignedInUser.signIn("13800000038");
        // The friend's session applies to the owner, then the owner's session accepts, so each
        // side has the other as a friend.
        SignedInUser.await(o -> FriendManager.getInstance().sendApplyRequest(owner.userId, 1, "", o));
        SignedInUser.use(owner);
        SignedInUser.await(o -> FriendApi.agreeFriendApply(String.valueOf(friend.userId), "", o));
        // FriendManager3 must hold the friend before the lines are sent; the wait lasts until
        // refreshFriend's result is there.
        FriendManager3.getInstance().refreshFriend(friend.userId);
        OwnRoom.runUntil(() -> FriendManager3.getInstance().getFriend(friend.userId) != null);
        SignedInUser.use(friend);
        // Two lines are posted from the friend's session to the user_message endpoint as form
        // data, addressed to the owner with message_type 1.
        for (String line : new String[]{"在吗", "来唱歌"}) {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", String.valueOf(owner.userId)).addFormDataPart("message_type", "1")
                    .addFormDataPart("message", line).build();
            // blockingFirst makes each post finish before the next one and before the session
            // switches back to the owner.
            HttpManager.getInstance().getApiService().uploadFileNoResp(ConfigCache.getParam("user_message"), body).blockingFirst();
        }
        SignedInUser.use(owner);
        // The badge must read exactly "2", one per line sent.
        OwnRoom.runUntil(() -> count.isShown() && "2".contentEquals(count.getText()));
        room.findViewById(R.id.fl_private_message).performClick();
        idle();
        ActivityController<FriendListActivity> messages = Robolectric.buildActivity(FriendListActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        // The message screen is built from the intent the tap started and must show the last line
        // sent.
        OwnRoom.runUntil(() -> Waits.shows(messages.get().getWindow().getDecorView(), "来唱歌"));
        messages.pause().stop().destroy();
    }

    @Test
    public void aSongThatEndsMovesThePlayListOn() throws Exception {
        // Two songs of three seconds.
        RecyclerView list = playList(3000, "一", "二");
        // Row 0 is the first name given to playList.
        list.getChildAt(0).performClick();
        idle();
        assertEquals("一", RoomMusicManager.getInstance().getCurrentSong().getName());
        // marked lays the list out again, so the rows reflect the state after the tap.
        assertTrue(marked(list, 0));
        // The first song plays to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("二", RoomMusicManager.getInstance().getCurrentSong().getName());
        // Only row 1 may be marked: the mark must move to the next song, not be added to it.
        assertTrue(marked(list, 1) && !marked(list, 0));
    }

    @Test
    public void thePreviousButtonPlaysTheSongBeforeThePlayingOne() throws Exception {
        RecyclerView list = playList(60_000, "春", "夏");
        // Starting on the second song makes the previous button's target the first.
        list.getChildAt(1).performClick();
        idle();
        assertEquals("夏", RoomMusicManager.getInstance().getCurrentSong().getName());
        room.tipPanelExtra.viewHolder.ivLast.performClick();
        idle();
        assertEquals("春", RoomMusicManager.getInstance().getCurrentSong().getName());
    }

    @Test
    public void theModeButtonStepsThePlayModeAndItsIcon() throws Exception {
        playList(60_000, "春", "夏");
        ImageView mode = room.tipPanelExtra.viewHolder.ivMode;
        mode.performClick();
        idle();
        // One click from the starting mode must give MODE_SHUFFLE and the ic_random icon;
        // getCreatedFromResId names the resource the drawable was made from.
        assertEquals(RoomMusicManager.MODE_SHUFFLE, RoomMusicManager.getInstance().getPlaylist().getPlayMode());
        assertEquals(R.mipmap.ic_random, shadowOf(mode.getDrawable()).getCreatedFromResId());
    }

    /**
     * Adds songs of the given length, as 全部添加 adds the phone's songs (no media store here), and
     * opens the room's play list on them.
     */
    private RecyclerView playList(int millis, String... names) throws Exception {
        List<SongInfo> songs = new ArrayList<>();
        for (String name : names) {
            // Each name becomes its own path, so two songs given the same name would share one
            // registered media entry.
            String path = "/sdcard/Music/" + name + ".mp3";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
            songs.add(new SongInfo(null, name, "歌手", path, 0));
        }
        // The songs are added before the list opens, so the list builds its rows from them.
        SignedInUser.await(o -> RoomMusicManager.getInstance().addSongs(songs, o));
        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        RecyclerView list = room.tipPanelExtra.viewHolder.rvPlayList;
        // The same manual layout as elsewhere; callers then tap rows by index in the order the
        // names were given.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        return list;
    }

    @Test
    public void aSongTheOwnerPlaysReachesTheRoomByItsName() throws Exception {
        String path = "/sdcard/Music/稻香.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<SongInfo> songs = new ArrayList<>();
        songs.add(new SongInfo(null, "稻香", "歌手", path, 0));
        SignedInUser.await(o -> RoomMusicManager.getInstance().addSongs(songs, o));
        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        RecyclerView list = room.tipPanelExtra.viewHolder.rvPlayList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        list.getChildAt(0).performClick();
        idle();
        // A guest who enters now reads the song from the room's info.
        SignedInUser.settle();
        // The extern is JSON text and is parsed, so the check is on the song_name key itself and
        // not a match anywhere in the string.
        String extern = SignedInUser.<RoomInfo>await(o -> RoomApi.getRoomInfo(roomId, 0, o)).getMusicExtern();
        assertEquals("稻香", new org.json.JSONObject(extern).getString("song_name"));
    }

    /** Whether the play list marks the row at this place as the one playing. */
    private static boolean marked(RecyclerView list, int row) {
        // Measured and laid out again before reading, so the rows show the latest state; the check
        // is the visibility of id_anim_play, not whether the view exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        return list.getChildAt(row).findViewById(R.id.id_anim_play).getVisibility() == View.VISIBLE;
    }

    @Test
    public void othersShowOnceWithTheirIdsAndTheCardKicksTheOneTapped() throws Exception {
        User first = OwnRoom.joinAs("13800000032", roomId);
        User second = OwnRoom.joinAs("13800000033", roomId);
        // The online strip: the owner, then each of the others once.
        OwnRoom.runUntil(() -> Waits.shows(decor(), "3人"));
        // Position 2 holds whichever guest the strip places second; the card decides which one
        // below.
        strip().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.id_iv_head).performClick();
        idle();
        // The card shows the user tapped, and the owner kicks him from its menu.
        View card = room.webPanel.viewHolder.getRoot();
        // Either guest's id may show on the card, so the wait accepts both and the next line picks
        // the one that was tapped.
        OwnRoom.runUntil(() -> Waits.shows(card, "ID：" + first.surfing) || Waits.shows(card, "ID：" + second.surfing));
        User tapped = Waits.shows(card, "ID：" + first.surfing) ? first : second;
        card.findViewById(R.id.iv_more).performClick();
        idle();
        // The kick row sits in cardPanel, raised by the card's more button; it opens a list dialog
        // whose item is then chosen by its text.
        room.cardPanel.viewHolder.kickRoomLayout.performClick();
        idle();
        ListView kickMenu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        // clickFirstItemContainingText taps the first list item whose text contains
        // text_kick_menu_item_1.
        shadowOf(kickMenu).clickFirstItemContainingText(room.getString(R.string.text_kick_menu_item_1));
        // members asks the server, so the check is that the kicked guest left the room and the
        // other stayed.
        OwnRoom.runUntil(() -> !members().contains(tapped.userId));
        assertTrue(members().contains((tapped == first ? second : first).userId));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theOwnerBansAGuestsChatAndSeesTheMarkAndTheMenuTurnAtOnce() throws Exception {
        User guest = OwnRoom.joinAs("13800000047", roomId);
        // "2人" means the owner plus this guest, which puts the guest at strip position 1 for
        // openCardMenu.
        OwnRoom.runUntil(() -> Waits.shows(decor(), "2人"));
        // The guest's card bans his chat, then lifts the ban; the card's menu and his row in the
        // member list (the strip's right page) follow each at once. The card's ban has no length:
        // two minutes on it still holds, till it is lifted.
        for (boolean ban : new boolean[]{true, false, true}) {
            openCardMenu();
            // Before each click the menu shows only the row that applies: ban while he is free,
            // lift while he is banned.
            assertEquals(ban, room.cardPanel.viewHolder.publicTabooLayout.isShown());
            assertEquals(!ban, room.cardPanel.viewHolder.publicClearTabooLayout.isShown());
            StartDriver.savePicture(room, new File("target/screens/room-owner-menu-" + (ban ? "ban" : "unban") + ".png"));
            (ban ? room.cardPanel.viewHolder.publicTabooLayout : room.cardPanel.viewHolder.publicClearTabooLayout).performClick();
            // A messageBanTime above zero in RoomUserCache marks the ban; the wait needs it to
            // match this round.
            OwnRoom.runUntil(() -> (RoomUserCache.getInstance().getUser(guest.userId).messageBanTime > 0) == ban);
            // BackendStandIn.store().later moves its time on by two minutes before the guest tries
            // to speak.
            BackendStandIn.store().later(2 * 60_000);
            // The guest's line must fail exactly in the rounds where he is banned.
            assertEquals(ban, !guestSays(guest, "还在吗").requestSuccess());
            Thread.sleep(1000); // the strip takes one tap a second
            // ll_online_container opens the member list, where forbiddenMark looks for his row.
            room.findViewById(R.id.ll_online_container).performClick();
            // forbiddenMark returns null while his row is missing, so the null check comes first;
            // once the row is there, its mark's shown state must match the ban.
            OwnRoom.runUntil(() -> forbiddenMark(guest) != null && forbiddenMark(guest).isShown() == ban);
            StartDriver.savePicture(room, new File("target/screens/room-owner-members-" + (ban ? "banned" : "unbanned") + ".png"));
            // A Back key event closes the member list before the next round opens the card again.
            room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle();
        }
    }

    /** The guest's chat line, sent from his phone: the answer. */
    private BaseBean<String> guestSays(User guest, String line) {
        // The owner is remembered and restored after the post, so the caller's session is
        // unchanged.
        User owner = UserSession.getInstance().getUser();
        SignedInUser.use(guest);
        // The form goes to voice_message with extras from UserInfo.buildSelf, built while the
        // guest's session is active.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room_id", String.valueOf(roomId)).addFormDataPart("room_type", "1")
                .addFormDataPart("user_id", "0").addFormDataPart("content", line).addFormDataPart("message_type", "1")
                .addFormDataPart("message_extern", UserInfo.buildSelf().toExtraJson(null, null).toString()).build();
        // The BaseBean is returned whole, so the caller can test requestSuccess.
        BaseBean<String> answer = HttpManager.getInstance().getApiService().uploadImage(ConfigCache.getParam("voice_message"), body).blockingFirst();
        SignedInUser.use(owner);
        return answer;
    }

    /** Taps the guest's head in the online strip and his card's more button. */
    private void openCardMenu() {
        // Position 1 is the guest, the owner being first in the strip.
        strip().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_iv_head).performClick();
        idle();
        // The card's more button raises the menu holding the ban and lift rows.
        room.webPanel.viewHolder.getRoot().findViewById(R.id.iv_more).performClick();
        idle();
    }

    /** The 禁言 mark of the guest's row in the member list, once the row is there. */
    private View forbiddenMark(User guest) {
        ArrayList<View> found = new ArrayList<>();
        // Matches the nickname anywhere in the window, then climbs from each match to the view
        // directly under a RecyclerView, taken as its row.
        decor().findViewsWithText(found, guest.nickName, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // Only a shown match counts, so hidden copies of the name elsewhere are skipped;
            // findViewById returns the mark whatever its visibility, and the caller checks that.
            if (v.isShown() && row.findViewById(R.id.id_tv_forbidden) != null) return row.findViewById(R.id.id_tv_forbidden);
        }
        // Null until the list has a row for him.
        return null;
    }

    @Test
    public void aGuestWhoLeavesIsGoneFromTheStripAtOnce() throws Exception {
        User guest = OwnRoom.joinAs("13800000043", roomId);
        OwnRoom.runUntil(() -> Waits.shows(decor(), "2人"));
        User owner = UserSession.getInstance().getUser();
        SignedInUser.use(guest);
        // The guest's session calls the voice_out endpoint directly, and blockingFirst waits for
        // its answer before switching back.
        HttpManager.getInstance().getApiService().leaveRoom(ConfigCache.getParam("voice_out"), roomId, 1,
                RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        SignedInUser.use(owner);
        // Told by the room, not by the next heartbeat.
        idle();
        // No runUntil here, only a looper drain, so a count that changed only on a later heartbeat
        // would fail.
        assertTrue(Waits.shows(decor(), "1人"));
    }

    @Test
    public void aSeatInvitationRefusedIsToldInTheOwnersChat() throws Exception {
        User guest = OwnRoom.joinAs("13800000044", roomId);
        User owner = UserSession.getInstance().getUser();
        SignedInUser.use(guest);
        // The guest's session posts to voice_microphone_invite_refuse; the owner's chat must then
        // show text_refuse_text.
        HttpManager.getInstance().getApiService().cancelMicApply(ConfigCache.getParam("voice_microphone_invite_refuse"),
                roomId, 1, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> Waits.shows(decor(), room.getString(R.string.text_refuse_text)));
    }

    @Test
    public void aMentionRaisesTheMaskAndTheInputTakesItAwayAsItCloses() throws Exception {
        User other = OwnRoom.joinAs("13800000042", roomId);
        OwnRoom.runUntil(() -> Waits.shows(decor(), "2人"));
        // A long press on the head, not a click, starts the mention.
        strip().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_iv_head).performLongClick();
        idle();
        View mask = room.inputPanel.viewHolder.getRoot();
        assertTrue(mask.isShown());
        // The mention is "@" plus the nickname plus one trailing space.
        assertEquals("@" + other.nickName + " ", room.memberPanel.viewHolder.messageEdit.getText().toString());
        room.memberPanel.viewHolder.sendButton.performClick();
        idle();
        // Sending closes the input, and the mask goes with it.
        assertFalse(mask.isShown());
    }

    /** The online strip beside the online count: the owner, then the others. */
    private RecyclerView strip() {
        // Climbs parent by parent from the online count until an ancestor contains a
        // recycler_view, and returns the first one found that way.
        View p = room.findViewById(R.id.tv_online_number);
        RecyclerView strip = null;
        while (strip == null) {
            p = (View) p.getParent();
            strip = p.findViewById(R.id.recycler_view);
        }
        return strip;
    }

    @Test
    public void aLineWithAnEmojiShowsInTheListAndAnotherUsersLineArrives() throws Exception {
        User other = OwnRoom.joinAs("13800000034", roomId);
        // tv_message opens the input box held in memberPanel.
        room.findViewById(R.id.tv_message).performClick();
        idle();
        room.memberPanel.viewHolder.messageEdit.setText("你好");
        room.findViewById(R.id.iv_kb_emoj).performClick();
        idle();
        // The emoji panel takes the keyboard's height, which there is none of here: laid out at one.
        View emojis = room.memberPanel.viewHolder.emojiPanelView;
        // EXACTLY specs give the panel 1080 by 800 whatever it asks for.
        emojis.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        emojis.layout(0, 0, 1080, 800);
        // firstText picks the first view with text, tapped as an emoji; the line must then be
        // longer than the two characters typed.
        firstText(emojis).performClick();
        String line = room.memberPanel.viewHolder.messageEdit.getText().toString();
        assertTrue(line.length() > 2);
        room.memberPanel.viewHolder.sendButton.performClick();
        // The line is seen in the decor view once sent.
        OwnRoom.runUntil(() -> Waits.shows(decor(), line));

        // The other user's line, sent from his phone, reaches the owner's list.
        User owner = UserSession.getInstance().getUser();
        SignedInUser.use(other);
        // The same form as guestSays, built while the other user's session is active.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("room_id", String.valueOf(roomId)).addFormDataPart("room_type", "1")
                .addFormDataPart("user_id", "0").addFormDataPart("content", "晚上好")
                .addFormDataPart("message_type", "1")
                .addFormDataPart("message_extern", UserInfo.buildSelf().toExtraJson(null, null).toString()).build();
        HttpManager.getInstance().getApiService().uploadImage(ConfigCache.getParam("voice_message"), body).blockingFirst();
        SignedInUser.use(owner);
        OwnRoom.runUntil(() -> Waits.shows(decor(), "晚上好"));
    }

    @Test
    public void theFaceButtonOpensThePanelWithTheBundledFace() throws Exception {
        room.findViewById(R.id.iv_emoj).performClick();
        idle();
        assertTrue(room.bottomPanel.isVisible());
        View panel = room.bottomPanel.viewHolder.getRoot();
        // iv_emoj raises bottomPanel; the face named xingfen must appear in it.
        OwnRoom.runUntil(() -> Waits.shows(panel, "xingfen"));
        ImageView face = panel.findViewById(R.id.id_iv_emoj);
        // A face whose drawable is still null has not loaded yet.
        OwnRoom.runUntil(() -> face.getDrawable() != null);
    }

    @Test
    public void aNobleFaceSentFromThePanelShowsInTheList() throws Exception {
        // The nobles' faces come with the static resources the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("noble_emoticon");
        // The noble faces load first and the screen is rebuilt after, so its panel is built with
        // them.
        OwnRoom.runUntil(() -> !FaceManager.getInstance().getAllNobleFaces().isEmpty());
        reopen();
        room.findViewById(R.id.iv_emoj).performClick();
        idle();
        View panel = room.bottomPanel.viewHolder.getRoot();
        OwnRoom.runUntil(() -> Waits.shows(panel, "烟花"));
        clickText(panel, "烟花");
        List<RoomMessage> lines = RoomMessageManager.getInstance().getMessages();
        // The newest message in RoomMessageManager must carry emoji id 302; lines is the manager's
        // list, read again on each check.
        OwnRoom.runUntil(() -> lines.get(lines.size() - 1).getEmojId() == 302);
        // Its animation plays, then its picture, not the default one, shows in the line.
        int none = room.getDrawable(R.mipmap.ic_default_main).getIntrinsicWidth();
        OwnRoom.runUntil(() -> {
            List<View> pics = new ArrayList<>();
            collect(decor(), R.id.id_iv_result, pics);
            // One shown result picture with a non-default drawable is enough to end the wait.
            for (View pic : pics) {
                Drawable d = ((ImageView) pic).getDrawable();
                if (pic.isShown() && d != null && d.getIntrinsicWidth() != none) return true;
            }
            return false;
        });
    }

    @Test
    public void anotherUsersEntryReadsAsAnEntry() throws Exception {
        User other = OwnRoom.joinAs("13800000037", roomId);
        // A plain entry reads as the nickname followed by " 进入房间".
        OwnRoom.runUntil(() -> Waits.shows(decor(), other.nickName + " 进入房间"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherUsersEntryReadsAsHisEntryWordsOnceTheyPassed() throws Exception {
        User me = UserSession.getInstance().getUser();
        User other = SignedInUser.signIn("13800000048");
        // While the other user is signed in, his attribute 224 is set to the entry words through
        // updateUserAttr.
        SignedInUser.await(o -> UserApi.updateUserAttr("{\"224\":\"闪亮登场\"}", o));
        // passPictures is called for him before his self fetch, so that fetch sees the store after
        // it.
        BackendStandIn.store().passPictures(other.userId);
        // His app's next fetch of him has them, and he enters with them.
        Object self = SignedInUser.await(UserRequests::fetchSelfUser);
        // The fetched user is turned into a User through JSON and saved to the session, so
        // UserInfo.buildSelf in the join below carries the new words.
        UserSession.getInstance().saveUser(JsonUtils.fromJson(JsonUtils.toJson(self), User.class));
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        // Back in the owner's session, the entry line must show the words in place of the plain
        // text.
        SignedInUser.use(me);
        OwnRoom.runUntil(() -> Waits.shows(decor(), other.nickName + " 闪亮登场"));
        StartDriver.savePicture(room, new File("target/screens/room-entry-words.png"));
    }

    @Test
    public void anAdminIsAddedFromTheRoomsUsersAndCounted() throws Exception {
        User other = OwnRoom.joinAs("13800000035", roomId);
        // The guest must be in RoomUserCache before the add page lists candidates.
        OwnRoom.runUntil(() -> RoomUserCache.getInstance().getUser(other.userId) != null);
        clickMenuEntry(R.string.manager_room);
        ActivityController<RoomAdminActivity> admins = Robolectric.buildActivity(RoomAdminActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        View adminsRoot = admins.get().getWindow().getDecorView();
        // No admins yet, and the limit text reads 10.
        assertTrue(Waits.shows(adminsRoot, "管理员数量（0）"));
        assertTrue(Waits.shows(adminsRoot, "管理员数量上限为10人"));
        admins.get().findViewById(R.id.toolBarMenu).performClick();
        ActivityController<RoomAdminAddActivity> add = Robolectric.buildActivity(RoomAdminAddActivity.class,
                shadowOf(admins.get()).getNextStartedActivity()).setup();
        idle();
        View addRoot = add.get().getWindow().getDecorView();
        assertTrue(Waits.shows(addRoot, "ID：" + other.surfing));
        // "设置管理" is tapped in the guest's row, and the confirm in the dialog it opens completes
        // it.
        clickText(addRoot, "设置管理");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The admin page, still alive under the add page, must move its count to 1.
        OwnRoom.runUntil(() -> Waits.shows(adminsRoot, "管理员数量（1）"));
        add.pause().stop().destroy();
        admins.pause().stop().destroy();
    }

    @Test
    public void theRankButtonListsTheSendersByTheGiftsTheySent() throws Exception {
        User owner = UserSession.getInstance().getUser();
        User guest = OwnRoom.joinAs("13800000036", roomId);
        // Both accounts are credited before any gift, so both sends can be paid.
        BackendStandIn.store().credit(owner.userId, 100, 100);
        BackendStandIn.store().credit(guest.userId, 100, 100);
        // The owner's session gives the guest one gift, then the guest's session gives the owner
        // three.
        sendGift(guest, 1);
        SignedInUser.use(guest);
        sendGift(owner, 3);
        SignedInUser.use(owner);

        room.findViewById(R.id.id_iv_goto_rank).performClick();
        idle();
        // The page tagged 4 in toolPanel is the list read below.
        EasyRecyclerAndHolderView total = room.toolPanel.viewHolder.getRoot().findViewWithTag(4);
        OwnRoom.runUntil(() -> total.getList().size() == 2 && total.isShown());
        // The guest sent 3 and the owner 1, so the guest ranks first and the owner second.
        assertEquals(guest.userId, ((RankingListRespBean) total.getItem(0)).getUser().getUserId());
        assertEquals(owner.userId, ((RankingListRespBean) total.getItem(1)).getUser().getUserId());
    }

    @Test
    public void theRankingSheetRaisesTheMaskAndClosesOnItOrOnBack() {
        room.findViewById(R.id.id_iv_goto_rank).performClick();
        idle();
        // The sheet comes up with the mask; a tap on the mask must close both.
        assertTrue(room.toolPanel.isVisible() && room.inputPanel.isVisible());
        room.inputPanel.viewHolder.getRoot().performClick();
        idle();
        assertFalse(room.toolPanel.isVisible() || room.inputPanel.isVisible());
        // The crown area opens it too; Back closes it with the mask.
        room.findViewById(R.id.id_fl_rank).performClick();
        idle();
        assertTrue(room.inputPanel.isVisible());
        room.onBackPressed();
        idle();
        assertFalse(room.toolPanel.isVisible() || room.inputPanel.isVisible());
    }

    /** The session's user sends this many of gift 1002 to the user in the room. */
    private void sendGift(User user, int count) throws Exception {
        // Only the id and nickname are set on the receiver.
        UserInfo to = new UserInfo();
        to.setUserId(user.userId);
        to.setNickName(user.nickName);
        // The arguments after the count are all zero.
        SignedInUser.<GiftSendRespBean>await(o -> GiftApi.sendVoiceGifts(roomId, 1, UserInfo.buildSelf(),
                new UserInfo[]{to}, 1002, count, 0, 0, 0, 0, o));
    }

    @Test
    public void aFriendIsInvitedFromTheInvitePageAndTheSharesSayWhatIsMissing() throws Exception {
        User owner = UserSession.getInstance().getUser();
        User friend = SignedInUser.signIn("13800000036");
        SignedInUser.use(owner);
        // Here the owner applies and the friend accepts, both through FriendApi.
        SignedInUser.await(o -> FriendApi.applyFriend(String.valueOf(friend.userId), 1, "", o));
        SignedInUser.use(friend);
        SignedInUser.await(o -> FriendApi.agreeFriendApply(String.valueOf(owner.userId), "", o));
        SignedInUser.use(owner);
        // The friend list, as the app loads it when the user signs in.
        FriendManager3.getInstance().loadFriendList();
        OwnRoom.runUntil(() -> FriendManager3.getInstance().isFriend(friend.userId));

        room.findViewById(R.id.ll_room_invite).performClick();
        idle();
        View page = room.findViewById(R.id.slice_room_invite);
        OwnRoom.runUntil(() -> Waits.shows(page, friend.nickName));
        // The invite button in the friend's row must turn into text_invited.
        clickText(page, room.getString(R.string.invite));
        OwnRoom.runUntil(() -> Waits.shows(page, room.getString(R.string.text_invited)));

        // Neither WeChat nor QQ is installed here: each share ends its wait and says why, in the
        // app's own words (the room has no picture for WeChat; QQ answers that it is absent).
        page.findViewById(R.id.ll_invite_weChat).performClick();
        // Each wait also needs the loading dialog gone, so a share that ends with the dialog still
        // showing fails.
        OwnRoom.runUntil(() -> "微信邀请失败".equals(ShadowToast.getTextOfLatestToast())
                && !LoadingDialog.getInstance(room).isShowing());
        // Storage permissions are granted for the QQ share only; the WeChat share above runs
        // without them.
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.ll_invite_qq).performClick();
        OwnRoom.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享发生异常")
                && !LoadingDialog.getInstance(room).isShowing());
    }

    @Test
    public void theFunctionMenuShowsTheServersBackgroundsAndTopics() throws Exception {
        // The backgrounds and topics come with the static resources the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("background");
        StaticResourceManager.getInstance().fetchResource("talk");
        // Both the background and the topics must be present before the screen is rebuilt.
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getRoomBackground() != null
                && !StaticResourceManager.getInstance().getTopics().isEmpty());
        reopen();
        room.findViewById(R.id.iv_func).performClick();
        idle();
        // The topic entry must bring the topic "聊聊最近听的歌" on screen.
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_func_topic);
        OwnRoom.runUntil(() -> Waits.shows(decor(), "聊聊最近听的歌"));

        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.room_bg);
        ActivityController<RoomBgSelectActivity> backgrounds = Robolectric.buildActivity(RoomBgSelectActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        RecyclerView tiles = backgrounds.get().findViewById(R.id.recycler_view);
        // Two server backgrounds are expected as tiles.
        assertEquals(2, tiles.getAdapter().getItemCount());
        // Tile 1 is the second, so the server must then hold "background/2.png".
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();
        backgrounds.get().findViewById(R.id.tv_confirm).performClick();
        // The background screen finishes after confirm; only then is the room read back.
        OwnRoom.runUntil(() -> backgrounds.get().isFinishing());
        RoomInfo info = SignedInUser.await(o -> RoomApi.getRoomInfo(roomId, 0, o));
        assertEquals("background/2.png", info.getRoomBackground());
        backgrounds.pause().stop().destroy();
    }

    @Test
    public void theFirstServerBackgroundCanBePickedOverTheOwnersOwnPicture() throws Exception {
        // The room shows a picture of the owner's own (the stand-in keeps no uploaded room
        // background, so the room's data says it): none of the server's tiles is ticked, and the
        // first one taps and confirms like any other.
        LantaRenManager.getInstance().getRoomInfo().setRoomBackground("room/own.png");
        StaticResourceManager.getInstance().fetchResource("background");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getRoomBackground() != null);
        ActivityController<RoomBgSelectActivity> backgrounds = Robolectric.buildActivity(RoomBgSelectActivity.class).setup();
        RecyclerView tiles = backgrounds.get().findViewById(R.id.recycler_view);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        View confirm = backgrounds.get().findViewById(R.id.tv_confirm);
        // Confirm must be enabled right after tapping tile 0, so a pick at index 0 counts as a
        // pick.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        OwnRoom.runUntil(() -> backgrounds.get().isFinishing());
        RoomInfo info = SignedInUser.await(o -> RoomApi.getRoomInfo(roomId, 0, o));
        // The first tile's picture is "background/1.png".
        assertEquals("background/1.png", info.getRoomBackground());
        backgrounds.pause().stop().destroy();
    }

    @Test
    public void theOwnersTopicOpensTheTopicCardInTheChatAndNextTakesHisNextPicks() throws Exception {
        StaticResourceManager.getInstance().fetchResource("talk");
        OwnRoom.runUntil(() -> !StaticResourceManager.getInstance().getTopics().isEmpty());
        reopen();
        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_func_topic);
        OwnRoom.runUntil(() -> Waits.shows(decor(), "聊聊最近听的歌"));
        // The room's first topic turns its topic card on, and the chat says so.
        clickText(decor(), "聊聊最近听的歌");
        OwnRoom.runUntil(() -> Waits.shows(decor(), room.getString(R.string.text_open_topic_card)));
        SignedInUser.settle(); // each pick answered before the next, as a person taps
        // His next two picks wait; the card's 下一个 makes each current in turn, for a guest too.
        User owner = UserSession.getInstance().getUser();
        // A guest joins while the picks are made, so the current topic can be read from his
        // session later.
        User guest = OwnRoom.joinAs("13800000047", roomId);
        clickText(decor(), "说说你的家乡");
        SignedInUser.settle();
        // Two picks follow with no settle between them, then one settle after both.
        clickText(decor(), "游戏");
        clickText(decor(), "真心话");
        SignedInUser.settle();
        // tv_topic_confirm confirms the picks; the loop then expects "说说你的家乡" and "真心话" in turn.
        room.findViewById(R.id.tv_topic_confirm).performClick();
        TextView title = room.findViewById(R.id.slice_room_topic_card).findViewById(R.id.tv_title);
        for (String topic : new String[]{"说说你的家乡", "真心话"}) {
            Thread.sleep(1100); // 下一个 takes one tap a second
            room.findViewById(R.id.ll_topic_next).performClick();
            OwnRoom.runUntil(() -> topic.contentEquals(title.getText()));
            SignedInUser.use(guest);
            // Read from the guest's session, the room's talk name must equal the card's title
            // after each tap.
            assertEquals(topic, SignedInUser.<RoomInfo>await(o -> RoomApi.getRoomInfo(roomId, 0, o)).getTalkName());
            SignedInUser.use(owner);
        }
    }

    @Test
    public void aDrawInTheRoomIsAnnouncedInTheChat() throws Exception {
        // Another user in the room draws a hundred at a time, paid in coins, till the dear prize
        // (跑车, worth more than a draw) comes: it reads with its worth, the cheap ones plainly.
        User other = OwnRoom.joinAs("13800000037", roomId);
        BackendStandIn.store().credit(other.userId, 100, 18000);
        User owner = UserSession.getInstance().getUser();
        SignedInUser.use(other);
        for (int i = 0; i < 10; i++) {
            UserLuckGoodsInfoBean won = SignedInUser.await(o -> RoomApi.drawLuckGoods(100, 0, roomId, 1, o));
            // Ten rounds at most, ending early once a prize named "跑车" comes.
            if (won.getLuckList().stream().anyMatch(p -> "跑车".equals(p.getName()))) break;
        }
        SignedInUser.use(owner);
        // The space after 了 in the second text keeps it from matching inside " 抽中了价值 ", so both
        // kinds of line must be present.
        OwnRoom.runUntil(() -> Waits.shows(decor(), " 抽中了价值 ") && Waits.shows(decor(), " 抽中了 "));
    }

    @Test
    public void theLastShareOfARedPacketIsAnnouncedAndTheGiftPanelShowsTheNewBalance() throws Exception {
        User owner = UserSession.getInstance().getUser();
        UserSession.getInstance().onLoginSuccess(owner); // what the login starts: balances, red packets
        BackendStandIn.store().setRedWaitMs(0);
        User sender = OwnRoom.joinAs("13800000038", roomId);
        // The sender is credited 520 before sending gift 1003.
        BackendStandIn.store().credit(sender.userId, 100, 520);
        SignedInUser.use(sender);
        UserInfo to = UserInfo.buildUser(owner);
        SignedInUser.<GiftSendRespBean>await(o -> GiftApi.sendVoiceGifts(roomId, 1, UserInfo.buildSelf(),
                new UserInfo[]{to}, 1003, 1, 0, 0, 0, 0, o));
        // Four of its five shares (104 coins each) are taken first: the sender's, then three others'.
        OwnRoom.runUntil(() -> RoomRedPacketManager.getInstance().getRedList().size() == 1);
        String redId = RoomRedPacketManager.getInstance().getRedList().get(0).redInfo.redId;
        // The sender opens first, in his own session, then each newly signed-in account opens one
        // share.
        SignedInUser.<Integer>await(o -> RoomApi.openRed(redId, o));
        for (String phone : new String[]{"13800000039", "13800000040", "13800000041"}) {
            SignedInUser.signIn(phone);
            SignedInUser.<Integer>await(o -> RoomApi.openRed(redId, o));
        }
        SignedInUser.use(owner);
        room.findViewById(R.id.iv_gift).performClick();
        idle();
        TextView balance = room.findViewById(R.id.tv_balance);
        // The owner's balance must read 0 before he opens the last share.
        OwnRoom.runUntil(() -> "0".equals(balance.getText().toString()));
        View packets = room.findViewById(R.id.slice_room_sky_readpackage_show);
        // The wait lasts until the packet slice holds a view with a click listener.
        OwnRoom.runUntil(() -> firstTappable(packets) != null);
        firstTappable(packets).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_open).performClick();
        // Opening the last share shows its 104 in the balance.
        OwnRoom.runUntil(() -> "104".equals(balance.getText().toString()));
        // The level rows of the gift come before it; the new messages tip takes the list down to it.
        OwnRoom.runUntil(() -> {
            // Taps the new-messages tip on each check, so the list moves down to the announcement.
            if (room.findViewById(R.id.ll_new_message_tip).isShown()) room.findViewById(R.id.ll_new_message_tip).performClick();
            return Waits.shows(decor(), String.format(room.getString(R.string.luck_max_get_gold), 104));
        });
    }

    @Test
    public void theRoomsEntriesOpenTheDrawWithItsPrizeHistoryAndTheEggMachine() throws Exception {
        // The room's activity entries come with the static resources the app loads at its start.
        StaticResourceManager.getInstance().fetchResource("entrance");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getActivityItem() != null);
        reopen();
        View entry = room.findViewById(R.id.iv_jump_lucy_button);
        // The entry's first tappable view opens the draw; the view at index 1 in the same parent
        // opens the egg machine at the end.
        firstTappable(entry).performClick();
        idle();
        ActivityController<RoomLuckDrawPannelActivity> draw = Robolectric.buildActivity(RoomLuckDrawPannelActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        // One draw paid in coins: the first tap after the wheel's prizes have loaded makes it.
        int me = UserSession.getInstance().getUser().userId;
        BackendStandIn.store().credit(me, 100, 1000);
        // The goods balances are loaded into GoodsDataManager, so the draw screen sees the coins
        // just credited.
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        // Taps the draw button on each check until the store's balance drops below the 1000
        // credited, so the first paid draw ends the loop.
        OwnRoom.runUntil(() -> {
            if (BackendStandIn.store().balanceOf(me, 100) < 1000) return true;
            draw.get().findViewById(R.id.tv_Luckdraw_free_buttom).performClick();
            return false;
        });
        // winningrecord opens the prize history, which must list "抽奖x1".
        draw.get().findViewById(R.id.ftv_id_winningrecord).performClick();
        ActivityController<RoomPrizeHistoryActivity> history = Robolectric.buildActivity(RoomPrizeHistoryActivity.class,
                shadowOf(draw.get()).getNextStartedActivity()).setup();
        OwnRoom.runUntil(() -> Waits.shows(history.get().getWindow().getDecorView(), "抽奖x1"));
        history.pause().stop().destroy();
        draw.pause().stop().destroy();

        // Back in the room, the second entry (to://luck_egg) opens the egg machine.
        controller.pause().resume();
        ((ViewGroup) firstTappable(entry).getParent()).getChildAt(1).performClick();
        idle();
        // The second entry's tap must start RollMachineActivity.
        assertEquals(RollMachineActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theDrawsRoomRankShowsEachRoomInItsOwnersPicture() throws Exception {
        // Two owners with head pictures of their own (this phone's red, the other's blue) draw in
        // their rooms, which have no pictures of their own.
        User me = UserSession.getInstance().getUser();
        User other = SignedInUser.signIn("13800000048");
        // createRoom answers with a map; its roomId is read as a Number, so an Integer or a Long
        // both work.
        int there = ((Number) ((java.util.Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("福地房", 4, "", o))).get("roomId")).intValue();
        SignedInUser.await(o -> RoomApi.joinRoom(there, 0, "", "", UserInfo.buildSelf(), null, o));
        // The other owner goes first and this phone's owner last, so the session ends as this
        // phone's owner.
        for (User owner : new User[]{other, me}) {
            SignedInUser.use(owner);
            // RED for this phone's owner, BLUE for the other.
            headPicture(owner == me ? Color.RED : Color.BLUE);
            BackendStandIn.store().credit(owner.userId, 100, 20);
            int in = owner == me ? roomId : there;
            SignedInUser.<UserLuckGoodsInfoBean>await(o -> RoomApi.drawLuckGoods(1, 0, in, 1, o));
        }
        // The draw, from the room's entry, opens the rank's dialog; once its ranks show, the user
        // turns to its room tab (福地).
        StaticResourceManager.getInstance().fetchResource("entrance");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getActivityItem() != null);
        reopen();
        firstTappable(room.findViewById(R.id.iv_jump_lucy_button)).performClick();
        idle();
        ActivityController<RoomLuckDrawPannelActivity> draw = Robolectric.buildActivity(RoomLuckDrawPannelActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        draw.get().findViewById(R.id.ftv_id_blessedland).performClick();
        idle();
        LuckRankDialog ranks = (LuckRankDialog) ShadowDialog.getLatestDialog();
        RecyclerView users = ((EasyRecyclerAndHolderView) ranks.binding.viewPager.findViewWithTag(0)).getRecyclerView();
        // Tab 0 must show both users before the tab is switched.
        OwnRoom.runUntil(() -> users.getChildCount() == 2);
        // The tab's own view takes the tap (it has no click listener).
        ((ViewGroup) ranks.binding.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        // Each room's row, and the header of the room this phone is in, show its owner's picture.
        RecyclerView rows = ((EasyRecyclerAndHolderView) ranks.binding.viewPager.findViewWithTag(1)).getRecyclerView();
        OwnRoom.runUntil(() -> {
            idle();
            // The header, for the room this phone is in, must draw RED before the rows are
            // checked.
            if (rows.getChildCount() != 2 || !drawsColour(ranks.binding.ivStationMessage, Color.RED)) return false;
            for (int i = 0; i < 2; i++) {
                View row = rows.getChildAt(i);
                String name = ((TextView) row.findViewById(R.id.id_tv_name)).getText().toString();
                // The row named "福地房" is the other's room and must draw BLUE; every other row must
                // draw RED.
                if (!drawsColour(row.findViewById(R.id.id_iv_head), "福地房".equals(name) ? Color.BLUE : Color.RED)) return false;
            }
            return true;
        });
        // A screenshot of the whole dialog, drawn to a bitmap and written as PNG.
        Bitmap shown = Bitmap.createBitmap(ranks.getWindow().getDecorView().getWidth(), ranks.getWindow().getDecorView().getHeight(),
                Bitmap.Config.ARGB_8888);
        ranks.getWindow().getDecorView().draw(new Canvas(shown));
        try (FileOutputStream out = new FileOutputStream(new File("target/screens/luck-room-rank.png"))) {
            shown.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        draw.pause().stop().destroy();
    }

    /** The session's user sends a head picture of one colour, as his profile's editor does. */
    private static void headPicture(int colour) throws Exception {
        // A 64 by 64 bitmap of one colour is written to a temp PNG.
        File file = File.createTempFile("head", ".png");
        Bitmap plain = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        plain.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            plain.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uploaded as user_pic with index 1 under the current session, waiting for the answer with
        // blockingFirst.
        HttpManager.getInstance().getApiService().uploadFileString(ConfigCache.getParam("user_pic_upload"), new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("user_pic", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .addFormDataPart("user_pic_index", "1").build()).blockingFirst();
    }

    /** Whether the view, drawn alone, has this colour in its middle. */
    private static boolean drawsColour(View view, int colour) {
        // A view that is hidden or not laid out yet returns false, so a wait goes on instead of
        // drawing an empty bitmap.
        if (view == null || !view.isShown() || view.getWidth() == 0) return false;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        // Only the centre pixel is compared, and exactly, so a tint or scaling that changes the
        // centre fails the match.
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2) == colour;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theBlessingBagShowsItsEntriesInTheirPicturesAndItsPageOpensInTheWebDialog() throws Exception {
        StaticResourceManager.getInstance().fetchResource("entrance");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getActivityItem() != null);
        reopen();
        int none = room.getDrawable(R.mipmap.ic_default_main).getIntrinsicWidth();
        View bag = room.findViewById(R.id.aw_activity);
        List<View> pictures = new ArrayList<>();
        OwnRoom.runUntil(() -> {
            pictures.clear();
            // nice_icon views are containers; the image checked is each one's first child.
            collect(bag, R.id.nice_icon, pictures);
            // Exactly two entries are needed, each with a picture that is not the default.
            return bag.isShown() && pictures.size() == 2 && pictures.stream().allMatch(p -> {
                Drawable d = ((ImageView) ((ViewGroup) p).getChildAt(0)).getDrawable();
                return d != null && d.getIntrinsicWidth() != none;
            });
        });
        StartDriver.savePicture(room, new File("target/screens/room-blessing-bag.png"));
        // The first (周星福袋) opens the week star's page in the web dialog.
        ((View) pictures.get(0).getParent()).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WebDialog && ShadowDialog.getLatestDialog().isShowing());
        String loaded = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The loaded page must start with the base URL followed by "api/week_star?".
        assertTrue(loaded, loaded.startsWith(BackendStandIn.baseUrl() + "api/week_star?"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theGiftPanelsActivitiesShowInTheirPicturesAndOpenTheirLinks() throws Exception {
        StaticResourceManager.getInstance().fetchResource("entrance");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getActivityItem() != null);
        reopen();
        room.findViewById(R.id.iv_gift).performClick();
        idle();
        OwnRoom.runUntil(() -> room.findViewById(R.id.iv_wonderful_activities).isShown());
        room.findViewById(R.id.iv_wonderful_activities).performClick();
        idle();
        Dialog activities = ShadowDialog.getLatestDialog();
        assertTrue(activities instanceof WonderfulActivitiesDialog && activities.isShowing());
        View sheet = activities.getWindow().getDecorView();
        List<View> pictures = new ArrayList<>();
        OwnRoom.runUntil(() -> {
            pictures.clear();
            collect(sheet, R.id.iv_pic, pictures);
            return pictures.size() == 2 && pictures.stream().allMatch(p -> {
                Drawable d = ((ImageView) p).getDrawable();
                // A picture more than twice as wide as tall is taken as the loaded banner.
                return d != null && d.getIntrinsicWidth() > 2 * d.getIntrinsicHeight();
            });
        });
        Bitmap picture = Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888);
        sheet.draw(new Canvas(picture));
        // mkdirs creates target/screens before the stream opens.
        new File("target/screens").mkdirs();
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screens/room-wonderful-activities.png"));
        // The first (周星榜) opens the week star's page.
        ((View) pictures.get(0).getParent()).performClick();
        idle();
        Intent page = shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The DATA_URL extra must be the full week-star page.
        assertEquals(BackendStandIn.baseUrl() + "api/week_star_full", page.getStringExtra("DATA_URL"));
        // Opened again, the second (幸运抽奖, luck://3) opens the draw panel from the sheet's context.
        room.findViewById(R.id.iv_wonderful_activities).performClick();
        idle();
        pictures.clear();
        // The sheet is a new dialog this time, so its pictures are collected again from it.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_pic, pictures);
        ((View) pictures.get(1).getParent()).performClick();
        idle();
        Intent luck = shadowOf(room).getNextStartedActivity();
        assertEquals(RoomLuckDrawPannelActivity.class.getName(), luck.getComponent().getClassName());
        ActivityController<RoomLuckDrawPannelActivity> draw = Robolectric.buildActivity(RoomLuckDrawPannelActivity.class, luck).setup();
        WheelSurfView wheel = draw.get().findViewById(R.id.wheelSurfView);
        // The wheel's position mapping stays null until its prizes load; three seconds of looper
        // time then let it settle before the screenshot.
        OwnRoom.runUntil(() -> wheel.getDrawPositionmapping() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StartDriver.savePicture(draw.get(), new File("target/screens/room-wonderful-luck-draw.png"));
        draw.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void enteringShowsTheTurntablesPrizesOnceAndATapOpensTheDraw() throws Exception {
        // Entering, the app fetches the turntable's prizes (turntable_room_context); the list tells
        // of them once, each with its picture.
        int none = room.getDrawable(R.mipmap.ic_default_main).getIntrinsicWidth();
        List<View> pics = new ArrayList<>();
        OwnRoom.runUntil(() -> {
            pics.clear();
            collect(decor(), R.id.iv_gift_icon, pics);
            return Waits.shows(decor(), "跑车") && pics.stream().allMatch(p -> ((ImageView) p).getDrawable() != null
                    && ((ImageView) p).getDrawable().getIntrinsicWidth() != none);
        });
        StartDriver.savePicture(room, new File("target/screens/room-prize-message.png"));
        // Message type 45 must appear exactly once, however many times the prizes load.
        assertEquals(1, RoomMessageManager.getInstance().getMessages().stream().filter(m -> m.getMessageType() == 45).count());
        clickText(decor(), "跑车");
        assertEquals(RoomLuckDrawPannelActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOwnRoomEnteredAgainShowsNoEmptyEntranceChip() throws Exception {
        // The own entrance is queued once per room load, on the first entry.
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().isLoading());
        reopen();
        // The entrance chip ll_text_container must stay hidden on the rebuilt screen.
        assertFalse(room.findViewById(R.id.ll_text_container).isShown());
    }

    @Test
    public void aSongOfThePhoneIsAddedToThePlayList() throws Exception {
        // PhoneSongs, registered under MediaStore.AUTHORITY, answers the screen's media queries.
        Robolectric.setupContentProvider(PhoneSongs.class, MediaStore.AUTHORITY);
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        room.findViewById(R.id.iv_func).performClick();
        idle();
        clickEntry(room.redPacketPanel.viewHolder.recyclerView, R.string.text_bg_music);
        room.tipPanelExtra.viewHolder.ivAdd.performClick();
        ActivityController<LocalMusicActivity> local = Robolectric.buildActivity(LocalMusicActivity.class,
                shadowOf(room).getNextStartedActivity()).setup();
        RecyclerView list = local.get().findViewById(R.id.recycler_view);
        // One row, from PhoneSongs' single song.
        OwnRoom.runUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_add_music).performClick();
        OwnRoom.runUntil(() -> Waits.shows(list, room.getString(R.string.text_added)));
        // The added song takes the file's display name, "晴天.mp3", as its name.
        assertEquals("晴天.mp3", RoomMusicManager.getInstance().getPlaylist().getSongs().get(0).getName());
        local.pause().stop().destroy();
    }

    /** The phone's media store, holding one song. */
    public static class PhoneSongs extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Columns are mime type, display name, artist, file path and size; every query gets
            // this same single row whatever its arguments.
            MatrixCursor songs = new MatrixCursor(new String[]{MediaStore.Audio.AudioColumns.MIME_TYPE,
                    MediaStore.Audio.AudioColumns.DISPLAY_NAME, MediaStore.Audio.AudioColumns.ARTIST,
                    MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.SIZE});
            songs.addRow(new Object[]{"audio/mpeg", "晴天.mp3", "歌手", "/sdcard/Music/晴天.mp3", 4_000_000L});
            return songs;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the write methods change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Opens the room menu and taps the entry with this title. */
    private void clickMenuEntry(int title) {
        room.findViewById(R.id.id_iv_more).performClick();
        idle();
        // The entries are looked up in the menu's recycler view, held by giftPanel.
        clickEntry(room.giftPanel.viewHolder.recyclerView, title);
    }

    private void clickEntry(RecyclerView list, int title) {
        String text = room.getString(title);
        // Only current children are searched, so an entry scrolled out of view is not found and
        // ends in the AssertionError.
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

    /** Opens the room screen again, as the owner does coming back to it. */
    private void reopen() {
        // Destroying before rebuilding keeps a single screen alive; views taken from the old one
        // must be fetched again.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        idle();
    }

    /** The first view under this one that takes taps. */
    private static View firstTappable(View v) {
        // Depth-first, parent before children: a view with its own listener wins over anything
        // inside it.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstTappable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The users the server has in the room. */
    private List<Integer> members() {
        List<Integer> ids = new ArrayList<>();
        UserInfoPageRespBean page;
        try {
            // A checked exception is rethrown as AssertionError, so members declares no throws
            // clause and its callers need none.
            page = SignedInUser.await(o -> RoomApi.getUserListPage(roomId, 1, 0, 20, o));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (UserInfoRespBean member : page.getList()) ids.add(member.getUserId());
        return ids;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates, taken from getLocationInWindow, plus the view's size.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private View decor() {
        return room.getWindow().getDecorView();
    }

    /** Taps the shown view with this text, or the nearest one holding it that takes taps. */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Climbs from each match to the nearest ancestor that is shown and has a listener; the
            // first match that has one is tapped.
            for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                if (t.isShown() && t.hasOnClickListeners()) {
                    t.performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap shows " + text);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The first view with text under this one. */
    private static View firstText(View v) {
        // An empty TextView is skipped, so the result is the first in depth-first order that has
        // text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks due now on the main looper without moving its clock, so delayed posts
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
