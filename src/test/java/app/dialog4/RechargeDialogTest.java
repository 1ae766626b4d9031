package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.login.bean.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.download2.StaticResourceManager;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.util3.AppUtils;
import backend.BackendStandIn;

/**
 * Recharge by Alipay: with the Alipay app there, paying an Alipay-only tier with Alipay (the type
 * passed in, shown chosen) makes an order on the server and hands it to Alipay, which leaves it
 * unpaid; the user is told it failed and no coins come. The recharge sheet's custom entry opens
 * the custom amount's keypad; the sheet shows its tiers in a grid, each with its coins and price in
 * dark words on its white card, and the custom entry and pay now with their words alone.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeDialogTest {

    private ActivityController<Activity> screen;

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void payingByAlipayEndsUnpaid() throws Exception {
        User user = SignedInUser.signIn("13800000093");
        screen = Robolectric.buildActivity(Activity.class).setup();
        // Alipay, an outside app, stands installed: it answers the alipays: scheme.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Main");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addDataScheme("alipays");
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.get().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(screen.get().getPackageManager()).addIntentFilterForActivity(alipay, scheme);

        // A tier only Alipay may pay, with Alipay passed as the chosen type: shown chosen, and let pay.
        RechargeListItemBean tier = new RechargeListItemBean();
        tier.balance = 60;
        tier.platformType = "3";
        RechargeDialog.showRecharge(tier, 3, 6);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.iv_alipay_select).isSelected());
        sheet.findViewById(R.id.tv_price).performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Alipay's answer is a failure (RechargePresenter.payFailed), not the install prompt.
        assertTrue(ShadowToast.getTextOfLatestToast(), java.util.Arrays.asList(AppUtils.getStringById(R.string.text_recharge_failed),
                AppUtils.getStringById(R.string.text_recharge_cancel), AppUtils.getStringById(R.string.recharge_work_quick_desc))
                .contains(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, BackendStandIn.store().ordersOf(user.userId).size());
        assertEquals(0, BackendStandIn.store().balanceOf(user.userId, 100));
    }

    @Test
    public void theCustomEntryOpensTheKeypad() throws Exception {
        SignedInUser.signIn("13800000095");
        screen = Robolectric.buildActivity(Activity.class).setup();
        RoomRechargeDialog.showDialog(screen.get());
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "自定义额度", View.FIND_VIEWS_WITH_TEXT);
        View entry = found.get(0);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog keypad = ShadowDialog.getLatestDialog();
        assertTrue(keypad instanceof RechargeDialog2);
        found.clear();
        keypad.getWindow().getDecorView().findViewsWithText(found, "9", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).getWidth() > 0);
    }

    @Test
    public void theSheetShowsItsTiersInAGrid() throws Exception {
        SignedInUser.signIn("13800000098");
        // What the app loads at start: the recharge tiers.
        StaticResourceManager.getInstance().fetchResource("recharge_android");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getRechargeList().size() > 1);
        List<RechargeListItemBean> tiers = StaticResourceManager.getInstance().getRechargeList();
        screen = Robolectric.buildActivity(Activity.class).setup();
        RoomRechargeDialog.showDialog(screen.get());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ((RoomRechargeDialog) ShadowDialog.getLatestDialog()).binding.recyclerView.getRecyclerView();
        // The tiers, then the custom amount and pay now: the first two tiers side by side.
        assertEquals(tiers.size() + 2, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(1).getLeft() >= grid.getChildAt(0).getRight());
        for (int i = 0; i < tiers.size(); i++) {
            TextView coins = grid.getChildAt(i).findViewById(R.id.tv_coin_num);
            TextView price = grid.getChildAt(i).findViewById(R.id.tv_price);
            assertTrue(coins.isShown() && price.isShown());
            assertEquals(String.valueOf(tiers.get(i).balance), coins.getText().toString());
            assertTrue(Color.luminance(coins.getCurrentTextColor()) < 0.5f && Color.luminance(price.getCurrentTextColor()) < 0.5f);
        }
        // The two buttons show their words with no tier's coin line over them.
        for (int i = tiers.size(); i < grid.getChildCount(); i++) {
            TextView words = grid.getChildAt(i).findViewById(R.id.tv_custom_money);
            assertTrue(words.isShown() && words.length() > 0);
            assertFalse(grid.getChildAt(i).findViewById(R.id.ll_content).isShown());
        }
    }
}
