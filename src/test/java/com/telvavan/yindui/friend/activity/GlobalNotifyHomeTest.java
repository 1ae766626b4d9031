package com.telvavan.yindui.friend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.api.GiftApi;
import app.api.RoomApi;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.session.UserSession;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * The global-notify-wall job: a dear gift sent to another user goes on the wall, which the wall's
 * home page loads (NotifyListPresenter, goods_wall) and shows with the sender's name, a high one
 * also at the top with its time readable; cheap gifts stay off it. A gift sent in a room reads
 * 直播中 on its row, and a tap on the row enters that room. A contract offered shows on the wall.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlobalNotifyHomeTest {

    private ActivityController<GlobalNotifyHomeActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void aDearGiftIsShownOnTheWall() throws Exception {
        User receiver = SignedInUser.signIn("13800000091");
        User sender = SignedInUser.signIn("13800000092");
        BackendStandIn.store().credit(sender.userId, 100, 5300);
        // A lollipop (10 coins) and ten sports cars (5200 coins): only the cars go on the wall, and
        // on its high notices at the top.
        SignedInUser.<GoodsNumInfoBean>await(o -> GiftApi.sendGoods(String.valueOf(receiver.userId), 1002, 1, 1, 1, "", o));
        SignedInUser.<GoodsNumInfoBean>await(o -> GiftApi.sendGoods(String.valueOf(receiver.userId), 1003, 10, 1, 1, "", o));

        screen = Robolectric.buildActivity(GlobalNotifyHomeActivity.class).setup();
        RecyclerView list = screen.get().viewDelegate.recyclerView;
        View top = screen.get().findViewById(R.id.notify_view);
        TextView time = top.findViewById(R.id.tv_high_time);
        long end = System.currentTimeMillis() + 20_000;
        while ((list.getAdapter().getItemCount() == 0 || time.length() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The wall's list fills the page under the toolbar, and its row shows the notice.
        int[] bar = new int[2], at = new int[2];
        screen.get().viewDelegate.toolbar.getLocationInWindow(bar);
        list.getLocationInWindow(at);
        assertTrue(at[1] >= bar[1] + screen.get().viewDelegate.toolbar.getHeight() && list.getHeight() > list.getChildAt(0).getHeight());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_high_sender_name);
        assertEquals(sender.nickName, name.getText().toString());
        // The high notice's time reads on its ground.
        int ground = ((BitmapDrawable) top.findViewById(R.id.iv_high_bg).getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(ColorUtils.calculateContrast(time.getCurrentTextColor(), ground) >= 3);
    }

    @Test
    public void aContractOfferedShowsOnTheWall() throws Exception {
        User receiver = SignedInUser.signIn("13800000096");
        User sender = SignedInUser.signIn("13800000097");
        BackendStandIn.store().credit(sender.userId, 100, 520);
        // A CP contract gift (520 coins) goes on the wall, before the app has its goods list.
        SignedInUser.<GoodsNumInfoBean>await(o -> GiftApi.sendGoods(String.valueOf(receiver.userId), 6001, 1, 1, 1, "", o));

        screen = Robolectric.buildActivity(GlobalNotifyHomeActivity.class).setup();
        RecyclerView list = screen.get().viewDelegate.recyclerView;
        long end = System.currentTimeMillis() + 20_000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        TextView name = list.getChildAt(0).findViewById(R.id.tv_high_sender_name);
        assertEquals(sender.nickName, name.getText().toString());
    }

    @Test
    public void aDearGiftSentInARoomReadsLiveAndATapEntersTheRoom() throws Exception {
        User owner = SignedInUser.signIn("13800000093");
        int roomId = ((Number) ((Map<?, ?>) SignedInUser.await(o -> RoomApi.createRoom("夜聊", 4, "", o))).get("roomId")).intValue();
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        // A guest sends the owner ten sports cars (5200 coins) in the room.
        SignedInUser.signIn("13800000094");
        SignedInUser.await(o -> RoomApi.joinRoom(roomId, 0, "", "", UserInfo.buildSelf(), null, o));
        BackendStandIn.store().credit(UserSession.getInstance().getUser().userId, 100, 5200);
        HttpManager.getInstance().getApiService().giftBatches(ConfigCache.getParam("voice_gifts"), roomId, 4,
                String.valueOf(owner.userId), 1003, 10, 0, 1, 0, 0, RoomApi.userInfoJson(UserInfo.buildSelf())).blockingFirst();

        // Another user's wall: the row reads 直播中, and a tap takes him into the room.
        OwnRoom.signIn("13800000095");
        screen = Robolectric.buildActivity(GlobalNotifyHomeActivity.class).setup();
        RecyclerView list = screen.get().viewDelegate.recyclerView;
        long end = System.currentTimeMillis() + 20_000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        TextView live = list.getChildAt(0).findViewById(R.id.tv_live_text);
        assertTrue(live.isShown());
        assertEquals(screen.get().getString(R.string.notify_live), live.getText().toString());
        View row = live;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        end = System.currentTimeMillis() + 20_000;
        while (LantaRenManager.getInstance().getRoomId() != roomId && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
    }
}
