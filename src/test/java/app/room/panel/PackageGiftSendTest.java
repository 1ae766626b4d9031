package app.room.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.echat.StartDriver;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.GoodsApi;
import app.api.RoomApi;
import app.download2.StaticResourceManager;
import app.gift.cast.GiftCastDialog;
import app.gift.cast.GiftPackDialog;
import app.manager.BackpackManager;
import app.manager.GoodsLoad;
import app.manager.GoodsManager;
import app.manager.GoodsPicture;
import app.manager.OwnRoom;
import app.manager.TimingGiftManager;
import app.model3.UserInfoWrapper;
import app.presenter2.SignedInUser;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * The room gift panel's package tab: its tiles show their goods' pictures and counts and each tapped is
 * selected (a claimed timed gift's too); a gift
 * held in the package is sent to the user the panel was opened for (as a user card opens it); it is
 * taken from the package, not paid in coins, and the receiver gets its worth in diamonds. A box a
 * friend gave while the panel stood open shows there and offers 使用; used, its tile goes and its
 * prize's shows. A timed gift claimed into the package is a tile as those fetched are, in a panel
 * open at the claim and in one built after it. The chosen tile stays chosen as the package changes;
 * once it has gone, the first is. Ten roses of the package cast into one lollipop are taken from it,
 * and the tile shows what is left. Ten chosen of five held are refused with words that say too few are
 * held, and the package keeps its five.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageGiftSendTest {

    private ActivityController<RoomActivity> controller;

    @After
    public void leave() {
        if (controller != null) controller.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPackageGiftIsTakenFromThePackage() throws Exception {
        User receiver = SignedInUser.signIn("13800000173");
        BackendStandIn.store().credit(receiver.userId, 100, 100);
        assertTrue(OwnRoom.enter("13800000174") instanceof RoomInfo);
        User self = UserSession.getInstance().getUser();
        int me = self.userId;
        BackendStandIn.store().grant(me, 1001, 3);
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4001) != null);
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().getPackageList().size() == 1
                && BackpackManager.getInstance().findPackage(1001) != null
                && BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 3);

        RoomActivity room = openPackage(receiver);
        View pages = room.findViewById(R.id.view_pager);
        TextView send = room.findViewById(R.id.tv_send);
        OwnRoom.runUntil(() -> "3".equals(countOf(pages, "玫瑰")));
        // With the panel open, the receiver gives him a 幸运宝箱 from the shop. His package reloads on
        // its message (30007) while this phone holds the giver's session: that answer (the giver's,
        // empty) comes first, so the reload is made again as his.
        SignedInUser.use(receiver);
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> GoodsApi.giveGoods(3101, 1, me, "", o));
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) == null);
        SignedInUser.use(self);
        BackpackManager.getInstance().fetchPackages(false);
        // Each tile shows its count, the rose chosen as before; each tapped is selected, the box offering 使用.
        OwnRoom.runUntil(() -> "1".equals(countOf(pages, "幸运宝箱")) && "3".equals(countOf(pages, "玫瑰")));
        OwnRoom.runUntil(() -> chosen(pages, "玫瑰", "送出"));
        OwnRoom.runUntil(() -> GoodsPicture.shows(icon(pages, "玫瑰"), 1001) && GoodsPicture.shows(icon(pages, "幸运宝箱"), 4001));
        tile(pages, "幸运宝箱").performClick();
        idle();
        assertEquals("使用", send.getText().toString());
        StartDriver.savePicture(room, new File("target/screens/room-backpack-box.png"));
        tile(pages, "玫瑰").performClick();
        send.performClick();

        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 2);
        assertEquals(1, BackendStandIn.store().balanceOf(receiver.userId, 101));
        assertEquals(0, BackendStandIn.store().balanceOf(me, 100));
        // Opened again once the gift's banner has gone, the tile shows the count left; the box used gives its prize.
        reopenAfterTheBanner(receiver);
        OwnRoom.runUntil(() -> "2".equals(countOf(pages, "玫瑰")) && chosen(pages, "玫瑰", "送出"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartDriver.savePicture(room, new File("target/screens/room-backpack-sent.png"));
        tile(pages, "幸运宝箱").performClick();
        send.performClick();
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftPackDialog.RewardListDialog);
        // Its prize shows its own picture.
        Dialog rewards = ShadowDialog.getLatestDialog();
        int prize = ((GiftPackDialog.RewardItem) ((EasyRecyclerAndHolderView) rewards.findViewById(R.id.easyrecyclerandholderview)).getList().get(0)).goodsId;
        OwnRoom.runUntil(() -> GoodsPicture.shows(rewards.findViewById(R.id.iv_gift_pic), prize));
        // Opened again, the box's tile has gone and its prize's tile shows what is held.
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(4001) == null);
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        OwnRoom.runUntil(() -> tile(pages, "幸运宝箱") == null && BackpackManager.getInstance().getPackageList().stream()
                .allMatch(p -> String.valueOf(p.getGoodsNum()).equals(countOf(pages, p.getGoodsName()))));
        // The chosen box gone, the first tile is chosen.
        OwnRoom.runUntil(() -> chosen(pages, BackpackManager.getInstance().getPackageList().get(0).getGoodsName(), "送出"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartDriver.savePicture(room, new File("target/screens/room-backpack-box-used.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aClaimedTimedGiftIsSentFromThePackage() throws Exception {
        User receiver = SignedInUser.signIn("13800000175");
        BackendStandIn.store().setTimeRuleMs(1000, 1000, 600_000);
        assertTrue(OwnRoom.enter("13800000176") instanceof RoomInfo);
        // A box fetched with the package, then two timed gifts claimed: the first rose is new to it.
        BackendStandIn.store().grant(UserSession.getInstance().getUser().userId, 4001, 1);
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(4001) != null);

        RoomActivity room = openPackage(receiver);
        TimingGiftManager timing = TimingGiftManager.getInstance();
        for (int n = 1; n <= 2; n++) {
            OwnRoom.runUntil(() -> timing.state.getAvailableNum() == 1);
            timing.sendRewardGoods();
            // The open panel follows each claim; the box stays chosen.
            String claimed = String.valueOf(n);
            View open = room.findViewById(R.id.view_pager);
            OwnRoom.runUntil(() -> claimed.equals(countOf(open, "玫瑰")) && chosen(open, "幸运宝箱", "使用")
                    && GoodsPicture.shows(icon(open, "玫瑰"), 1001));
            assertEquals("1 金币", ((TextView) tile(open, "玫瑰").findViewById(R.id.tv_gift_price)).getText().toString());
            tile(open, "玫瑰").performClick();
            tile(open, "幸运宝箱").performClick();
            idle();
        }

        // The room screen built again after the claims.
        controller.pause().stop().destroy();
        room = openPackage(receiver);
        View pages = room.findViewById(R.id.view_pager);
        TextView send = room.findViewById(R.id.tv_send);
        OwnRoom.runUntil(() -> "2".equals(countOf(pages, "玫瑰")));
        assertEquals("1 金币", ((TextView) tile(pages, "玫瑰").findViewById(R.id.tv_gift_price)).getText().toString());
        tile(pages, "幸运宝箱").performClick();
        tile(pages, "玫瑰").performClick();
        idle();
        assertEquals("送出", send.getText().toString());
        StartDriver.savePicture(room, new File("target/screens/room-backpack-claimed.png"));
        send.performClick();
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 1);
        assertEquals(1, BackendStandIn.store().balanceOf(receiver.userId, 101));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tenPackageRosesAreCastIntoOneLollipop() throws Exception {
        User receiver = SignedInUser.signIn("13800000177");
        assertTrue(OwnRoom.enter("13800000178") instanceof RoomInfo);
        int me = UserSession.getInstance().getUser().userId;
        BackendStandIn.store().grant(me, 1001, 12);
        // The gift casts and the goods, as the app loads them at start.
        StaticResourceManager.getInstance().fetchResource("goods_cast_list");
        StaticResourceManager.getInstance().fetchResource("goods");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getGiftCast() != null);
        GoodsLoad.until(() -> GoodsManager.getInstance().getGoodsByTypeAndId(2, 1002) != null);
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) != null
                && BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 12);

        RoomActivity room = openPackage(receiver);
        View pages = room.findViewById(R.id.view_pager);
        OwnRoom.runUntil(() -> "12".equals(countOf(pages, "玫瑰")));
        chooseTenRoses(room, pages);
        room.findViewById(R.id.tv_send).performClick();
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCastDialog);
        // 转换 sends one 棒棒糖 for ten roses of the package, no coins paid; the tile shows two left.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cast).performClick();
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 2);
        assertEquals(10, BackendStandIn.store().balanceOf(receiver.userId, 101));
        assertEquals(0, BackendStandIn.store().balanceOf(me, 100));
        reopenAfterTheBanner(receiver);
        OwnRoom.runUntil(() -> "2".equals(countOf(pages, "玫瑰")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartDriver.savePicture(room, new File("target/screens/room-backpack-cast.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tenOfFiveHeldRosesAreRefused() throws Exception {
        User receiver = SignedInUser.signIn("13800007101");
        assertTrue(OwnRoom.enter("13800007102") instanceof RoomInfo);
        int me = UserSession.getInstance().getUser().userId;
        BackendStandIn.store().grant(me, 1001, 5);
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) != null
                && BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 5);

        RoomActivity room = openPackage(receiver);
        View pages = room.findViewById(R.id.view_pager);
        OwnRoom.runUntil(() -> "5".equals(countOf(pages, "玫瑰")));
        chooseTenRoses(room, pages);
        assertEquals("10", ((TextView) room.findViewById(R.id.ll_gift_num).findViewById(R.id.tv_gift_num)).getText().toString());
        StartDriver.savePicture(room, new File("target/screens/room-backpack-ten-of-five.png"));
        // Ten of five held: the words say too few are held, and the package keeps its five.
        room.findViewById(R.id.tv_send).performClick();
        OwnRoom.runUntil(() -> "背包礼物数量不足".equals(ShadowToast.getTextOfLatestToast()));
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 5 && "5".equals(countOf(pages, "玫瑰")));
        assertEquals(0, BackendStandIn.store().balanceOf(receiver.userId, 101));
    }

    /** A gift won in the room's draw, new to the package, is a tile of the panel's package tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftWonInADrawIsATileOfThePackageTab() throws Exception {
        User receiver = SignedInUser.signIn("13800007103");
        RoomInfo in = (RoomInfo) OwnRoom.enter("13800007104");
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 20);
        UserLuckGoodsInfoBean won = SignedInUser.await(o -> RoomApi.drawLuckGoods(1, 0, in.getRoomId(), 1, o));
        String name = won.getLuckList().get(0).getName();
        int id = won.getLuckList().get(0).getGoodsId();
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(id) != null);

        RoomActivity room = openPackage(receiver);
        View pages = room.findViewById(R.id.view_pager);
        OwnRoom.runUntil(() -> GoodsPicture.shows(icon(pages, name), id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartDriver.savePicture(room, new File("target/screens/room-backpack-drawn.png"));
    }

    /** Builds the room screen and opens its gift panel for the receiver, on the package tab. */
    private RoomActivity openPackage(User receiver) {
        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
        idle();
        controller.get().findViewById(R.id.rl_my_package).performClick();
        return controller.get();
    }

    /** Opens the panel for the receiver again once the sent gift's banner has gone. */
    private static void reopenAfterTheBanner(User receiver) throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        EventBus.getDefault().post(new UserInfoWrapper(UserInfo.buildUser(receiver)));
    }

    /** The count shown on the package tile with this name, or null while there is none. */
    /** Chooses the package's 玫瑰 and, in the count picker, 十全十美 (10). */
    private static void chooseTenRoses(RoomActivity room, View pages) {
        tile(pages, "玫瑰").performClick();
        room.findViewById(R.id.ll_gift_num).performClick();
        idle();
        ArrayList<View> ten = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(ten, "十全十美", View.FIND_VIEWS_WITH_TEXT);
        ((View) ten.get(0).getParent()).performClick();
        idle();
    }

    private static String countOf(View root, String name) {
        View tile = tile(root, name);
        return tile == null ? null : ((TextView) tile.findViewById(R.id.tv_gift_num)).getText().toString();
    }

    /** The package tile with this name (a gift tab's tile shows no count), or null while there is none. */
    private static View tile(View root, String name) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            View tile = (View) v.getParent();
            if (v.isShown() && tile.findViewById(R.id.tv_gift_num).isShown()) return tile;
        }
        return null;
    }

    /** The picture of the package tile with this name, or null while there is none. */
    private static View icon(View root, String name) {
        View tile = tile(root, name);
        return tile == null ? null : tile.findViewById(R.id.iv_gift_icon);
    }

    /** Whether the package tile with this name is framed as chosen and the panel's button reads this word. */
    private static boolean chosen(View root, String name, String word) {
        View tile = tile(root, name);
        TextView send = root.getRootView().findViewById(R.id.tv_send);
        return tile != null && tile.getBackground() != null && word.equals(send.getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
