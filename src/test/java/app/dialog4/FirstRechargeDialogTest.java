package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.UserApi;
import app.download2.StaticResourceManager;
import app.manager.BackpackManager;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.room.ui.FlyAvatarDialog;
import app.session.UserSession;
import app.util3.AppUtils;
import backend.BackendStandIn;

/**
 * The first-recharge offer: half a minute after entering a room, a user who never recharged is
 * offered the first-recharge tier with its picture and pay button; paying it with Alipay makes an
 * order that stays unpaid, and no coins come. Once a first recharge of 6 yuan is paid, the user is
 * told its reward came, and it is in the package.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRechargeDialogTest {

    private ActivityController<RoomActivity> room;

    @After
    public void leave() {
        if (room != null) room.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void theOfferComesInTheRoomAndStaysUnpaid() throws Exception {
        enterRoom("13800000094");
        int userId = UserSession.getInstance().getUser().userId;
        // Alipay, an outside app, stands installed: it answers the alipays: scheme.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "Main");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addDataScheme("alipays");
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(room.get().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(room.get().getPackageManager()).addIntentFilterForActivity(alipay, scheme);

        Dialog offer = awaitOffer();
        View pay = offer.findViewById(R.id.iv_recharge_go);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog);
        String byAlipay = AppUtils.getStringById(R.string.alipay_pay);
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (byAlipay.contentEquals(((TextView) channels.getChildAt(i).findViewById(R.id.tv_content_dialog_item)).getText())) {
                channels.performItemClick(channels.getChildAt(i), i, i);
            }
        }
        OwnRoom.runUntil(() -> BackendStandIn.store().ordersOf(userId).size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, BackendStandIn.store().balanceOf(userId, 100));
    }

    @Test
    public void theOfferClosedFliesItsPictureToTheGiftButton() throws Exception {
        enterRoom("13800000096");
        Dialog offer = awaitOffer();
        View close = offer.findViewById(R.id.iv_close);
        int from = x(close);
        close.performClick();
        Dialog fly = ShadowDialog.getLatestDialog();
        assertTrue(fly instanceof FlyAvatarDialog && fly.isShowing());
        // From the ✕, the offer's picture flies to the gift button (whose panel's activities open
        // the offer again) and is gone.
        ImageView picture = fly.findViewById(R.id.iv_icon);
        int half = ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() / 2;
        OwnRoom.runUntil(() -> !fly.isShowing());
        assertEquals(x(room.get().findViewById(R.id.iv_gift)) - from + half, picture.getTranslationX(), 0.5f);
    }

    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    /** The phone's user enters his room with what the app loads at its start. */
    private void enterRoom(String phone) throws Exception {
        OwnRoom.enter(phone);
        // What the app loads at start: the recharge tiers, the activity entries, the user's first-recharge tasks.
        StaticResourceManager.getInstance().fetchResource("recharge_android");
        StaticResourceManager.getInstance().fetchResource("entrance");
        UserSession.getInstance().loadFirstRechargeRecords();
        OwnRoom.runUntil(() -> !StaticResourceManager.getInstance().getRechargeList().isEmpty()
                && StaticResourceManager.getInstance().getActivityItem() != null
                && UserSession.getInstance().firstRechargeRecords != null);
        room = Robolectric.buildActivity(RoomActivity.class).setup();
    }

    /** The offer half a minute after entering, once its picture shows. */
    private static Dialog awaitOffer() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof FirstRechargeDialog && offer.isShowing());
        // The offer is the picture of the tier's entry (a wide one; the app's placeholder is square).
        ImageView picture = offer.findViewById(R.id.iv_desc_pic);
        OwnRoom.runUntil(() -> picture.getDrawable() != null
                && picture.getDrawable().getIntrinsicWidth() > 2 * picture.getDrawable().getIntrinsicHeight());
        return offer;
    }

    @Test
    public void aFirstRechargeOfSixYuanIsRewarded() throws Exception {
        OwnRoom.signIn("13800000095");
        UserSession.getInstance().loadFirstRechargeRecords();
        OwnRoom.runUntil(() -> UserSession.getInstance().findFirstRechargeRecord("recharge_600") != null);
        PayOrderBean order = SignedInUser.<PayOrderBean>await(o -> UserApi.createRecharge(3, 1, "1", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));
        // The 6 yuan first recharge's reward: a sports car in the package.
        OwnRoom.runUntil(() -> AppUtils.getStringById(R.string.first_recharge_finish_tip).equals(ShadowToast.getTextOfLatestToast())
                && BackpackManager.getInstance().findPackage(1003) != null);
        assertTrue(UserSession.getInstance().findFirstRechargeRecord("recharge_600").state);
        assertEquals(1, BackpackManager.getInstance().findPackage(1003).getGoodsNum());
    }
}
