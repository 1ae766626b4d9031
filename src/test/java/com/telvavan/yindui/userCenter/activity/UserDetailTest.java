package com.telvavan.yindui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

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

import app.manager.GoodsPicture;
import app.api.FriendApi;
import app.api.GiftApi;
import app.api.RoomApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.callback.ProgressObserver;
import app.chat.ChatTestUsers;
import app.dialog2.BanDialog;
import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;
import app.manager.FriendManager;
import app.manager.FriendManager3;
import app.manager.GiftPanelManager;
import app.manager.GoodsManager;
import app.manager.UserContractManager;
import app.presenter2.SignedInUser;
import app.room.api.NoticeApi;
import app.session.UserSession;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.ListDialog;
import app.util3.AppUtils;
import backend.BackendStandIn;
import data.DatabaseManager;
import router.RouteNavigator;

/**
 * Another user's profile page: it shows the contracts that user holds, its wealth and charm words
 * within their cells, and counts on its gift wall the gifts the user received, each in a cell that
 * reads and opens the gift's card (a high notice gift in the 高级通知礼物 section in its frame, a
 * notice gift in the 通知礼物 section and its card in the notice frame, the card telling the gift's
 * description); while it is open, the user's accepting a
 * friend application turns its friend button from "applied" to chat; a stranger's button offers what his card offers,
 * and one applied to shows the application when his profile is opened; gifts sent from his
 * profile's gift panel reach him for their coins. One's own page shows one's
 * photos in cells of a quarter row, and a long press on one offers no reset; its gift wall unlocks
 * a gift's biography level once enough were received, and keeps the 印记 row picked to show; the
 * 传记 page's selected dot shows on the card; a
 * locked contract slot opens for its coins, and without them 解锁 offers a recharge.
 * A friend's profile and the chat with him show as intimacy the worth of the gifts the two gave
 * each other.
 * A system admin's more menu resets a user's name and head picture and bans his next login,
 * the ban showing on his profile and picture to others; a cancelled account shows so once its day is over;
 * an ordinary user's photo reset, and one on another system admin, are refused in the app's words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UserDetailTest {

    private ActivityController<UserDetailActivity> profile;

    @After
    public void stop() {
        if (profile != null) profile.pause().stop().destroy();
        BanDialog.shown = false;
        ChatTestUsers.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfileShowsItsContractsAndTheGiftsReceived() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User mate = users.signIn("13800000563", true);
        String key = BackendStandIn.store().offerContract(mate.userId, users.signIn("13800000564", true).userId, 1);
        User me = UserSession.getInstance().getUser();
        UserInfo from = new UserInfo();
        from.setUserId(mate.userId);
        from.setNickName(mate.nickName);
        ChatTestUsers.await(o -> RoomApi.sendRelationContract(from, key, "2", UserInfo.buildSelf(), o));
        BackendStandIn.store().credit(me.userId, 100, 7286);
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(mate.userId), 1002, 10, 1, 1, "", o));
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(mate.userId), 1003, 1, 1, 1, "", o));
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(mate.userId), 1004, 1, 1, 1, "", o));
        // The goods and the gift wall's gifts, which the app loads at start.
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("goods_wall");
        ChatTestUsers.runUntil(() -> GoodsManager.getInstance().findGoodsById(1002) != null
                && !DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao().loadAll().isEmpty());

        profile = open(mate.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        View root = profile.get().getWindow().getDecorView();
        // On a tall screen the whole page is laid out: the contract with its mate, and the gift received lit on the wall.
        String wall = profile.get().getString(R.string.default_gift) + "  1/1";
        ChatTestUsers.runUntil(() -> Waits.shows(root, me.nickName) && Waits.shows(root, "至今")
                && Waits.shows(root, wall) && Waits.shows(root, "棒棒糖"));
        assertFalse(Waits.shows(root, profile.get().getString(R.string.no_receive_any_contract)));
        // The wealth and charm cells' words (their grounds' top layers) fit in the cells.
        for (int id : new int[]{R.id.fl_wealth, R.id.fl_charm}) {
            View stat = root.findViewById(id);
            assertTrue(((LayerDrawable) stat.getBackground()).getDrawable(1).getIntrinsicWidth() <= stat.getWidth());
        }

        // The gift's cell: its picture over the count on the card, its name under the card; a tap
        // opens the gift's card with its name.
        ArrayList<View> names = new ArrayList<>();
        root.findViewsWithText(names, "棒棒糖", View.FIND_VIEWS_WITH_TEXT);
        View cell = (View) names.get(0).getParent();
        Rect pic = rect(cell.findViewById(R.id.iv_gift_pic)), num = rect(cell.findViewById(R.id.tv_gift_num)),
                name = rect(names.get(0));
        assertTrue(pic + " " + num + " " + name, pic.height() > 0 && pic.bottom <= num.top && num.bottom <= name.top
                && cell.findViewById(R.id.tv_gift_num).isShown());
        ChatTestUsers.runUntil(() -> GoodsPicture.shows(cell.findViewById(R.id.iv_gift_pic), 1002));
        cell.performClick();
        ChatTestUsers.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && Waits.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "棒棒糖"));
        // Closed (after its closing animation) before the next card opens.
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        card.dismiss();
        ChatTestUsers.runUntil(() -> !card.isShowing());

        // 火箭, a high notice gift (6666 coins), sits in the 高级通知礼物 section in its frame.
        String high = profile.get().getString(R.string.high_notify_gift) + "  1/1";
        ChatTestUsers.runUntil(() -> Waits.shows(root, high) && Waits.shows(root, "火箭")
                && GoodsPicture.shows(((View) shownWith(root, "火箭").getParent()).findViewById(R.id.iv_gift_pic), 1004));
        assertTrue(framed(((View) shownWith(root, "火箭").getParent()).findViewById(R.id.iv_stroke), R.mipmap.bg_user_detail_gift_high));
        StartDriver.savePicture(profile.get(), new File("target/screens/user-detail-high-notice-gift.png"));

        // 跑车, a notice gift (520 coins), sits in the 通知礼物 section in its frame; its card
        // shows it in that frame, with its description.
        String notice = profile.get().getString(R.string.notify_gift) + "  1/1";
        ChatTestUsers.runUntil(() -> Waits.shows(root, notice) && Waits.shows(root, "跑车"));
        View car = (View) shownWith(root, "跑车").getParent();
        assertTrue(framed(car.findViewById(R.id.iv_stroke), R.mipmap.bg_user_detail_gift_mid));
        car.performClick();
        ChatTestUsers.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && Waits.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "跑车，价值520金币"));
        assertTrue(framed(ShadowDialog.getLatestDialog().findViewById(R.id.iv_stroke), R.mipmap.bg_user_detail_gift_mid));
    }

    /** Whether the view's background is this frame's picture. */
    private static boolean framed(View view, int frame) {
        Bitmap drawn = ((android.graphics.drawable.BitmapDrawable) view.getBackground()).getBitmap();
        return drawn.sameAs(((android.graphics.drawable.BitmapDrawable) view.getContext().getDrawable(frame)).getBitmap());
    }

    @Test
    public void ownGiftWallUnlocksABiographyLevelAndKeepsTheShownRow() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User fan = users.signIn("13800000569", true);
        BackendStandIn.store().credit(fan.userId, 100, 100);
        User me = users.signIn("13800000570", true);
        users.signIn("13800000569", true);
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(me.userId), 1002, 5, 1, 1, "", o));
        users.signIn("13800000570", true);
        for (String group : new String[]{"goods", "goods_wall", "goods_lock"}) StaticResourceManager.getInstance().fetchResource(group);
        ChatTestUsers.runUntil(() -> GoodsManager.getInstance().findGoodsById(1002) != null
                && !DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao().loadAll().isEmpty()
                && !DatabaseManager.getInstance().getDaoSession().getGiftBiographyItemDao().loadAll().isEmpty());

        // 印记: the first sender's row is shown; 展示 on the top sender's row shows his instead.
        profile = open(me.userId, UserDetailActivity.PAGE_TYPE_PROFILE);
        View card = giftCard(profile.get().getWindow().getDecorView());
        Waits.tap(card, profile.get().getString(R.string.show));
        ChatTestUsers.runUntil(() -> "已设置「赠送最多」展示".equals(ShadowToast.getTextOfLatestToast()));
        // 传记: five received open level 1's lock (one needed).
        tap(card, "传记");
        View lock = null;
        ArrayList<View> wants = new ArrayList<>();
        card.findViewsWithText(wants, "收到1个即可解锁", View.FIND_VIEWS_WITH_TEXT);
        for (View want : wants) {
            if (((View) want.getParent()).findViewById(R.id.iv_state).isEnabled()) lock = (View) want.getParent();
        }
        lock.findViewById(R.id.iv_state).performClick();
        View unlocked = lock;
        ChatTestUsers.runUntil(() -> unlocked.findViewById(R.id.anim_biography_view).isShown());
        // Level 2 wants ten (five received), and level 3 comes after level 2: both refused.
        assertEquals(60021, ((ApiException) SignedInUser.<Object>await(o -> UserApi.unlockGoods(1002, 2, 2, o))).getCode());
        assertEquals(30012, ((ApiException) SignedInUser.<Object>await(o -> UserApi.unlockGoods(1002, 2, 3, o))).getCode());

        // Reopened, the wall keeps both: level 1's text, and the top sender's row shown.
        profile.pause().stop().destroy();
        profile = open(me.userId, UserDetailActivity.PAGE_TYPE_PROFILE);
        View again = giftCard(profile.get().getWindow().getDecorView());
        View row = shownWith(again, profile.get().getString(R.string.show_ing));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(Waits.shows(row, "赠送最多"));
        tap(again, "传记");
        ChatTestUsers.runUntil(() -> Waits.shows(again, "解锁Lv.1传记：初次收到棒棒糖"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBiographyPagesSelectedDotShowsOnTheCard() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User fan = users.signIn("13800000593", true);
        BackendStandIn.store().credit(fan.userId, 100, 100);
        User me = users.signIn("13800000594", true);
        users.signIn("13800000593", true);
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(me.userId), 1002, 1, 1, 1, "", o));
        users.signIn("13800000594", true);
        for (String group : new String[]{"goods", "goods_wall", "goods_lock"}) StaticResourceManager.getInstance().fetchResource(group);
        ChatTestUsers.runUntil(() -> GoodsManager.getInstance().findGoodsById(1002) != null
                && !DatabaseManager.getInstance().getDaoSession().getGiftWallItemBeanDao().loadAll().isEmpty()
                && !DatabaseManager.getInstance().getDaoSession().getGiftBiographyItemDao().loadAll().isEmpty());
        profile = open(me.userId, UserDetailActivity.PAGE_TYPE_PROFILE);
        View card = giftCard(profile.get().getWindow().getDecorView());
        tap(card, "传记");
        ViewGroup dots = card.findViewById(R.id.ll_indicator);
        ChatTestUsers.runUntil(() -> dots.getChildCount() > 1 && dots.getChildAt(0).isSelected() && dots.getWidth() > 0);
        // The dots drawn on the white card: the selected one against its margin beside it.
        Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        dots.draw(new Canvas(drawn));
        View dot = dots.getChildAt(0);
        int y = (dot.getTop() + dot.getBottom()) / 2;
        assertTrue(drawn.getPixel((dot.getLeft() + dot.getRight()) / 2, y) != drawn.getPixel(dot.getLeft() - 2, y));
    }

    @Test
    public void aLockedContractSlotOpensForItsCoinsOrOffersARecharge() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        List<User> mates = new ArrayList<>();
        for (String phone : new String[]{"13800000571", "13800000572", "13800000573"}) mates.add(users.signIn(phone, true));
        User me = users.signIn("13800000574", true);
        // Three contracts fill the open slots, so the locked ones show.
        for (User mate : mates) {
            String key = BackendStandIn.store().offerContract(mate.userId, me.userId, 1);
            ChatTestUsers.await(o -> new NoticeApi().requestFollowUser(UserInfo.buildUser(mate), key, o));
        }
        UserContractManager.getInstance().fetchContracts(null);
        ChatTestUsers.runUntil(() -> UserContractManager.getInstance().getContractList().size() == 3);
        profile = open(me.userId, UserDetailActivity.PAGE_TYPE_PROFILE);
        View root = profile.get().getWindow().getDecorView();
        String unlock = profile.get().getString(R.string.contract_pit_unlock);
        ChatTestUsers.runUntil(() -> Waits.shows(root, unlock));
        // Without its 520 coins, 解锁 and 确定 open the recharge dialog.
        unlockASlot(root, unlock);
        String recharge = profile.get().getString(R.string.text_balance_insufficient);
        ChatTestUsers.runUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && Waits.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), recharge));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // With them, the slot opens (空位) and its coins are taken.
        BackendStandIn.store().credit(me.userId, 100, 520);
        unlockASlot(root, unlock);
        String empty = profile.get().getString(R.string.contract_pit_empty);
        ChatTestUsers.runUntil(() -> Waits.shows(root, empty));
        assertEquals(0, BackendStandIn.store().balanceOf(me.userId, 100));
        // Asked again, the open slot answers 130008 (该契约位已解锁).
        assertEquals(130008, ((ApiException) SignedInUser.<Object>await(o -> UserApi.unlockContractPosition(4, 0, o))).getCode());
    }

    /** Taps a locked contract slot's 解锁 and 确定 in the sheet that asks. */
    private static void unlockASlot(View root, String unlock) throws Exception {
        // The button takes one tap a second.
        Thread.sleep(1000);
        shownWith(root, unlock).performClick();
        ChatTestUsers.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ListDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
    }

    /** Opens the card of the gift 棒棒糖 on the profile's gift wall, at its 印记 tab. */
    private static View giftCard(View root) throws Exception {
        ChatTestUsers.runUntil(() -> Waits.shows(root, "棒棒糖"));
        ((View) shownWith(root, "棒棒糖").getParent()).performClick();
        ChatTestUsers.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && Waits.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赠送最多"));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Whether a view with this id under root is shown. */
    private static boolean anyShown(View root, int id) {
        if (root.getId() == id && root.isShown()) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (anyShown(((ViewGroup) root).getChildAt(i), id)) return true;
            }
        }
        return false;
    }

    /** The first shown view under root whose text is exactly this. */
    private static View shownWith(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("no shown \"" + text + "\"");
    }

    /** Taps a tab of the gift card (its label's tab view). */
    private static void tap(View card, String tab) throws Exception {
        ((View) shownWith(card, tab).getParent()).performClick();
        ChatTestUsers.runUntil(() -> true);
    }

    @Test
    public void ownPhotosShowAsSquaresOfARowsQuarter() throws Exception {
        User me = new ChatTestUsers().signIn("13800000567", true);
        uploadPic(2);
        profile = open(me.userId, UserDetailActivity.PAGE_TYPE_PROFILE);
        RecyclerView list = profile.get().findViewById(R.id.recycler_view);
        View[] cell = new View[1];
        ChatTestUsers.runUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getAdapter().getItemViewType(list.getChildAdapterPosition(list.getChildAt(i))) == 1003) cell[0] = list.getChildAt(i);
            }
            return cell[0] != null;
        });
        Rect photo = rect(cell[0].findViewById(R.id.iv_pic));
        int width = list.getWidth();
        assertTrue(photo + " in " + width, photo.width() > width / 5 && photo.height() > photo.width() * 3 / 4);
        // A long press on one's own photo offers no reset, whose confirm crashed the own page.
        cell[0].findViewById(R.id.iv_pic).performLongClick();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown != null && shown.isShowing()
                && Waits.shows(shown.getWindow().getDecorView(), profile.get().getString(R.string.reset_pic_confirm)));
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void anAcceptedApplicationShowsOnTheOpenProfile() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000565", true);
        String othersPhone = UserSession.getInstance().getToken();
        User me = users.signIn("13800000566", true);
        String myPhone = UserSession.getInstance().getToken();
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        TextView friend = profile.get().findViewById(R.id.tv_friend_state);
        ChatTestUsers.runUntil(() -> friend.isShown());
        // A stranger's button offers what his user card offers.
        assertEquals(AppUtils.getCpLabel(other.getSex()), friend.getText().toString());
        friend.performClick();
        String applied = profile.get().getString(R.string.already_apply);
        ChatTestUsers.runUntil(() -> applied.contentEquals(friend.getText()));

        // The other user accepts on his own phone; this one stays on the profile.
        UserSession.getInstance().setToken(othersPhone);
        ChatTestUsers.await(o -> FriendApi.agreeFriendApply(String.valueOf(me.userId), "", o));
        UserSession.getInstance().setToken(myPhone);
        String chat = profile.get().getString(R.string.chat);
        ChatTestUsers.runUntil(() -> chat.contentEquals(friend.getText()));
        assertEquals(View.VISIBLE, friend.getVisibility());
    }

    @Test
    public void anotherUsersProfileStaysHisWhenOnesOwnUserIsRefreshed() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000595", true);
        ChatTestUsers.await(o -> UserApi.updateUserAttr("{\"1\":\"小鹿\"}", o));
        User me = users.signIn("13800000596", true);
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        View root = profile.get().getWindow().getDecorView();
        ChatTestUsers.runUntil(() -> Waits.shows(root, "小鹿"));
        // One's own user is fetched again (as after a review of one's name); his page stays his.
        User before = UserSession.getInstance().getUser();
        UserSession.getInstance().refreshSelfUserInfo(false);
        ChatTestUsers.runUntil(() -> UserSession.getInstance().getUser() != before);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Waits.shows(root, "小鹿"));
        assertFalse(Waits.shows(root, me.nickName));
    }

    @Test
    public void aProfileOpenedAfterApplyingShowsTheApplication() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000567", true);
        users.signIn("13800000568", true);
        ChatTestUsers.await(o -> FriendManager.getInstance().sendApplyRequest(other.userId, 1, "", o));
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        TextView friend = profile.get().findViewById(R.id.tv_friend_state);
        String applied = profile.get().getString(R.string.already_apply);
        ChatTestUsers.runUntil(() -> friend.isShown() && applied.contentEquals(friend.getText()));
    }

    @Test
    public void friendsWhoGaveEachOtherGiftsShowTheirWorthAsIntimacyOnTheProfileAndInTheChat() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User friend = users.befriend("13800000964", "13800000965");
        User me = UserSession.getInstance().getUser();
        BackendStandIn.store().credit(me.userId, 100, 100);
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(friend.userId), 1002, 2, 1, 1, "", o));
        users.signIn("13800000964", true);
        BackendStandIn.store().credit(friend.userId, 100, 100);
        ChatTestUsers.<GoodsNumInfoBean>await(o -> GiftApi.sendUserGift(String.valueOf(me.userId), 1001, 5, 1, 1, "", o));
        // Each, signed in again, has the worth of the gifts both gave: 2 x 10 and 5 x 1 coins.
        users.signIn("13800000964", true);
        ChatTestUsers.runUntil(() -> FriendManager3.getInstance().getFriend(me.userId).getFriendIntegral() == 25);
        users.signIn("13800000965", true);
        ChatTestUsers.runUntil(() -> FriendManager3.getInstance().getFriend(friend.userId).getFriendIntegral() == 25);

        profile = open(friend.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        View root = profile.get().getWindow().getDecorView();
        ChatTestUsers.runUntil(() -> root.findViewById(R.id.tv_cp_num) != null && root.findViewById(R.id.tv_cp_num).isShown()
                && "25".contentEquals(((TextView) root.findViewById(R.id.tv_cp_num)).getText()));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra(ChatActivity.USER_ID_KEY, String.valueOf(friend.userId))).setup();
        assertEquals(25, chat.get().viewDelegate.cpView.getLastCpNum());
        chat.pause().stop().destroy();
    }

    @Test
    public void giftsSentFromAnotherUsersProfileReachHimForTheCoins() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User him = users.signIn("13800000591", true);
        User me = users.signIn("13800000592", true);
        BackendStandIn.store().credit(me.userId, 100, 100);
        // The goods and the gift tabs, which the app loads at start.
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("gift");
        ChatTestUsers.runUntil(() -> GiftPanelManager.getInstance().findGift(1002, 1) != null
                && !DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll().isEmpty());
        profile = open(him.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        View root = profile.get().getWindow().getDecorView();
        View send = profile.get().findViewById(R.id.tv_send);
        ChatTestUsers.runUntil(() -> profile.get().findViewById(R.id.tv_send_gift).isShown());
        profile.get().findViewById(R.id.tv_send_gift).performClick();
        // 送礼物, a rose, 送出; then a lollipop (the button takes one tap a second).
        ChatTestUsers.runUntil(() -> Waits.shows(root, "玫瑰"));
        ((View) shownWith(root, "玫瑰").getParent()).performClick();
        send.performClick();
        // Each send closes the panel; 送礼物 opens it again.
        ChatTestUsers.runUntil(() -> BackendStandIn.store().balanceOf(him.userId, 101) == 1
                && !profile.get().findViewById(R.id.fl_gift_panel).isShown());
        Thread.sleep(1000);
        profile.get().findViewById(R.id.tv_send_gift).performClick();
        ChatTestUsers.runUntil(() -> Waits.shows(root, "棒棒糖"));
        ((View) shownWith(root, "棒棒糖").getParent()).performClick();
        send.performClick();
        ChatTestUsers.runUntil(() -> BackendStandIn.store().balanceOf(him.userId, 101) == 11);
        assertEquals(89, BackendStandIn.store().balanceOf(me.userId, 100));
        ChatTestUsers.runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() == 89);
    }

    @Test
    public void aSystemAdminResetsAUsersNameAndHead() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000581", true);
        ChatTestUsers.await(o -> UserApi.updateUserAttr("{\"1\":\"小鹿\"}", o));
        uploadPic(1);
        systemAdmin(users, "13800000582", 1);
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        ChatTestUsers.runUntil(() -> Waits.shows(profile.get().getWindow().getDecorView(), "小鹿"));
        pick(R.string.reset_user_username);
        confirm();
        done(R.string.text_room_op_success);
        pick(R.string.reset_user_head);
        done(R.string.text_room_op_success);

        // Opened again, the profile shows what a new account has: the name by his ID, no head picture.
        profile.pause().stop().destroy();
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        ChatTestUsers.runUntil(() -> Waits.shows(profile.get().getWindow().getDecorView(), "用户" + other.userId));
        assertEquals("", ChatTestUsers.<UserDetailBean>await(o -> UserApi.getCachedUserDetail(String.valueOf(other.userId), o)).headPic);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserASystemAdminBannedIsRefusedAtHisNextLogin() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000583", true);
        systemAdmin(users, "13800000584", 97);
        StaticResourceManager.getInstance().fetchResource("global");
        ChatTestUsers.runUntil(() -> StaticResourceManager.getInstance().getGlobal() != null);
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        pick(R.string.ban);
        // the first of the ban times: ten minutes
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        shadowOf(times).performItemClick(0);
        done(R.string.text_room_op_success);
        // Opened again, his profile shows the ban over the page and on his picture.
        profile.pause().stop().destroy();
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        ChatTestUsers.runUntil(() -> profile.get().findViewById(R.id.fl_user_ban_desc).isShown()
                && anyShown(profile.get().getWindow().getDecorView(), R.id.iv_ban_state));
        StartDriver.savePicture(profile.get(), new File("target/screens/user-detail-banned.png"));

        // His phone logs in again: the ban dialog tells him so.
        BackendStandIn.store().resendWaitPassed("13800000583");
        ChatTestUsers.await(o -> UserRequests.sendMobileCode("13800000583", o));
        JSONObject login = new JSONObject().put("mobile", "13800000583")
                .put("code", BackendStandIn.store().smsCodeSentTo("13800000583"));
        UserSession.getInstance().setToken(ChatTestUsers.<TokenBean>await(o -> UserRequests.loginThirdParty(login.toString(), 7, o)).token);
        assertEquals(601, ((ApiException) SignedInUser.<Object>await(UserRequests::fetchSelfUser)).getCode());
        ChatTestUsers.runUntil(() -> ShadowDialog.getLatestDialog() instanceof BanDialog);
        View ban = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String told = ((TextView) ban.findViewById(R.id.tv_title_notify)).getText().toString();
        assertTrue(told, told.matches("你已被封禁(9分\\d+秒|10分)"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCancelledAccountShowsSoOnItsProfileOnceItsDayIsOver() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000589", true);
        // He files his cancellation with the code sent to his phone.
        BackendStandIn.store().resendWaitPassed("13800000589");
        ChatTestUsers.<Object>await(o -> UserApi.cancelMessage(o));
        ChatTestUsers.<Object>await(o -> UserApi.cancelApply(BackendStandIn.store().smsCodeSentTo("13800000589"), o));
        users.signIn("13800000590", true);
        // Within its day the account is not cancelled yet; after it, the profile shows it is.
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        ChatTestUsers.runUntil(() -> Waits.shows(profile.get().getWindow().getDecorView(), other.nickName));
        assertFalse(profile.get().findViewById(R.id.fl_user_cancel_account).isShown());
        profile.pause().stop().destroy();
        BackendStandIn.store().later(24 * 3600 * 1000L);
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        ChatTestUsers.runUntil(() -> profile.get().findViewById(R.id.fl_user_cancel_account).isShown());
        StartDriver.savePicture(profile.get(), new File("target/screens/user-detail-cancelled.png"));
    }

    @Test
    public void resetsAreRefusedToOrdinaryUsersAndOnSystemAdmins() throws Exception {
        ChatTestUsers users = new ChatTestUsers();
        User other = users.signIn("13800000585", true);
        uploadPic(2);
        BackendStandIn.store().passPictures(other.userId);
        User admin = systemAdmin(users, "13800000586", 110);
        // An ordinary user long-presses another's photo and confirms its reset.
        users.signIn("13800000587", true);
        profile = open(other.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        RecyclerView list = profile.get().findViewById(R.id.recycler_view);
        View[] photo = new View[1];
        ChatTestUsers.runUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getAdapter().getItemViewType(list.getChildAdapterPosition(list.getChildAt(i))) == 1003) photo[0] = list.getChildAt(i);
            }
            return photo[0] != null;
        });
        photo[0].findViewById(R.id.iv_pic).performLongClick();
        confirm();
        done(R.string.please_check_your_permissions);
        profile.pause().stop().destroy();

        // A system admin resets another system admin's name.
        systemAdmin(users, "13800000588", 1);
        profile = open(admin.userId, UserDetailActivity.PAGE_TYPE_SECONDARY);
        pick(R.string.reset_user_username);
        confirm();
        done(R.string.can_not_reset_super_tube_or_patrol_tube_user);
    }

    /** Signs the phone in as a system admin of this type (as the operators make one): his login reads it. */
    private static User systemAdmin(ChatTestUsers users, String phone, int type) throws Exception {
        User admin = users.signIn(phone, true);
        BackendStandIn.store().setUserType(admin.userId, type);
        return users.signIn(phone, true);
    }

    /** The signed-in user uploads a picture under this number (1 the head picture). */
    private static void uploadPic(int index) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Object> sent = new ArrayList<>();
        UserApi.uploadUserPic(index, png, new ProgressObserver<String>() {
            public void onSuccess(String name) { sent.add(name); }
            public void onApiError(ApiException e) { sent.add(e); }
        });
        ChatTestUsers.runUntil(() -> !sent.isEmpty());
    }

    /** Opens the profile's more menu and picks this entry. */
    private void pick(int entry) throws Exception {
        // The more icon takes one tap a second.
        ChatTestUsers.runUntil(() -> {
            if (ShadowDialog.getLatestDialog() instanceof ListDialog && ShadowDialog.getLatestDialog().isShowing()) return true;
            profile.get().findViewById(R.id.toolBarMenuIcon_2).performClick();
            return false;
        });
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        String text = profile.get().getString(entry);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (text.equals(((ListDialog.ListItem) menu.getAdapter().getItem(i)).text)) {
                shadowOf(menu).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    /** Confirms the act in the dialog that asks for it. */
    private static void confirm() throws Exception {
        ChatTestUsers.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** Waits for the toast that tells how the act went. */
    private void done(int words) throws Exception {
        String text = profile.get().getString(words);
        ChatTestUsers.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }


    private static ActivityController<UserDetailActivity> open(int userId, int pageType) {
        Bundle data = new Bundle();
        data.putInt(UserDetailActivity.DATA_PAGE_TYPE, pageType);
        data.putString(UserDetailActivity.DATA_USER_ID, String.valueOf(userId));
        return Robolectric.buildActivity(UserDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserDetailActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
    }
}
