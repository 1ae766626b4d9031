/*
 * Drives the package screen against the test backend: credit a balance, exchange it for one item,
 * open batch decomposition, pick the item, confirm twice, then check the dialogs, the server
 * balance and the bill pages. Each UI step is followed by running the main looper, so posted work
 * and new dialogs exist before the next lookup.
 */
package app.decompose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;
import com.telvavan.yindui.userCenter.activity.BillActivity;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.GoodsApi;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;
import app.manager.OwnRoom;

/**
 * Batch decomposition in my package: an unused headgear is chosen in the decompose dialog,
 * confirmed, and turned into fragments on the server; the dialogs say how many; the bills show
 * the headgear's buy with the sends and no withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class DecomposeTest {

    private ActivityController<MyShopPackageActivity> controller;

    @After
    public void tearDown() {
        // controller stays null if the test failed before building the screen; the sign-out runs
        // either way.
        if (controller != null) controller.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void anUnusedHeadgearBecomesFragments() throws Exception {
        User me = SignedInUser.signIn("13800000081");
        BackendStandIn.store().credit(me.userId, 106, 200);
        // The 20 read back at the end from balance 106 holds only if this exchange spent the whole
        // 200 credited, leaving that balance at 0 before decomposing.
        SignedInUser.<List<GoodsNumInfoBean>>await(o -> GoodsApi.exchangeGoods(3001, 1, o));

        controller = Robolectric.buildActivity(MyShopPackageActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // The button is looked up anew on each check, since it may not exist or be visible until
        // the package has loaded.
        OwnRoom.runUntil(() -> root.findViewById(R.id.tv_batch_decomposition) != null
                && root.findViewById(R.id.tv_batch_decomposition).isShown());
        root.findViewById(R.id.tv_batch_decomposition).performClick();
        idle();
        Dialog decompose = ShadowDialog.getLatestDialog();
        // The item's row (its root) chooses it.
        ((View) decompose.findViewById(R.id.iv_headgear_icon).getParent()).performClick();
        decompose.findViewById(R.id.id_tv_confirm).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation shows the fragment count before anything reaches the server; the tip
        // below must show the same 20.
        assertEquals("20", ((TextView) confirm.findViewById(R.id.tv_decompose_num)).getText().toString());
        confirm.findViewById(R.id.id_tv_confirm).performClick();

        // The tip "恭喜您获得" says the fragments gained.
        OwnRoom.runUntil(() -> tip() != null);
        assertEquals("20", ((TextView) tip().findViewById(R.id.tv_decompose_num)).getText().toString());
        assertEquals(20, BackendStandIn.store().balanceOf(me.userId, 106));

        // The bills: the headgear bought shows with the sends at its price in fragments, and the
        // decomposition is no withdrawal among the recharges.
        ActivityController<BillActivity> bills = Robolectric.buildActivity(BillActivity.class).setup();
        ViewPager pages = bills.get().viewDelegate.viewPager;
        RecyclerView recharges = pages.getChildAt(0).findViewById(R.id.recycler_view);
        // Waits for both pages: the first has rows and the second contains "-200", the exchange's
        // cost.
        OwnRoom.runUntil(() -> recharges.getAdapter().getItemCount() > 0 && shows(pages.getChildAt(1), "-200"));
        assertFalse(shows(pages.getChildAt(0), "提现"));
        // This controller is local, so it is torn down here; tearDown only handles the package
        // screen.
        bills.pause().stop().destroy();
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Scans every shown dialog rather than the latest, so the tip is found even if another dialog
     * was shown after it; returns null until one is showing.
     */
    private static Dialog tip() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TipDialog && d.isShowing()) return d;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
