package com.telvavan.yindui.lantaren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.bean.LevelItemBean;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.view.CarPlayView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libpag.PAGView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import app.api.GoodsApi;
import app.download2.StaticResourceManager;
import app.api.RoomApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.level.LevelManager;
import app.level.LevelUtil;
import app.manager.ContractManager;
import app.manager.GoodsLoad;
import app.manager.GoodsManager;
import app.manager.GoodsPicture;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.manager.RoomMusicManager;
import app.manager.RoomRedPacketManager;
import app.manager.RoomTagManager;
import app.manager.RoomUserCache;
import app.presenter2.SignedInUser;
import app.ui.binding.RoomSettingBinding;
import app.ui.binding.RoomTopicCardBinding;
import app.util3.JsonUtils;
import app.util3.StoragePaths;
import app.util3.UriUtils;
import backend.BackendStandIn;
import data.DatabaseManager;
import java.io.FileOutputStream;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What the owner does in his room reaches a guest in it through the room's IM messages: an admin
 * set, a chat ban, a new name, notice and background, a song playing, a topic switched, a seat
 * renamed; so do a system admin's resets. A chat-banned guest's line is refused until the unban.
 * A contract holder's chat line shows his contract's mark, and each line the sender's wealth and
 * charm badges. A car's wearer entering drives in his car, and his row among the online users
 * shows its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RoomGuestSeesTest {

    private ActivityController<RoomActivity> controller;
    private RoomActivity room;
    private int roomId;
    private User owner;
    private User guest;

    @After
    public void leave() {
        if (controller != null) controller.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void theGuestSeesHimselfMadeAdminAndBannedAndTheRoomRenamed() throws Exception {
        guestHere("13800000461", "13800000462");
        String me = RoomApi.userInfoJson(UserInfo.buildUser(guest));
        asOwner(api -> api.addAdmin(ConfigCache.getParam("voice_admin_add"), roomId, 4, guest.userId, me));
        OwnRoom.runUntil(() -> "你被设置为房间管理员了".equals(ShadowToast.getTextOfLatestToast()));
        asOwner(api -> api.muteRoomUser(ConfigCache.getParam("voice_message_ban"), roomId, 4, guest.userId, 10, me));
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomInfo().getMessageBanTime() > System.currentTimeMillis());
        OwnRoom.runUntil(() -> shows(guest.nickName + " 已被公屏禁言"));
        asOwner(api -> api.uploadFileNoResp(ConfigCache.getParam("voice_admin_update"), new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("room_id", String.valueOf(roomId))
                .addFormDataPart("room_attr", "{\"1\":\"深夜电台\",\"55\":\"今晚只聊老歌\",\"108\":\"1\"}")
                .addFormDataPart("message_extern", RoomApi.userInfoJson(UserInfo.buildUser(owner))).build()));
        OwnRoom.runUntil(() -> "深夜电台".contentEquals(room.chatPanel.viewHolder.tvRoomName.getText()) && shows("今晚只聊老歌"));
        assertEquals(1, LantaRenManager.getInstance().getRoomInfo().getRoomReverberationStatus());
        asOwner(api -> api.setRoomBackground(ConfigCache.getParam("voice_background_choice"), roomId, "2", 4));
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomInfo().getRoomBackground().endsWith("2.png"));
        // A password locks the room: the guest (an admin now) reads it in the chat and stays.
        asOwner(api -> api.uploadFileNoResp(ConfigCache.getParam("voice_admin_update"), new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("room_id", String.valueOf(roomId))
                .addFormDataPart("room_attr", "{\"54\":\"1234\"}")
                .addFormDataPart("message_extern", RoomApi.userInfoJson(UserInfo.buildUser(owner))).build()));
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomInfo().getPasswordState() == 1
                && shows(room.getString(R.string.text_lock_room)));
        picture("admin-ban-name-lock");
    }

    @Test
    public void theGuestSeesTheSongTheTopicAndASeatsName() throws Exception {
        guestHere("13800000463", "13800000464");
        String extern = RoomApi.userInfoJson(UserInfo.buildUser(owner));
        // As the owner's app plays a song: music_id 0, the song in the extern.
        asOwner(api -> api.playMusic(ConfigCache.getParam("voice_music"), roomId, 4, 0,
                "{\"music_id\":7,\"song_name\":\"晴天\",\"singer\":\"周杰伦\"}"));
        OwnRoom.runUntil(() -> RoomMusicManager.getInstance().getCurrentSong() != null
                && "晴天".equals(RoomMusicManager.getInstance().getCurrentSong().getName()));
        asOwner(api -> api.uploadFileNoResp(ConfigCache.getParam("voice_admin_update"), new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("room_id", String.valueOf(roomId))
                .addFormDataPart("room_attr", "{\"62\":\"true\"}").addFormDataPart("message_extern", extern).build()));
        asOwner(api -> api.replyTalk(ConfigCache.getParam("voice_talk_select"), roomId, 4, 1, extern));
        OwnRoom.runUntil(() -> "聊聊最近听的歌".equals(LantaRenManager.getInstance().getRoomInfo().getTalkName()));
        int seat = LantaRenManager.getInstance().getMics().get(1).getMicId();
        asOwner(api -> api.setMicName(ConfigCache.getParam("voice_microphone_name"), roomId, "4", seat, "麦霸", extern));
        OwnRoom.runUntil(() -> "麦霸".equals(LantaRenManager.getInstance().getMics().get(1).getMicCustomName()) && shows("麦霸"));
        picture("song-topic-seat");
        // A guest who enters while it plays sees the music chip, with the song.
        controller.pause().stop().destroy();
        LantaRenManager.getInstance().leaveRoom();
        guestEnters("13800000522");
        OwnRoom.runUntil(() -> room.findViewById(R.id.ll_music_player).isShown()
                && RoomMusicManager.getInstance().getCurrentSong() != null
                && "晴天".equals(RoomMusicManager.getInstance().getCurrentSong().getName()));
        picture("song-later");
    }

    @Test
    public void theGuestSeesAFollowAHandPaintedGiftAndTheLevelsItRaised() throws Exception {
        guestHere("13800000465", "13800000466");
        User fan = OwnRoom.joinAs("13800000467", roomId);
        as(fan, api -> api.repairMicStatus(ConfigCache.getParam("voice_follow"), roomId, 4,
                RoomApi.userInfoJson(UserInfo.buildUser(fan))));
        OwnRoom.runUntil(() -> shows(fan.nickName + "关注了房间"));
        // The owner paints ten gifts of 10 coins for the guest: his wealth and the guest's charm
        // reach level 1.
        BackendStandIn.store().credit(owner.userId, 100, 100);
        asOwner(api -> api.sendGiftMulti(ConfigCache.getParam("hand_painted_gifts"), roomId, 4, String.valueOf(guest.userId),
                0, 0, "[{\"giftId\":1002,\"giftNum\":10,\"isPack\":1,\"locationArray\":\"10_10,40_40\"}]",
                RoomApi.usersToJson(new UserInfo[]{UserInfo.buildUser(owner), UserInfo.buildUser(guest)})));
        OwnRoom.runUntil(() -> shows(owner.nickName + " 财富等级提升到 1级") && shows(guest.nickName + " 魅力等级提升到 1级"));
        assertTrue(shows(room.getString(R.string.gold_d, 100)));
        picture("follow-painted-level");
    }

    @Test
    public void theGuestSeesAContractHoldersMarkAndTheLevelsBesideTheirNames() throws Exception {
        guestHere("13800000472", "13800000473");
        // The phone's storage has room for the downloads.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        User partner = OwnRoom.joinAs("13800000474", roomId);
        // The goods with the contract gifts' art, the contract gift of each type (global) and the
        // level tables with their badges, as the app loads them at its start.
        for (String group : new String[]{"goods", "global", "level"}) StaticResourceManager.getInstance().fetchResource(group);
        OwnRoom.runUntil(() -> new File(StoragePaths.getGoodsDir(), "contract_6001/mic_icon.png").exists()
                && new File(StoragePaths.getLevelDir(), "charm_2/grade_charm_icon_2.png").exists()
                && new File(StoragePaths.getLevelDir(), "wealth_2/grade_wealth_icon_2.png").exists()
                && new File(StoragePaths.getLevelDir(), "charm_0/grade_charm_icon_0.png").exists()
                && new File(StoragePaths.getLevelDir(), "wealth_0/grade_wealth_icon_0.png").exists());
        OwnRoom.runUntil(RoomGuestSeesTest::allLevelArtLoaded);
        GoodsLoad.until(() -> ContractManager.getInstance().getContractInfo(1) != null);
        // The owner paints twenty gifts of 10 coins for his partner: his wealth and her charm reach
        // level 2.
        BackendStandIn.store().credit(owner.userId, 100, 200);
        asOwner(api -> api.sendGiftMulti(ConfigCache.getParam("hand_painted_gifts"), roomId, 4, String.valueOf(partner.userId),
                0, 0, "[{\"giftId\":1002,\"giftNum\":20,\"isPack\":1,\"locationArray\":\"10_10,40_40\"}]",
                RoomApi.usersToJson(new UserInfo[]{UserInfo.buildUser(owner), UserInfo.buildUser(partner)})));
        // The two hold a CP contract; each one's line in the chat carries it with his levels, as
        // his phone sends it.
        for (User[] pair : new User[][]{{owner, partner}, {partner, owner}}) {
            UserInfo me = UserInfo.buildUserDetail(SignedInUser.await(o -> UserApi.getCachedUserCard(String.valueOf(pair[0].userId), o)));
            RoomContractInfo contract = new RoomContractInfo();
            contract.setContractType(1);
            contract.setUserInfo(me);
            contract.setToUser(UserInfo.buildUser(pair[1]));
            MultipartBody line = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("room_id", String.valueOf(roomId)).addFormDataPart("room_type", "4")
                    .addFormDataPart("user_id", "0").addFormDataPart("content", "我们结成CP啦 " + pair[0].nickName)
                    .addFormDataPart("message_type", "1")
                    .addFormDataPart("message_extern", me.toAtExtraJson(null, contract).toString()).build();
            as(pair[0], api -> api.uploadImage(ConfigCache.getParam("voice_message"), line));
        }
        // The new messages tip (the level rows come first) takes the chat down to them.
        OwnRoom.runUntil(() -> {
            View tip = room.findViewById(R.id.ll_new_message_tip);
            if (tip.isShown()) tip.performClick();
            return shows("我们结成CP啦 " + owner.nickName) && shows("我们结成CP啦 " + partner.nickName);
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Beside each name: the contract's mark, and the badges of the levels (the owner's wealth 2
        // and charm 0, the partner's wealth 0 and charm 2).
        for (User u : new User[]{owner, partner}) {
            View line = shown("我们结成CP啦 " + u.nickName);
            while (line.findViewById(R.id.id_iv_contract) == null) line = (View) line.getParent();
            assertTrue(line.findViewById(R.id.id_iv_contract).isShown());
            TextView wealth = line.findViewById(R.id.tv_wealth_level_name);
            TextView charm = line.findViewById(R.id.tv_charm_level_name);
            assertTrue(wealth.isShown() && charm.isShown());
            assertEquals(u == owner ? "2 0" : "0 2", wealth.getText() + " " + charm.getText());
        }
        picture("contract-levels");
    }

    @Test
    public void theGuestSeesANoblesEntryTrackWithHisNameAndLevels() throws Exception {
        guestHere("13800000477", "13800000478");
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        // The level tables with their art, as the app loads them at its start.
        StaticResourceManager.getInstance().fetchResource("level");
        OwnRoom.runUntil(RoomGuestSeesTest::allLevelArtLoaded);
        OwnRoom.runUntil(() -> !LevelManager.getInstance().getNobleLevel(1).getJoinRoomTrackPag().isEmpty());
        // A noble of level 1, in no room, sends twenty gifts of 10 coins to a friend and gets ten
        // from him: his wealth reaches level 2 and his charm level 1.
        User noble = SignedInUser.signIn("13800000479");
        User friend = SignedInUser.signIn("13800000480");
        BackendStandIn.store().setNobleLevel(noble.userId, 1);
        BackendStandIn.store().credit(noble.userId, 100, 200);
        BackendStandIn.store().credit(friend.userId, 100, 100);
        as(noble, api -> api.giftBatches(ConfigCache.getParam("voice_gifts"), 0, 4, String.valueOf(friend.userId),
                1002, 20, 0, 1, 0, 0, RoomApi.userInfoJson(UserInfo.buildUser(noble))));
        as(friend, api -> api.giftBatches(ConfigCache.getParam("voice_gifts"), 0, 4, String.valueOf(noble.userId),
                1002, 10, 0, 1, 0, 0, RoomApi.userInfoJson(UserInfo.buildUser(friend))));
        // He enters the room as his phone does, with his levels.
        SignedInUser.use(noble);
        UserInfo him = UserInfo.buildUser(noble);
        him.setLevelList(SignedInUser.await(o -> UserRequests.fetchUserLevels(String.valueOf(noble.userId), o)));
        SignedInUser.use(guest);
        // Frames come as the clock runs, not all at once while the track's words fade in and out.
        ShadowChoreographer.setPaused(true);
        as(noble, api -> api.joinRoom(ConfigCache.getParam("voice_join"), roomId, 0, "", "", RoomApi.userInfoJson(him)));
        // The guest's entry track shows his name with the badges of his wealth 2 and charm 1.
        View track = room.findViewById(R.id.rl_track_container);
        OwnRoom.runUntil(track::isShown);
        TextView name = track.findViewById(R.id.tv_nick_name_custom);
        assertTrue(name.isShown());
        assertEquals(noble.nickName, name.getText().toString());
        TextView wealth = track.findViewById(R.id.tv_wealth_level_name);
        TextView charm = track.findViewById(R.id.tv_charm_level_name);
        assertTrue(wealth.isShown() && charm.isShown());
        assertEquals("2 1", wealth.getText() + " " + charm.getText());
        // Drawn with the badges' pictures loaded, as a second into the track, its words faded in
        // (from half a second to 0.8 s).
        OwnRoom.runUntil(() -> ((ImageView) track.findViewById(R.id.iv_wealth_nameplate)).getDrawable() != null
                && ((ImageView) track.findViewById(R.id.iv_charm_nameplate)).getDrawable() != null && !track.isLayoutRequested());
        View words = track.findViewById(R.id.ll_text_container);
        words.getAnimation().setStartTime(words.getDrawingTime() - 1000);
        picture("noble-entry");
    }

    @Test
    public void theGuestSeesACarWearersCarDriveInAndBesideHimAmongTheOnlineUsers() throws Exception {
        guestHere("13800000740", "13800000741");
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        // The goods table, as the app loads it at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsByTypeAndId(12, 2401) != null);
        // A user given a car (a grant outside the app's calls) wears it from his package.
        User driver = SignedInUser.signIn("13800000742");
        BackendStandIn.store().grant(driver.userId, 2401, 1);
        Map<?, ?> car = (Map<?, ?>) ((List<?>) SignedInUser.<HashMap>await(o -> GoodsApi.getGoodsTypes("12", 0, false, o)).get("12")).get(0);
        SignedInUser.await(o -> GoodsApi.queryGoodsState(((Number) car.get("userGoodsId")).intValue(), 1, o));
        // He enters the room as his phone does, with his account as the server answers it.
        User him = JsonUtils.fromJson(JsonUtils.toJson(SignedInUser.await(UserRequests::fetchSelfUser)), User.class);
        SignedInUser.use(guest);
        CarPlayView carView = room.findViewById(R.id.car_play_view);
        boolean[] drove = {false};
        ((PAGView) carView.getChildAt(0)).addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
                drove[0] = carView.isShown();
                try {
                    picture("car-entry");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onAnimationEnd(PAGView view) {
            }

            @Override
            public void onAnimationCancel(PAGView view) {
            }

            @Override
            public void onAnimationRepeat(PAGView view) {
            }
        });
        as(driver, api -> api.joinRoom(ConfigCache.getParam("voice_join"), roomId, 0, "", "", RoomApi.userInfoJson(UserInfo.buildUser(him))));
        OwnRoom.runUntil(() -> drove[0]);
        // The room's online users show his car's picture beside him, and only him.
        room.findViewById(R.id.ll_online_container).performClick();
        OwnRoom.runUntil(() -> {
            List<View> cars = new ArrayList<>();
            collect(room.getWindow().getDecorView(), R.id.iv_car_icon, cars);
            cars.removeIf(v -> !v.isShown());
            if (cars.size() != 1 || !GoodsPicture.shows(cars.get(0), 2401)) return false;
            ArrayList<View> name = new ArrayList<>();
            ((View) cars.get(0).getParent()).findViewsWithText(name, driver.nickName, View.FIND_VIEWS_WITH_TEXT);
            return !name.isEmpty();
        });
        picture("car-online-users");
    }

    @Test
    public void aNoblesCardShowsHisLevelsArtAndNickColour() throws Exception {
        ownersRoom("13800000523");
        // A noble of level 2 enters and takes seat 1 before this phone's user comes.
        User noble = SignedInUser.signIn("13800000524");
        BackendStandIn.store().setNobleLevel(noble.userId, 2);
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        HttpManager.getInstance().getApiService().takeMicUp(ConfigCache.getParam("voice_microphone_up_with_gift"),
                roomId, 4, 1, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        guestEnters("13800000525");
        // The level tables with their art, as the app loads them at its start.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
        StaticResourceManager.getInstance().fetchResource("level");
        OwnRoom.runUntil(RoomGuestSeesTest::allLevelArtLoaded);
        // A tap on his seat opens his card: his level's background, top and border, and his name
        // in his level's nick colour.
        List<View> seats = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.iv_pic, seats);
        OwnRoom.runUntil(() -> seats.get(1).isShown());
        seats.get(1).performClick();
        View card = room.webPanel.viewHolder.getRoot();
        OwnRoom.runUntil(() -> card.findViewById(R.id.iv_stroke).isShown()
                && drawsColour(card.findViewById(R.id.iv_bg), levelArtColour("noble_2/user_card_bg.png"))
                && drawsColour(card.findViewById(R.id.top_img), levelArtColour("noble_2/user_card_top.png")));
        String colours = new String(java.nio.file.Files.readAllBytes(new File(StoragePaths.getLevelDir(), "noble_2/color.txt").toPath()),
                java.nio.charset.StandardCharsets.UTF_8);
        TextView name = card.findViewById(R.id.user_name_view).findViewById(R.id.tv_nick_name_custom);
        assertEquals(noble.nickName, name.getText().toString());
        assertEquals(Color.parseColor(new JSONObject(colours).getString("nick_color")), name.getCurrentTextColor());
        picture("noble-card");
    }

    @Test
    public void theRoomsHeatCountsThoseInItAndTheGiftsSentThere() throws Exception {
        guestHere("13800000526", "13800000527");
        // Ten for each one in the room as the guest read it entering: the owner.
        OwnRoom.runUntil(() -> "10".contentEquals(((TextView) room.findViewById(R.id.id_tv_popularity)).getText()));
        picture("heat");
        // A fan comes in and the owner sends the guest ten gifts of 10 coins; a guest who enters
        // then (the first one gone) reads the owner and the fan, and the 100 coins.
        OwnRoom.joinAs("13800000528", roomId);
        BackendStandIn.store().credit(owner.userId, 100, 100);
        asOwner(api -> api.giftBatches(ConfigCache.getParam("voice_gifts"), roomId, 4, String.valueOf(guest.userId),
                1002, 10, 0, 1, 0, 0, RoomApi.userInfoJson(UserInfo.buildUser(owner))));
        controller.pause().stop().destroy();
        LantaRenManager.getInstance().leaveRoom();
        guestEnters("13800000529");
        OwnRoom.runUntil(() -> "120".contentEquals(((TextView) room.findViewById(R.id.id_tv_popularity)).getText()));
        picture("heat-later");
    }

    @Test
    public void theOwnersSeatPictureShowsOnTheSeatsOnceItsReviewPasses() throws Exception {
        guestHere("13800000530", "13800000532");
        List<View> pics = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.id_iv_mic_defaultPic, pics);
        // The owner's phone sends a picture for every seat (index 0): it waits for review.
        File file = new File(room.getCacheDir(), "seat.png");
        Bitmap blue = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        asOwner(api -> api.uploadAlbumImage(ConfigCache.getParam("voice_microphone_pic"), new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("microphone_pic", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .addFormDataPart("room_id", String.valueOf(roomId)).addFormDataPart("room_type", "4")
                .addFormDataPart("microphone_index", "0").addFormDataPart("message_extern", RoomApi.userInfoJson(UserInfo.buildUser(owner))).build()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pics.stream().noneMatch(View::isShown));
        // The review passes it: the seats show it at once, and to a guest who enters later.
        BackendStandIn.store().passPictures(owner.userId);
        OwnRoom.runUntil(() -> pics.stream().filter(p -> drawsColour(p, Color.BLUE)).count() == 10);
        picture("seat-pictures");
        controller.pause().stop().destroy();
        LantaRenManager.getInstance().leaveRoom();
        guestEnters("13800000533");
        List<View> later = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.id_iv_mic_defaultPic, later);
        OwnRoom.runUntil(() -> later.stream().filter(p -> drawsColour(p, Color.BLUE)).count() == 10);
        picture("seat-pictures-later");
    }

    /** Whether the view, drawn alone, has this colour in its middle (each part within 8 of it). */
    private static boolean drawsColour(View view, int colour) {
        if (view == null || !view.isShown() || view.getWidth() == 0) return false;
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int p = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        return Math.abs(Color.red(p) - Color.red(colour)) <= 8 && Math.abs(Color.green(p) - Color.green(colour)) <= 8
                && Math.abs(Color.blue(p) - Color.blue(colour)) <= 8;
    }

    /** The colour of a level's plain picture, as unpacked in the level folder. */
    private static int levelArtColour(String file) {
        return BitmapFactory.decodeFile(new File(StoragePaths.getLevelDir(), file).getPath()).getPixel(0, 0);
    }

    @Test
    public void aGuestElsewhereEntersThroughTheRedPacketBannerAndSeesItEmptied() throws Exception {
        guestHere("13800000468", "13800000469");
        RoomRedPacketManager.getInstance().registerEvents(); // as the login does
        BackendStandIn.store().setRedWaitMs(0);
        // Another owner, in a room of his own, sends the red packet gift there.
        User other = SignedInUser.signIn("13800000470");
        int there = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("红包房", 4, "", o))).get("roomId")).intValue();
        SignedInUser.await(o -> RoomApi.joinRoom(there, 0, "", "", UserInfo.buildSelf(), null, o));
        SignedInUser.use(guest);
        BackendStandIn.store().credit(other.userId, 100, 520);
        as(other, api -> api.giftBatches(ConfigCache.getParam("voice_gifts"), there, 4, String.valueOf(other.userId),
                1003, 1, 0, 1, 0, 0, RoomApi.userInfoJson(UserInfo.buildUser(other))));
        OwnRoom.runUntil(() -> shows(other.nickName));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        picture("red-banner");
        View banner = shown(other.nickName);
        while (!banner.hasOnClickListeners()) banner = (View) banner.getParent();
        banner.performClick();
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomId() == there
                && RoomRedPacketManager.getInstance().getRedList().size() == 1);
        // Five others share it out.
        String redId = RoomRedPacketManager.getInstance().getRedList().get(0).redInfo.redId;
        for (int i = 1; i <= 5; i++) {
            as(SignedInUser.signIn("1380000048" + i), api -> api.getRedStatus(ConfigCache.getParam("red_open"), redId));
        }
        // The room drops it from its list half a minute after it is emptied.
        OwnRoom.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return RoomRedPacketManager.getInstance().getRedList().isEmpty();
        });
    }

    @Test
    public void twoRedPacketsEmptiedInTurnLeaveTheList() throws Exception {
        guestHere("13800000490", "13800000491");
        RoomRedPacketManager.getInstance().registerEvents(); // as the login does
        BackendStandIn.store().setRedWaitMs(0);
        BackendStandIn.store().credit(owner.userId, 100, 1040);
        RecyclerView list = ((EasyRecyclerAndHolderView) room.findViewById(R.id.slice_room_sky_readpackage_show)
                .findViewById(R.id.recycler_view)).getRecyclerView();
        // The owner sends two red packets, one after the other, to the room.
        for (int sent = 1; sent <= 2; sent++) {
            asOwner(api -> api.giftBatches(ConfigCache.getParam("voice_gifts"), roomId, 4, String.valueOf(owner.userId),
                    1003, 1, 0, 1, 0, 0, RoomApi.userInfoJson(UserInfo.buildUser(owner))));
            int shown = sent;
            OwnRoom.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == shown);
        }
        picture("two-red-packets");
        User[] others = new User[5];
        for (int i = 0; i < 5; i++) others[i] = SignedInUser.signIn("1380000050" + i);
        SignedInUser.use(guest);
        // The second sent, shown first, is shared out, then the first; each leaves the list half a
        // minute after it is emptied.
        for (int left = 1; left >= 0; left--) {
            String redId = RoomRedPacketManager.getInstance().getRedList().get(0).redInfo.redId;
            for (User other : others) as(other, api -> api.getRedStatus(ConfigCache.getParam("red_open"), redId));
            int shown = left;
            OwnRoom.runUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return list.getAdapter().getItemCount() == shown && RoomRedPacketManager.getInstance().getRedList().size() == shown;
            });
            picture("red-packets-left-" + left);
        }
    }

    @Test
    public void aSeatedUsersHeadgearStaysThroughHisLevelUpsAndShowsInTheMemberList() throws Exception {
        ownersRoom("13800000492");
        // A user wears a headgear of his package, enters and takes seat 1 before this phone's user
        // comes.
        User wearer = SignedInUser.signIn("13800000493");
        BackendStandIn.store().grant(wearer.userId, 2001, 1);
        SignedInUser.await(o -> UserApi.updateGoodsState("2001", 3, o));
        SignedInUser.use(JsonUtils.fromJson(JsonUtils.toJson(SignedInUser.await(o -> UserRequests.fetchSelfUser(o))), User.class));
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        HttpManager.getInstance().getApiService().takeMicUp(ConfigCache.getParam("voice_microphone_up_with_gift"),
                roomId, 4, 1, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
        guestEnters("13800000494");
        List<View> headgear = new ArrayList<>();
        collect(room.findViewById(R.id.slice_room_mics), R.id.anim_view_headgear, headgear);
        OwnRoom.runUntil(() -> headgear.get(1).isShown());
        // The guest's gifts raise the wearer's charm twice; his seat keeps the headgear.
        BackendStandIn.store().credit(guest.userId, 100, 200);
        for (int level = 1; level <= 2; level++) {
            HttpManager.getInstance().getApiService().giftBatches(ConfigCache.getParam("voice_gifts"), roomId, 4,
                    String.valueOf(wearer.userId), 1002, 10, 0, 1, 0, 0, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();
            int charm = level;
            OwnRoom.runUntil(() -> LevelUtil.getLevelOfType(RoomUserCache.getInstance().getUser(wearer.userId).getLevelList(),
                    LevelUtil.TYPE_CHARM) == charm);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(headgear.get(1).isShown());
        }
        picture("seat-headgear");
        // The member list, a swipe away, shows it on his row.
        room.seatPanel.viewHolder.pager.setCurrentItem(2);
        OwnRoom.runUntil(() -> {
            List<View> rows = new ArrayList<>();
            collect(room.findViewById(R.id.slice_room_user), R.id.anim_view_headgear, rows);
            return rows.stream().anyMatch(View::isShown);
        });
        picture("member-headgear");
    }

    @Test
    public void theTopicCardFollowsTheOwnersTopicsAndShowsToAGuestWhoEntersLater() throws Exception {
        guestHere("13800000495", "13800000496");
        String extern = RoomApi.userInfoJson(UserInfo.buildUser(owner));
        asOwner(api -> api.uploadFileNoResp(ConfigCache.getParam("voice_admin_update"), new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("room_id", String.valueOf(roomId))
                .addFormDataPart("room_attr", "{\"62\":\"true\"}").addFormDataPart("message_extern", extern).build()));
        // Topics 4 (成语接龙) and 3 (真心话), in turn: the card reads each with who picked it.
        String[] topics = {"", "", "", "真心话", "成语接龙"};
        for (int topic : new int[]{4, 3}) {
            asOwner(api -> api.replyTalk(ConfigCache.getParam("voice_talk_select"), roomId, 4, topic, extern));
            OwnRoom.runUntil(() -> topicCardReads(topics[topic], owner.nickName));
            picture("topic-" + topic);
        }
        // A guest who enters later sees the card as it stands.
        controller.pause().stop().destroy();
        LantaRenManager.getInstance().leaveRoom();
        guestEnters("13800000497");
        OwnRoom.runUntil(() -> topicCardReads("真心话", owner.nickName));
        picture("topic-later");
    }

    /** Whether the room's topic card is shown, with this topic and this user's name. */
    private boolean topicCardReads(String topic, String user) {
        RoomTopicCardBinding card = RoomTopicCardBinding.bind(room.findViewById(R.id.slice_room_topic_card));
        return card.getRoot().isShown() && topic.contentEquals(card.tvTitle.getText()) && user.contentEquals(card.tvTopic.getText());
    }

    @Test
    public void theOwnersSwitchesAreKeptWhenHeEntersAgain() throws Exception {
        roomId = ((RoomInfo) OwnRoom.enter("13800000471", 4)).getRoomId();
        JSONObject switches = new JSONObject("{\"56\":\"true\",\"61\":\"false\",\"71\":\"false\",\"108\":\"1\","
                + "\"109\":\"1\",\"113\":\"1,\"}");
        SignedInUser.await(o -> RoomApi.updateAdmin("", UserInfo.buildSelf(), switches, o));
        LantaRenManager.getInstance().leaveRoom();
        boolean[] in = {false};
        LantaRenManager.getInstance().enterRoom(roomId, 0, "", "", null, entered(in));
        OwnRoom.runUntil(() -> in[0]);
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        assertTrue(info.isShowFire() && !info.isShowGift() && !info.isShowInUser());
        assertEquals(1, info.getRoomReverberationStatus());
        assertEquals(1, info.getRoomVoiceChangeStatus());
        assertEquals("1,", info.getBackgroundDownloadSwitch());
        // His settings show them (the room types and their tags first, as the app fetches them).
        StaticResourceManager.getInstance().fetchResource("voice_type");
        OwnRoom.runUntil(() -> !DatabaseManager.getInstance().getDaoSession()
                .getRoomTypeTagItemBeanDao().loadAll().isEmpty());
        RoomTagManager.getInstance().loadRoomTypeTags();
        OwnRoom.runUntil(() -> RoomTagManager.getInstance().findRoomType(4) != null);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
        room.findViewById(R.id.id_iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View entry = shown(room.getString(R.string.room_setting));
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.emojiPanel.isVisible());
        RoomSettingBinding settings = room.emojiPanel.viewHolder;
        assertTrue(settings.saveRoomBgSwitch.isChecked() && !settings.showUserDetailSwitch.isChecked()
                && settings.banReverberationSwitch.isChecked() && settings.banChangeVoiceSwitch.isChecked());
        // The switches fade to their colours from their first drawing on.
        picture("owner-settings");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picture("owner-settings");
    }

    @Test
    public void theGuestSeesASystemAdminsResetsAtOnce() throws Exception {
        guestHere("13800000490", "13800000491");
        String extern = RoomApi.userInfoJson(UserInfo.buildUser(owner));
        int seat = LantaRenManager.getInstance().getMics().get(1).getMicId();
        asOwner(api -> api.setMicName(ConfigCache.getParam("voice_microphone_name"), roomId, "4", seat, "麦霸", extern));
        asOwner(api -> api.setRoomBackground(ConfigCache.getParam("voice_background_choice"), roomId, "2", 4));
        OwnRoom.runUntil(() -> shows("麦霸") && LantaRenManager.getInstance().getRoomInfo().getRoomBackground().endsWith("2.png"));
        // A system admin resets the name, the seat names and the background from his phone.
        User admin = SignedInUser.signIn("13800000492");
        BackendStandIn.store().setUserType(admin.userId, 110);
        as(admin, api -> api.updateRoomName(ConfigCache.getParam("revoke_reset_room_name"), owner.userId, "夜聊", ""));
        as(admin, api -> api.clearRoomMsg(ConfigCache.getParam("revoke_clean_microphone_name"), roomId, ""));
        as(admin, api -> api.updateRoomPic(ConfigCache.getParam("revoke_reset_voice_back"), owner.userId, "", ""));
        OwnRoom.runUntil(() -> ("房间" + roomId).contentEquals(room.chatPanel.viewHolder.tvRoomName.getText())
                && !shows("麦霸") && LantaRenManager.getInstance().getRoomInfo().getRoomBackground().isEmpty());
        picture("admin-resets");
    }

    @Test
    public void aChatBannedGuestsLineIsRefusedUntilTheUnban() throws Exception {
        guestHere("13800000493", "13800000494");
        String me = RoomApi.userInfoJson(UserInfo.buildUser(guest));
        asOwner(api -> api.muteRoomUser(ConfigCache.getParam("voice_message_ban"), roomId, 4, guest.userId, 10, me));
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().getRoomInfo().getMessageBanTime() > System.currentTimeMillis());
        say("大家好");
        OwnRoom.runUntil(() -> room.getString(R.string.text_message_closed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows("大家好"));
        asOwner(api -> api.unmuteRoomUsers(ConfigCache.getParam("voice_message_unban"), roomId, 4, String.valueOf(guest.userId), me));
        say("大家好");
        OwnRoom.runUntil(() -> shows("大家好"));
        picture("chat-ban");
    }

    /** The guest types a line in the room's chat and sends it (the buttons take one tap a second). */
    private void say(String line) throws InterruptedException {
        Thread.sleep(1000);
        room.findViewById(R.id.tv_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        room.memberPanel.viewHolder.messageEdit.setText(line);
        room.memberPanel.viewHolder.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the stand-in at once as the owner's phone; the guest's phone hears of it as the session's user. */
    private void asOwner(java.util.function.Function<ApiService, io.reactivex.Observable<?>> call) {
        as(owner, call);
    }

    /** Calls the stand-in at once as this user's phone; the guest's phone hears of it as the session's user. */
    private void as(User user, java.util.function.Function<ApiService, io.reactivex.Observable<?>> call) {
        SignedInUser.use(user);
        try {
            call.apply(HttpManager.getInstance().getApiService()).blockingFirst();
        } finally {
            SignedInUser.use(guest);
        }
    }

    /**
     * Another phone's user makes a room of ten seats and enters it; this phone's user enters it as
     * the app does and opens its screen.
     */
    private void guestHere(String ownerPhone, String phone) throws Exception {
        ownersRoom(ownerPhone);
        guestEnters(phone);
    }

    /** Another phone's user makes a room of ten seats and enters it. */
    private void ownersRoom(String ownerPhone) throws Exception {
        owner = SignedInUser.signIn(ownerPhone);
        roomId = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("夜聊", 4, "", o))).get("roomId")).intValue();
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
    }

    /** This phone's user enters the room as the app does and opens its screen. */
    private void guestEnters(String phone) throws Exception {
        guest = OwnRoom.signIn(phone);
        boolean[] in = {false};
        LantaRenManager.getInstance().enterRoom(roomId, 0, "", "", null, entered(in));
        OwnRoom.runUntil(() -> in[0]);
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        room = controller.get();
    }

    /** A callback of entering a room that marks it entered. */
    private static LantaRenManager.EnterRoomCallback entered(boolean[] in) {
        return new LantaRenManager.EnterRoomCallback() {
            @Override
            public void onSuccess(RoomInfo info) {
                in[0] = true;
            }

            @Override
            public void onError(int code, Object data) {
            }
        };
    }

    /** Gathers the views with this id under v. */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Whether the art of every level in the stored level tables is downloaded and unpacked: a
     * download still running when the test ends would fail in the next one (no storage there) and
     * be retried every 10 s.
     */
    private static boolean allLevelArtLoaded() {
        List<LevelItemBean> tables = DatabaseManager.getInstance().getDaoSession().getLevelItemBeanDao().loadAll();
        if (tables.isEmpty()) return false;
        List<LevelItemBean.LevelContentBean> levels = new ArrayList<>(tables.get(0).getNobleLevelList());
        levels.addAll(tables.get(0).getWealthList());
        levels.addAll(tables.get(0).getCharmList());
        for (LevelItemBean.LevelContentBean level : levels) {
            String zip = UriUtils.getNameFromPath(level.levelResource);
            if (!new File(StoragePaths.getLevelDir(), zip.substring(0, zip.indexOf('.'))).isDirectory()) return false;
        }
        return true;
    }

    /** Whether the room's screen shows this text. */
    private boolean shows(String text) {
        return shown(text) != null;
    }

    /** The view on the room's screen that shows this text, or null. */
    private View shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        room.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) return v;
        }
        return null;
    }

    /** Saves the guest's room as it is drawn, to look at. */
    private void picture(String name) throws Exception {
        StartDriver.savePicture(room, new File("target/screens/room-guest-" + name + ".png"));
    }
}
