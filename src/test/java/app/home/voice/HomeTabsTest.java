package app.home.voice;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.telvavan.yindui.common.bean.StaticResourceBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.main.activity.OnlineCPActivity;
import com.telvavan.yindui.main.activity.RankListActivity;
import com.telvavan.yindui.main.activity.WebViewActivity;
import com.telvavan.yindui.main.bean.RankTargetsInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

import app.api.FriendApi;
import app.api.GoodsApi;
import app.api.GiftApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.chat.ChatTestUsers;
import app.download2.StaticResourceManager;
import app.dialog2.PrivacyDialog;
import app.dialog2.PrivateAgreementDialog;
import app.dialog3.BindPhoneDialog;
import app.presenter2.SignedInUser;
import app.room.api.NoticeApi;
import app.manager.GoodsLoad;
import app.manager.GoodsManager;
import app.manager.GoodsPicture;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.session.UserSession;
import app.ui.dialog.ConfirmDialog2;
import app.util3.FeatureSwitches;
import app.util3.JsonUtils;
import app.util3.ScreenUtils;
import backend.BackendStandIn;
import com.brarito.echat.StartDriver;
import io.rong.imlib.model.Message;
import com.telvavan.yindui.userCenter.activity.Waits;

/**
 * The home screen's tabs as the signed-in user sees them: the voice tab lists the rooms other
 * users have open on the server and opens the rank of the gifts sent, the Find tab lists other
 * users with what each wrote and when active (the first visit's privacy tip a card with its worded
 * buttons), and its Like goes to the card lit in the middle, and the Me tab shows the user's own
 * name and id and opens the feedback page from its row.
 * The tab bar tells of unread messages, of the Me tab's dots and of a list scrolled down; the
 * online friends block opens the friends' rooms, and the voice tab's my-room button one's room.
 * A super admin's room rows offer to reset the room's name. Each room card's label is the user's
 * and the room's own: his CP's, one he follows, one with more women, the owner's sex; its door
 * is the one its owner wears. A new
 * privacy policy is noticed once on home, and a second one once after the next start; with
 * bind_mobile_switch turned on after the first fetch, a user without a phone is asked there to bind
 * one after the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private ActivityController<HomeActivity> home;
    private ActivityController<RankListActivity> rank;
    private ActivityController<? extends android.app.Activity> other;

    @After
    public void tearDown() {
        if (rank != null) rank.pause().stop().destroy();
        if (other != null) other.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void theVoiceTabListsTheServersRooms() throws Exception {
        SignedInUser.signIn("13800000076");
        SignedInUser.await(o -> RoomApi.createRoom("深夜电台", 1, "", o));
        SignedInUser.signIn("13800000077");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        OwnRoom.runUntil(() -> shows("深夜电台"));
    }

    @Test
    public void aSystemAdminResetsARoomsNameFromItsRow() throws Exception {
        SignedInUser.signIn("13800000934");
        int roomId = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("乱起的名", 1, "", o))).get("roomId")).intValue();
        User admin = SignedInUser.signIn("13800000935");
        // made a super admin (type 1) as the operators do; his app reads it with his account
        BackendStandIn.store().setUserType(admin.userId, 1);
        UserSession.getInstance().saveUser(JsonUtils.fromJson(JsonUtils.toJson(SignedInUser.<Object>await(UserRequests::fetchSelfUser)), User.class));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        OwnRoom.runUntil(() -> shows("乱起的名") && shown(home.get().getWindow().getDecorView(), R.id.tv_reset_room_name) != null);
        shown(home.get().getWindow().getDecorView(), R.id.tv_reset_room_name).performClick();
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("房间" + roomId, SignedInUser.<RoomInfo>await(o -> RoomApi.getRoomInfo(roomId, 0, o)).getRoomName());
    }


    @Test
    public void theMeTabShowsTheUsersNameAndId() throws Exception {
        User me = SignedInUser.signIn("13800000078");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.rl_me).performClick();
        String id = String.format(home.get().getString(R.string.id_d), me.surfing);
        OwnRoom.runUntil(() -> shows(me.nickName) && shows(id));
    }

    @Test
    public void theMeTabsFeedbackRowOpensTheFeedbackPage() throws Exception {
        SignedInUser.signIn("13800000075");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.rl_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.ll_idea_back).performClick();
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void theKingOpensTheRankOfTheGiftsSent() throws Exception {
        User receiver = SignedInUser.signIn("13800000079");
        User less = SignedInUser.signIn("13800000080");
        BackendStandIn.store().credit(less.userId, 100, 100);
        SignedInUser.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(receiver.userId), 1002, 1, 1, 1, "", o));
        User more = SignedInUser.signIn("13800000081");
        BackendStandIn.store().credit(more.userId, 100, 100);
        SignedInUser.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(receiver.userId), 1002, 3, 1, 1, "", o));
        SignedInUser.signIn("13800000082");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.iv_home_king).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        rank = Robolectric.buildActivity(RankListActivity.class, opened).setup();
        View root = rank.get().getWindow().getDecorView();
        OwnRoom.runUntil(() -> Waits.shows(root, more.nickName) && Waits.shows(root, less.nickName));
        EasyRecyclerAndHolderView wealthDay = root.findViewWithTag(0);
        assertEquals(more.userId, ((RankTargetsInfoBean.RankTargetInfoBean) wealthDay.getItem(1)).getTargetId());
        assertEquals(less.userId, ((RankTargetsInfoBean.RankTargetInfoBean) wealthDay.getItem(2)).getTargetId());
    }

    @Test
    public void theFindTabListsOtherUsersAndMoreOnLoadMore() throws Exception {
        List<User> women = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            women.add(SignedInUser.signIn("138000009" + (10 + i)));
            SignedInUser.await(o -> UserApi.updateUserAttr("{\"2\":\"2\"}", o));
        }
        SignedInUser.signIn("13800000921");
        RecyclerView cards = openFindTab();
        Dialog tip = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).findFirst().get();
        TextView know = tip.findViewById(R.id.know);
        TextView open = tip.findViewById(R.id.tv_open_privacy);
        assertTrue(know.getWidth() > 0 && know.length() > 0 && open.getWidth() > 0 && open.length() > 0);
        OwnRoom.runUntil(() -> shows(women.get(0).nickName));
        // The day's friend applications, none sent yet.
        OwnRoom.runUntil(() -> shows("剩余次数 10次"));

        // The tab asks for more at most a minute after its last load; the test takes the minute
        // off that load instead of waiting it out. Then a swipe settles on a card.
        Fragment find = home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItemFactory).findFirst().get();
        Object presenter = field(ItemFactory.class, "presenter").get(find);
        Field last = field(presenter.getClass(), "lastLoadTime");
        last.setLong(presenter, last.getLong(presenter) - 61_000);
        cards.smoothScrollBy(0, cards.getHeight() / 4);
        OwnRoom.runUntil(() -> cards.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theOnlineBlockShowsTwoFriendsInRoomsAndOpensTheirRooms() throws Exception {
        User me = SignedInUser.signIn("13800000931");
        Object room = SignedInUser.await(o -> RoomApi.createRoom("晚风", 1, "", o));
        int roomId = ((Number) ((Map<?, ?>) room).get("roomId")).intValue();
        List<User> friends = new ArrayList<>();
        for (String phone : new String[]{"13800000932", "13800000933"}) {
            User friend = OwnRoom.joinAs(phone, roomId);
            SignedInUser.use(friend);
            SignedInUser.await(o -> FriendApi.applyFriend(String.valueOf(me.userId), 1, "", o));
            SignedInUser.use(me);
            SignedInUser.await(o -> FriendApi.agreeFriendApply(String.valueOf(friend.userId), "", o));
            friends.add(friend);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView num = home.get().findViewById(R.id.tv_online_cp_num);
        OwnRoom.runUntil(() -> num.isShown() && "2".contentEquals(num.getText())
                && home.get().findViewById(R.id.fl_online_cp_2).isShown());
        home.get().findViewById(R.id.rl_online_cp).performClick();
        other = Robolectric.buildActivity(OnlineCPActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View cp = other.get().getWindow().getDecorView();
        OwnRoom.runUntil(() -> Waits.shows(cp, friends.get(0).nickName) && Waits.shows(cp, friends.get(1).nickName));
    }

    @Test
    public void withNoFriendsTheFriendsRoomsChuCpLandsOnTheFindTab() throws Exception {
        SignedInUser.signIn("13800000934");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        OwnRoom.runUntil(() -> home.get().findViewById(R.id.rl_online_cp_no_data).isShown());
        home.get().findViewById(R.id.rl_online_cp).performClick();
        other = Robolectric.buildActivity(OnlineCPActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        OwnRoom.runUntil(() -> shown(other.get().getWindow().getDecorView(), R.id.tv_chu_cp) != null);
        shown(other.get().getWindow().getDecorView(), R.id.tv_chu_cp).performClick();
        assertEquals(HomeActivity.TAB_FIND, home.get().getCurrentTab());
        assertTrue(other.get().isFinishing());
    }

    @Test
    public void theMessageTabCountsUnreadMessagesUntilTheyAreRead() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User me = users.signIn("13800000935", true);
        User friend = users.signIn("13800000936", true);
        for (String text : new String[]{"在吗", "上麦吗"}) {
            ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                    new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(me.userId))).setup();
            chat.get().viewDelegate.etInputContent.setText(text);
            chat.get().viewDelegate.sendMessageText.performClick();
            // Left once the app marks it sent: the request takes the token in use when it goes out.
            List<CustomChatHistoryBean> shown = ChatActivity.getMessageList(chat.get()).getMessages();
            OwnRoom.runUntil(() -> chat.get().viewDelegate.etInputContent.getText().length() == 0
                    && shown.get(shown.size() - 1).messageSendStatus == Message.SentStatus.SENT);
            chat.pause().stop().destroy();
        }
        users.signIn("13800000935", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.tv_unRead_message_num);
        OwnRoom.runUntil(() -> badge.isShown() && "2".contentEquals(badge.getText()));
        // Reading the chat tells of it (Mark): the count goes.
        other = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        OwnRoom.runUntil(() -> !badge.isShown());
    }

    @Test
    public void theVoiceTabsIconTurnsPastAScreenOfRoomsAndRefreshesTheList() throws Exception {
        for (int i = 0; i < 12; i++) {
            SignedInUser.signIn("138000009" + (40 + i));
            SignedInUser.await(o -> RoomApi.createRoom("房间", 1, "", o));
        }
        SignedInUser.signIn("13800000952");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        View root = home.get().getWindow().getDecorView();
        OwnRoom.runUntil(() -> shown(root, R.id.recyclerView) != null
                && ((RecyclerView) shown(root, R.id.recyclerView)).getAdapter().getItemCount() >= 12);
        RecyclerView rooms = (RecyclerView) shown(root, R.id.recyclerView);
        rooms.scrollBy(0, ScreenUtils.getDefaultOffset() + 1);
        View refresh = home.get().findViewById(R.id.iv_voice_refresh);
        OwnRoom.runUntil(refresh::isShown);
        refresh.performClick();
        OwnRoom.runUntil(() -> home.get().findViewById(R.id.iv_voice_default).isShown() && !refresh.isShown()
                && !rooms.canScrollVertically(-1));
    }

    @Test
    public void theMeTabsDotShowsWithTheShopTip() throws Exception {
        SignedInUser.signIn("13800000953");
        StaticResourceManager.getInstance().fetchResource("goods_shop");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        View dot = home.get().findViewById(R.id.tv_unRead_me_num);
        OwnRoom.runUntil(dot::isShown);
        // The shop row takes the tip away, and the dot with it.
        home.get().findViewById(R.id.rl_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.ll_shop).performClick();
        OwnRoom.runUntil(() -> !dot.isShown());
    }

    @Test
    public void theVoiceTabsMyRoomButtonEntersTheUsersOwnRoom() throws Exception {
        OwnRoom.signIn("13800000954");
        SignedInUser.await(o -> RoomApi.createRoom("我的窝", 1, "", o));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.iv_my_room).performClick();
        OwnRoom.runUntil(() -> LantaRenManager.getInstance().hasRoom());
        assertEquals("我的窝", LantaRenManager.getInstance().getRoomInfo().getRoomName());
        assertTrue(!home.get().findViewById(R.id.fl_create_room).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRoomCardShowsItsOwnLabelForTheUser() throws Exception {
        // Four rooms, each with its owner in it: one of two men, one with more women, one the
        // user follows and one his CP owns.
        roomOf("13800000940", 1, "男生房", 1);
        roomOf("13800000941", 1, "女生房", 2, 2);
        int followed = roomOf("13800000942", 1, "关注房");
        roomOf("13800000943", 2, "CP房");
        User mate = UserSession.getInstance().getUser();
        User me = SignedInUser.signIn("13800000944");
        String offer = BackendStandIn.store().offerContract(mate.userId, me.userId, 1);
        SignedInUser.await(o -> new NoticeApi().requestFollowUser(UserInfo.buildUser(mate), offer, o));
        SignedInUser.await(o -> RoomApi.followUser(followed, 1, UserInfo.buildSelf(), o));
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        OwnRoom.runUntil(() -> "房主是男生".equals(label("男生房")) && "女生多".equals(label("女生房"))
                && "我关注的".equals(label("关注房")) && "我的CP".equals(label("CP房")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRoomCardShowsTheDoorItsOwnerWears() throws Exception {
        // The owner buys a door with shards in the shop and wears it from his package.
        User owner = SignedInUser.signIn("13800000745");
        SignedInUser.await(o -> RoomApi.createRoom("花园小屋", 1, "", o));
        BackendStandIn.store().credit(owner.userId, 106, 300);
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> GoodsApi.exchangeGoods(3031, 1, o));
        Map<?, ?> door = (Map<?, ?>) ((List<?>) SignedInUser.<HashMap>await(o -> GoodsApi.getGoodsTypes("4", 0, false, o)).get("4")).get(0);
        SignedInUser.await(o -> GoodsApi.queryGoodsState(((Number) door.get("userGoodsId")).intValue(), 1, o));
        SignedInUser.signIn("13800000746");
        // The goods table, as the app loads it at its start.
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsOfType4(2301) != null);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        OwnRoom.runUntil(() -> {
            View card = card("花园小屋");
            return card != null && GoodsPicture.shows(card.findViewById(R.id.door_static), 2301) && !card.findViewById(R.id.iv_default_room_bg).isShown();
        });
        StartDriver.savePicture(home.get(), new File("target/screens/home-room-door.png"));
    }

    /** The card of the room of this name, or null while it is not shown. */
    private View card(String name) {
        ArrayList<View> found = new ArrayList<>();
        home.get().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            if (v.isShown() && v.findViewById(R.id.door_static) != null) return v;
        }
        return null;
    }

    /**
     * A user of this sex (1 a man, 2 a woman) makes a room of this name and enters it, and a new
     * user of each of these sexes enters it too; returns the room's id.
     */
    private static int roomOf(String phone, int sex, String name, int... guests) throws Exception {
        int roomId = 0;
        for (int i = 0; i <= guests.length; i++) {
            SignedInUser.signIn(i == 0 ? phone : phone.substring(0, 8) + (5 + i) + phone.substring(9));
            String attr = "{\"2\":\"" + (i == 0 ? sex : guests[i - 1]) + "\"}";
            SignedInUser.await(o -> UserApi.updateUserAttr(attr, o));
            if (i == 0) roomId = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom(name, 1, "", o))).get("roomId")).intValue();
            int id = roomId;
            SignedInUser.await(o -> RoomApi.joinRoom(id, 0, "", "", UserInfo.buildSelf(), null, o));
        }
        return roomId;
    }

    /** The label on the card of the room of this name, or null while it is not shown. */
    private String label(String name) {
        ArrayList<View> found = new ArrayList<>();
        home.get().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            TextView state = v.findViewById(R.id.tv_room_state);
            if (state != null && state.isShown()) return state.getText().toString();
        }
        return null;
    }

    @Test
    public void aNewPolicyIsNoticedOnceOnHomeAndClosesOnItsButton() throws Exception {
        SignedInUser.signIn("13800000961");
        StaticResourceManager.getInstance().fetchResource("yt_policy");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getPolicy().show);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog notice = shownDialog(PrivateAgreementDialog.class);
        OwnRoom.runUntil(() -> Waits.shows(notice.getWindow().getDecorView(), "我们更新了《隐私政策》"));
        notice.findViewById(R.id.tv_ok).performClick();
        OwnRoom.runUntil(() -> !notice.isShowing());
        home.pause().stop().destroy();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivateAgreementDialog).count());
        // A second policy comes with the next start (the splash fetches every resource), once.
        BackendStandIn.store().setPolicy("我们又更新了《隐私政策》");
        StaticResourceManager.getInstance().fetchAllResources();
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getPolicy().show);
        home.pause().stop().destroy();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog second = shownDialog(PrivateAgreementDialog.class);
        OwnRoom.runUntil(() -> Waits.shows(second.getWindow().getDecorView(), "我们又更新了《隐私政策》"));
        second.findViewById(R.id.tv_ok).performClick();
        home.pause().stop().destroy();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivateAgreementDialog).count());
    }

    @Test
    public void withBindMobileOnAUserWithoutAPhoneIsAskedToBindOne() throws Exception {
        User me = SignedInUser.signIn("13800000962");
        StaticResourceManager.getInstance().fetchResource("list_switch");
        OwnRoom.runUntil(() -> !StaticResourceBean.getLastVersion("list_switch").isEmpty());
        // Turned on after the phone's first fetch, it comes with the next start.
        BackendStandIn.store().setSwitch("bind_mobile_switch", 1);
        StaticResourceManager.getInstance().fetchAllResources();
        OwnRoom.runUntil(FeatureSwitches::isBindMobileEnabled);
        // Signed in without a phone, as a WeChat or QQ account is.
        me.mobile = null;
        UserSession.getInstance().saveUser(me);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog ask = shownDialog(BindPhoneDialog.class);
        ask.findViewById(R.id.tv_confirm).performClick();
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), page.getComponent().getClassName());
        ActivityController<BindPhoneActivity> bind = Robolectric.buildActivity(BindPhoneActivity.class, page).setup();
        other = bind;
        ((EditText) bind.get().findViewById(R.id.id_et_input_phone_num)).setText("13800000963");
        bind.get().findViewById(R.id.id_tv_get_code).performClick();
        OwnRoom.runUntil(() -> BackendStandIn.store().smsCodeSentTo("13800000963") != null
                && bind.get().viewDelegate.viewPager.getCurrentItem() == 1);
        ((EditText) bind.get().findViewById(R.id.et_input_content)).setText(BackendStandIn.store().smsCodeSentTo("13800000963"));
        // Bound: the prompt closes.
        OwnRoom.runUntil(() -> !ask.isShowing());
        assertEquals("13800000963", UserSession.getInstance().getUser().mobile);
    }

    /** The shown dialog of this type. */
    private static Dialog shownDialog(Class<? extends Dialog> type) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().get();
    }

    /** The shown view with this id under root, or null. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void theFindTabsCardsShowWhatEachUserWroteAndWhenActive() throws Exception {
        SignedInUser.signIn("13800000930");
        SignedInUser.await(o -> UserApi.updateUserAttr("{\"2\":\"2\",\"100\":\"爱唱歌\"}", o));
        SignedInUser.signIn("13800000931");
        openFindTab();
        OwnRoom.runUntil(() -> shows("爱唱歌") && shows("刚刚活跃"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cards' path is measured as on a phone
    public void theLikeGoesToTheHighlightedCard() throws Exception {
        List<User> women = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            women.add(SignedInUser.signIn("138000009" + (40 + i)));
            SignedInUser.await(o -> UserApi.updateUserAttr("{\"2\":\"2\"}", o));
        }
        User me = SignedInUser.signIn("13800000944");
        RecyclerView cards = openFindTab();
        View like = home.get().findViewById(R.id.id_iv_cp);
        OwnRoom.runUntil(() -> shows("剩余次数 10次"));
        // A swipe of two cards; the list settles on a card and lights it up.
        cards.smoothScrollBy(0, cards.getChildAt(0).getHeight() * 2);
        OwnRoom.runUntil(() -> like.isEnabled());
        String lit = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if (card.getAlpha() == 1f) lit = ((TextView) card.findViewById(R.id.id_tv_name)).getText().toString();
        }
        like.performClick();
        // Asked once the app has the like's answer: the tab counts the day's applications again.
        OwnRoom.runUntil(() -> shows("剩余次数 9次"));
        List<UserFriendApplyInfoBean> sent = SignedInUser.<UserFriendListInfoBean<UserFriendApplyInfoBean>>await(o -> FriendApi.getApplyToList(me.userId, o)).getFriendList();
        String applied = null;
        for (User woman : women) {
            if (woman.userId == sent.get(0).getUserId()) applied = woman.nickName;
        }
        assertEquals(lit, applied);
    }

    /** Opens the Find tab as its tab is tapped, and lays its cards along their path. */
    private RecyclerView openFindTab() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.rl_find_cp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = home.get().findViewById(R.id.id_rv_user_list);
        OwnRoom.runUntil(() -> cards.getAdapter().getItemCount() == 10);
        // A frame as the screen draws it (Robolectric draws none): the cards' path is laid then.
        cards.getViewTreeObserver().dispatchOnPreDraw();
        return cards;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private boolean shows(String text) {
        return Waits.shows(home.get().getWindow().getDecorView(), text);
    }

}
