package app.gift.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.activity.ShopHomeActivity;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.GoodsApi;
import app.api.UserApi;
import app.download2.StaticResourceManager;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;
import app.manager.OwnRoom;

/**
 * The treasure chest of the gift panel's package tab (GiftPackDialog, as GiftPanelView hands it a
 * chosen package item): a goods pack bought with coins is opened, one of its contents chosen and
 * confirmed goes into the package; a treasure box is opened for a prize. The rewards are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureChestTest {

    @After
    public void tearDown() {
        SignedInUser.signOut();
    }

    @Test
    public void aChosenContentOfAPackGoesIntoThePackage() throws Exception {
        User me = SignedInUser.signIn("13800000082");
        PayOrderBean order = SignedInUser.await(o -> UserApi.createRecharge(1, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> GoodsApi.exchangeGoods(3102, 1, o));
        // The goods catalogue, as the app loads it at start.
        StaticResourceManager.getInstance().fetchResource("goods");
        // The dialog resolves the pack by id 4002, so the catalogue must already hold it.
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4002) != null);

        Activity activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        GiftPackDialog chest = new GiftPackDialog(activity);
        PackageInfoBean pack = new PackageInfoBean();
        pack.setGoodsId(4002);
        // This test uses goods type 15 and the box test uses 14; the type decides which kind of
        // item the dialog handles.
        pack.setGoodsType(15);
        pack.setGoodsNum(1);
        pack.setTabType(10021);
        // onGiftSelected must return true, meaning the dialog took the item.
        assertTrue(chest.onGiftSelected(pack, 1));
        OwnRoom.runUntil(chest::isShowing);

        RecyclerView list = ((EasyRecyclerAndHolderView) chest.findViewById(R.id.easyrecyclerandholderview)).getRecyclerView();
        // Waits for three content rows to attach; the click on index 2 picks the third.
        OwnRoom.runUntil(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        // Drains the main looper so the choice is handled before the confirm click.
        idle();
        chest.findViewById(R.id.v_buttom).performClick();

        // The chest closes once the confirm request has finished.
        OwnRoom.runUntil(() -> !chest.isShowing());
        // Exactly one headgear must be in the package after confirming.
        assertEquals(1, headgears().size());
        Dialog rewards = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        rewards.getWindow().getDecorView().findViewsWithText(found, "皇冠头饰", View.FIND_VIEWS_WITH_TEXT);
        // The latest dialog must be the rewards list, and it must show the reward's name.
        assertTrue("the reward is shown", rewards instanceof GiftPackDialog.RewardListDialog && !found.isEmpty());
        chest.onDestroyPanel();
    }

    @Test
    public void anOpenedBoxGivesOneOfItsPrizes() throws Exception {
        SignedInUser.signIn("13800000083");
        PayOrderBean order = SignedInUser.await(o -> UserApi.createRecharge(1, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> GoodsApi.exchangeGoods(3101, 1, o));
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(4001) != null);

        Activity activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        GiftPackDialog chest = new GiftPackDialog(activity);
        PackageInfoBean box = new PackageInfoBean();
        box.setGoodsId(4001);
        box.setGoodsType(14);
        box.setGoodsNum(1);
        box.setTabType(10021);
        assertTrue(chest.onGiftSelected(box, 1));

        // The prizes are shown, and the box is gone from the package.
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftPackDialog.RewardListDialog);
        @SuppressWarnings("rawtypes")
        HashMap types = SignedInUser.await(o -> GoodsApi.getGoodsTypes("14", 0, false, o));
        // An empty list under key "14" means the opened box left the package.
        assertTrue(((List<?>) ((Map<?, ?>) types).get("14")).isEmpty());
        chest.onDestroyPanel();
    }

    /** The user's headgears, as the package call lists them. */
    private static List<?> headgears() throws Exception {
        @SuppressWarnings("rawtypes")
        HashMap types = SignedInUser.await(o -> GoodsApi.getGoodsTypes("3", 0, false, o));
        // The package call returns a map keyed by type string; the list under "3" holds the
        // headgears.
        return (List<?>) ((Map<?, ?>) types).get("3");
    }

    private static void idle() {
        // Runs every task queued on Robolectric's main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
