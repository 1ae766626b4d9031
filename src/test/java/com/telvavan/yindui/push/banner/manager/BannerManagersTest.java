package com.telvavan.yindui.push.banner.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.brarito.echat.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import app.api.GiftApi;
import app.banner.ChatBannerView;
import app.banner.GiftNoticeBannerView;
import app.banner.NobleBannerView;
import app.callback.ApiObserver;
import app.chat.ChatTestUsers;
import app.chat.rongyun.RongCloudManager;
import app.download2.StaticResourceManager;
import app.lifecycle.AppActivityTracker;
import app.manager.GoodsManager;
import app.manager.GoodsLoad;
import app.message.ExtendedMessage;
import app.message.GiftMessage;
import app.session.UserSession;
import app.stub2.LevelStub;
import backend.BackendStandIn;
import levelup.LevelUpMessage;

/**
 * Global gift notices posted on EventBus (as SystemMessageReceiver does) reach the two banner
 * managers that UserSession registers: type 1 the lower notify, type 2 and up the top queue. A big
 * gift that another user sends comes from the server as such a notice, and shows as the top banner,
 * its words readable.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerManagersTest {
    private ActivityController<AppCompatActivity> controller;
    private ChatTestUsers users;
    private String tokenBefore;
    private boolean registeredBefore;

    @Before
    public void showScreen() {
        tokenBefore = UserSession.getInstance().getToken();
        UserSession.getInstance().setToken(null);
        registeredBefore = EventBus.getDefault().isRegistered(TopBannerManager.getInstance());
        LowerGlobalNotifyManager.getInstance().register();
        TopBannerManager.getInstance().register();
        TopBannerManager.getInstance().clearQueue();
        EventBus.getDefault().post(new LevelStub());
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void reset() {
        TopBannerManager.getInstance().clearQueue();
        TopBannerManager.getInstance().dismiss(true);
        EventBus.getDefault().post(new LevelStub());
        LowerGlobalNotifyManager.getInstance().dismiss(true);
        if (!registeredBefore) {
            EventBus.getDefault().unregister(TopBannerManager.getInstance());
            EventBus.getDefault().unregister(LowerGlobalNotifyManager.getInstance());
        }
        UserSession.getInstance().setToken(tokenBefore);
        controller.pause().stop().destroy();
        if (users != null) ChatTestUsers.stop();
    }

    private static void notice(int type, String sender) {
        notice(type, 1, sender);
    }

    /** globalSendType 1 needs no goods; the others name goods 7, which the goods cache lacks. */
    private static void notice(int type, int sendType, String sender) {
        EventBus.getDefault().post(new GiftMessage("{\"noticeType\":" + type + ",\"globalSendType\":" + sendType
                + ",\"goodsId\":7,\"goodsWorth\":10,\"user\":{\"nickName\":\"" + sender + "\"},"
                + "\"toUser\":{\"nickName\":\"Zed\"}}"));
        shadowOf(getMainLooper()).idle();
    }

    private List<View> banners(Class<?> type) {
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getWindowManager());
        List<View> found = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (type.isInstance(view)) {
                found.add(view);
            }
        }
        return found;
    }

    private static String text(View banner) {
        return ((TextView) banner.findViewById(R.id.tv_global_desc)).getText().toString();
    }

    @Test
    public void noticesGoToTheirBannerByTypeOnlyWhenLoggedIn() {
        notice(2, "Amy");
        notice(1, "Amy");
        assertEquals(0, banners(ChatBannerView.class).size() + banners(NobleBannerView.class).size());

        UserSession.getInstance().setToken("token");
        notice(1, "Bob");
        assertEquals(0, banners(ChatBannerView.class).size());
        assertTrue(text(banners(NobleBannerView.class).get(0)).startsWith("Bob"));

        notice(2, "Cat");
        assertEquals(1, banners(NobleBannerView.class).size());
        assertTrue(text(banners(ChatBannerView.class).get(0)).startsWith("Cat"));

        // above type 2: the big gift notice, after Cat's banner
        notice(3, "Dan");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(0, banners(ChatBannerView.class).size());
        assertEquals(1, banners(GiftNoticeBannerView.class).size());
    }

    @Test
    public void topBannersPlayOneAtATimeInArrivalOrder() {
        UserSession.getInstance().setToken("token");
        notice(2, "Amy");
        notice(2, "Bob");
        List<View> shown = banners(ChatBannerView.class);
        assertEquals(1, shown.size());
        assertTrue(text(shown.get(0)).startsWith("Amy"));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3600));
        shown = banners(ChatBannerView.class);
        assertEquals(1, shown.size());
        assertTrue(text(shown.get(0)).startsWith("Bob"));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertEquals(0, banners(ChatBannerView.class).size());
    }

    @Test
    public void noticesArrivingInTheBackgroundAreDroppedNotKeptForLater() {
        controller.pause().stop();
        UserSession.getInstance().setToken("token");
        notice(2, "Amy");
        notice(1, "Amy");
        // signed out across the return to the foreground, which would start an IM reconnect
        UserSession.getInstance().setToken(null);
        controller.start().resume();
        UserSession.getInstance().setToken("token");
        assertEquals(0, banners(ChatBannerView.class).size() + banners(NobleBannerView.class).size());

        notice(2, "Bob");
        assertTrue(text(banners(ChatBannerView.class).get(0)).startsWith("Bob"));
    }

    @Test
    public void topMessagesItCannotShowAreDroppedAndTheNextPlaysAtOnce() {
        UserSession.getInstance().setToken("token");
        // a charm level-up is not a top banner; a gift whose goods are unknown can't be shown
        EventBus.getDefault().post(new LevelUpMessage("{\"levelType\":2,\"showType\":2,\"level\":5}"));
        notice(2, 2, "Amy");
        notice(2, "Bob");
        List<View> shown = banners(ChatBannerView.class);
        assertEquals(1, shown.size());
        assertTrue(text(shown.get(0)).startsWith("Bob"));
    }

    @Test
    public void aCharmLevelUpNoticeDoesNotHoldUpTheNextTopBanner() {
        UserSession.getInstance().setToken("token");
        // a charm level-up (level type 2) as the level notice 70001 posts it: no top banner of its own
        EventBus.getDefault().post(new ExtendedMessage("{\"levelType\":2,\"showType\":2,\"level\":5}"));
        notice(2, "Bob");
        assertTrue(text(banners(ChatBannerView.class).get(0)).startsWith("Bob"));
    }

    @Test
    public void aNewLowerNoticeReplacesTheShownOneAndKeepsItsOwnTime() {
        UserSession.getInstance().setToken("token");
        notice(1, "Amy");
        long amyShown = SystemClock.uptimeMillis();
        idleUntil(amyShown + 2000);
        notice(1, "Bob");
        List<View> shown = banners(NobleBannerView.class);
        assertEquals(1, shown.size());
        assertTrue(text(shown.get(0)).startsWith("Bob"));

        // past the end of Amy's 3 s and its slide-out; Bob's 3 s run from his own start
        idleUntil(amyShown + 4500);
        assertEquals(1, banners(NobleBannerView.class).size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, banners(NobleBannerView.class).size());
    }

    /** The clock also moves while the banners slide, so waits are measured on it. */
    private static void idleUntil(long uptime) {
        while (SystemClock.uptimeMillis() < uptime) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aBigGiftAnotherUserSendsComesAsTheTopBanner() throws Exception {
        users = new ChatTestUsers();
        User to = users.signIn("13800000131", true);
        User sender = users.signIn("13800000132", true);
        String sendersToken = UserSession.getInstance().getToken();
        BackendStandIn.store().credit(sender.userId, 100, 5200);
        users.signIn("13800000133", true);
        // The goods, which the app loads at start; and the app drops global notices in its first 5 s online.
        StaticResourceManager.getInstance().fetchResource("goods");
        GoodsLoad.until(() -> GoodsManager.getInstance().findGoodsById(1003) != null);
        ChatTestUsers.runUntil(() -> System.currentTimeMillis() - RongCloudManager.firstConnectTime > 5000);
        UserSession.getInstance().setToken(sendersToken);
        // A sports car (520 coins) x10, to another user: the banner comes while the send is answered.
        GiftApi.sendGoods(String.valueOf(to.userId), 1003, 10, 1, 1, "", new ApiObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(GoodsNumInfoBean model) {
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
        ChatTestUsers.runUntil(() -> banners(GiftNoticeBannerView.class).size() == 1);
        View banner = banners(GiftNoticeBannerView.class).get(0);
        assertEquals(sender.nickName, ((TextView) banner.findViewById(R.id.tv_sender_name)).getText().toString());
        // The notice's words read in each of their colours on the ground behind them.
        TextView desc = banner.findViewById(R.id.tv_global_desc);
        View ground = desc;
        while (ground.getBackground() == null) ground = (View) ground.getParent();
        int color = ((GradientDrawable) ground.getBackground()).getColor().getDefaultColor() | 0xFF000000;
        for (ForegroundColorSpan span : ((Spanned) desc.getText()).getSpans(0, desc.length(), ForegroundColorSpan.class)) {
            assertTrue(ColorUtils.calculateContrast(span.getForegroundColor(), color) >= 3);
        }
    }

    @Test
    public void noLowerNoticeInsideAVoiceRoom() {
        UserSession.getInstance().setToken("token");
        // the room screen comes to the front (built only: the rule looks at which screen it is)
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class);
        AppActivityTracker.getInstance().onActivityResumed(room.get());
        notice(1, "Amy");
        assertEquals(0, banners(NobleBannerView.class).size());

        AppActivityTracker.getInstance().onActivityResumed(controller.get());
        notice(1, "Bob");
        assertTrue(text(banners(NobleBannerView.class).get(0)).startsWith("Bob"));
    }
}
