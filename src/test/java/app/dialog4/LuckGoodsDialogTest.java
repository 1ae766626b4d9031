package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.brarito.echat.StartDriver;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.lucyturntable.WheelSurfView;
import com.telvavan.yindui.friend.activity.RelationWallActivity;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.activity.LuckRoomActivity;
import app.manager.GoodsPicture;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.userCenter.activity.Waits;

import java.io.File;
import java.time.Duration;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.api.FriendApi;
import app.api.GoodsApi;
import app.api.UserApi;
import app.decompose.FriendGiftDialog;
import app.manager.FriendManager;
import app.decompose.ShopExchangeDialog;
import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * The lucky draw: one draw on the wheel screen is paid on the server, the wheel stops, and the
 * result dialog shows the prize won, its name and 确定 once its opening animation has played; the
 * draw's shop link opens the luck room with its banner and the goods it sells. Draws earn lucky
 * clovers, which pop up and pay in the luck room, whose 赠送 gives its goods to a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckGoodsDialogTest {

    /**
     * Held in a field rather than a local so signOut can destroy the draw panel even when an
     * assertion fails partway; JUnit makes a fresh instance per test, so it stays null in tests
     * that never set it.
     */
    private ActivityController<RoomLuckDrawPannelActivity> screen;

    @After
    public void signOut() {
        // Walks the panel through pause, stop and destroy so no live activity is left behind once
        // the test ends.
        if (screen != null) screen.pause().stop().destroy();
        // The counts sit in the GoodsDataManager singleton and outlive this test instance, so both
        // goods ids credited in these tests, 100 and 107, are zeroed so a balance cannot leak into
        // the next test.
        GoodsDataManager.getInstance().setGoods100Count(0);
        GoodsDataManager.getInstance().setGoods107Count(0);
        SignedInUser.signOut();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oneDrawShowsThePrize() throws Exception {
        User user = SignedInUser.signIn("13800000098");
        BackendStandIn.store().credit(user.userId, 100, 1000);
        // The balances the app keeps, as it fetches them after login.
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        // setup() runs create, start and resume, so the views exist and the screen's first loads
        // have gone out.
        screen = Robolectric.buildActivity(RoomLuckDrawPannelActivity.class).setup();
        RoomLuckDrawPannelActivity page = screen.get();

        // The first tap after the wheel's prizes have loaded makes the draw.
        long end = System.currentTimeMillis() + 20_000;
        while (BackendStandIn.store().balanceOf(user.userId, 100) == 1000 && System.currentTimeMillis() < end) {
            page.findViewById(R.id.tv_Luckdraw_free_buttom).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The result dialog can appear after the balance changes, so the latest dialog is awaited
        // as a LuckGoodsDialog before any of its views are read.
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof LuckGoodsDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView prize = dialog.findViewById(R.id.tv_gift_name);
        // Confirms the draw was paid; a balance still at 1000 means the loop above ended on its
        // timeout.
        assertTrue(BackendStandIn.store().balanceOf(user.userId, 100) < 1000);
        // Only a non-empty name is checked here; whether it is visible is awaited next, after the
        // animation.
        assertTrue(prize.getText().length() > 0);
        // The opening animation ends, the prize turns to show its name, and 确定 comes.
        OwnRoom.runUntil(() -> prize.isShown() && dialog.findViewById(R.id.tv_confirm).isShown());
        // Beside it, the prize's own picture.
        int won = ((UserLuckGoodsInfoBean.LuckInfoBean) ((EasyRecyclerAndHolderView) dialog.findViewById(R.id.recycler_view)).getList().get(0)).getGoodsId();
        // The won id is read from the first entry of the dialog's result list, so a single draw is
        // expected to put its prize at index 0; the picture view is polled until
        // GoodsPicture.shows reports that id's picture.
        OwnRoom.runUntil(() -> GoodsPicture.shows(dialog.findViewById(R.id.iv_gift_pic), won));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDrawsShopLinkOpensTheLuckRoomWithItsGoods() throws Exception {
        SignedInUser.signIn("13800000099");
        // The luck room's banners, as the app fetches them on its start.
        StaticResourceManager.getInstance().fetchResource("banner_integral");
        // Waits until the banner list is non-empty, so the luck room built below finds banners
        // already held by StaticResourceManager.
        OwnRoom.runUntil(() -> !StaticResourceManager.getInstance().getIntegralBanners().isEmpty());
        screen = Robolectric.buildActivity(RoomLuckDrawPannelActivity.class).setup();
        // Robolectric records the started intent instead of launching it, so the room is built
        // from getNextStartedActivity, keeping whatever extras the panel put in it.
        screen.get().findViewById(R.id.tv_jump_shop).performClick();
        ActivityController<LuckRoomActivity> room = Robolectric.buildActivity(LuckRoomActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup();
        ArrayList<View> goods = new ArrayList<>();
        View root = room.get().getWindow().getDecorView();
        // findViewsWithText appends on every poll, so goods can collect duplicates; only its first
        // match is checked for visibility.
        OwnRoom.runUntil(() -> {
            root.findViewsWithText(goods, "幸运徽章", View.FIND_VIEWS_WITH_TEXT);
            return !goods.isEmpty() && goods.get(0).isShown();
        });
        // Above them, the banner with its wide picture.
        ImageView banner = (ImageView) ((ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        // Only a drawable more than twice as wide as tall passes: 750×300 passes (750 > 600),
        // 300×300 does not.
        OwnRoom.runUntil(() -> banner.isShown() && banner.getDrawable() != null
                && banner.getDrawable().getIntrinsicWidth() > 2 * banner.getDrawable().getIntrinsicHeight());
        // The screenshot under target/screens is drawn with real pixels because of the NATIVE
        // graphics mode on this test.
        StartDriver.savePicture(room.get(), new File("target/screens/luck-room-banner.png"));
        // The room is a local controller that signOut does not cover, so it is destroyed here.
        room.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void presentInTheLuckRoomGivesItsGoodsToAFriend() throws Exception {
        User friend = SignedInUser.signIn("13800000094");
        // The friend signs in first and me last, and the apply request just below is then sent as
        // me.
        User me = SignedInUser.signIn("13800000093");
        SignedInUser.await(o -> FriendManager.getInstance().sendApplyRequest(friend.userId, 1, "", o));
        // The friend must accept under his own session; switching back to me afterwards puts the
        // luck room under my account.
        SignedInUser.use(friend);
        SignedInUser.await(o -> FriendApi.agreeFriendApply(String.valueOf(me.userId), "", o));
        SignedInUser.use(me);
        // Me gets 50 of goods 107; sending the gift is judged complete when this balance reaches
        // 0.
        BackendStandIn.store().credit(me.userId, 107, 50);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        // The badge's 赠送 opens the friends to give it to.
        ActivityController<LuckRoomActivity> room = Robolectric.buildActivity(LuckRoomActivity.class).setup();
        View root = room.get().getWindow().getDecorView();
        // The null check keeps the poll from failing before tv_present has been inflated.
        OwnRoom.runUntil(() -> root.findViewById(R.id.tv_present) != null && root.findViewById(R.id.tv_present).isShown());
        StartDriver.savePicture(room.get(), new File("target/screens/luck-room-present.png"));
        // Clicking 赠送 starts the friend wall by intent, which is built below from the room's next
        // started activity.
        root.findViewById(R.id.tv_present).performClick();
        ActivityController<RelationWallActivity> wall = Robolectric.buildActivity(RelationWallActivity.class,
                shadowOf(room.get()).getNextStartedActivity()).setup();
        View friends = wall.get().getWindow().getDecorView();
        OwnRoom.runUntil(() -> Waits.shows(friends, friend.nickName));
        ArrayList<View> found = new ArrayList<>();
        friends.findViewsWithText(found, friend.nickName, View.FIND_VIEWS_WITH_TEXT);
        // The first view showing the nickname may sit deep inside the row, so the loop below
        // climbs parents until it reaches the RecyclerView's direct child. That loop assumes such
        // an ancestor exists.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The send button is looked up only once the latest dialog is the FriendGiftDialog the row
        // click opens.
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof FriendGiftDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        // The friend's package holds it, paid with the clovers.
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(me.userId, 107) == 0);
        SignedInUser.use(friend);
        @SuppressWarnings("rawtypes")
        HashMap types = SignedInUser.await(o -> GoodsApi.getGoodsTypes("5", 0, false, o));
        assertEquals(5001, ((Number) ((Map<?, ?>) ((List<?>) types.get("5")).get(0)).get("goodsId")).intValue());
        // wall and room are local controllers, destroyed in reverse order of creation.
        wall.pause().stop().destroy();
        room.pause().stop().destroy();
    }

    @Test
    public void drawsEarnCloversThatPayInTheLuckShop() throws Exception {
        User user = SignedInUser.signIn("13800000097");
        BackendStandIn.store().credit(user.userId, 100, 1000);
        GoodsDataManager.getInstance().setGoodsNums(SignedInUser.<List<GoodsNumInfoBean>>await(UserApi::getGoodsBalance));
        screen = Robolectric.buildActivity(RoomLuckDrawPannelActivity.class).setup();
        RoomLuckDrawPannelActivity page = screen.get();
        // Ten draws at once, tapped once the wheel's prizes have loaded (a tap after the spin would
        // draw again): their clovers pop up over the button and count in the header.
        WheelSurfView wheel = page.findViewById(R.id.wheelSurfView);
        // A non-null position mapping on the wheel is taken as the prizes having loaded; unlike
        // the first test, the button is tapped only once.
        OwnRoom.runUntil(() -> wheel.getDrawPositionmapping() != null);
        page.findViewById(R.id.tv_luckdraw_twohundred_buttom).performClick();
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(user.userId, 100) < 1000);
        TextView header = page.findViewById(R.id.id_tv_integral);
        // contentEquals is used because getText returns a CharSequence, possibly a Spanned, which
        // equals() would not match against a String.
        OwnRoom.runUntil(() -> "100".contentEquals(header.getText()));
        // The popup is the latest PopupWindow seen by the application shadow; its +100 matches the
        // header's 100.
        TextView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_integral_num);
        assertEquals("+100", popup.getText().toString());

        // The luck shop takes them for its badge (50 clovers).
        page.findViewById(R.id.tv_jump_shop).performClick();
        // Built from the intent the shop link started, as in the banner test.
        ActivityController<LuckRoomActivity> room = Robolectric.buildActivity(LuckRoomActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        View root = room.get().getWindow().getDecorView();
        // The exchange button is awaited non-null and visible before it is clicked.
        OwnRoom.runUntil(() -> root.findViewById(R.id.tv_exchange) != null && root.findViewById(R.id.tv_exchange).isShown());
        root.findViewById(R.id.tv_exchange).performClick();
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ShopExchangeDialog);
        // Confirming in the ShopExchangeDialog sends the exchange.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm).performClick();
        OwnRoom.runUntil(() -> BackendStandIn.store().balanceOf(user.userId, 107) == 50);
        room.pause().stop().destroy();
    }
}
