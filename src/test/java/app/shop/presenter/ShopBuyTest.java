package app.shop.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserRequests;
import app.contract.ShopContract;
import app.http.ConfigCache;
import app.session.UserSession;
import backend.BackendStandIn;
import app.presenter2.SignedInUser;

/**
 * The buy job, through the presenter the luck room buys with (requestShopGoods, requestBuyShop):
 * the shop lists its goods, a buy without fragments is refused by the server, and once the user
 * holds fragments the same buy takes its price in them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyTest {

    /**
     * The phone the SMS code is sent to, and the key under which the store holds the code that was
     * sent.
     */
    private static final String PHONE = "13800000071";

    @After
    public void stopBackend() {
        BackendStandIn.stop();
    }

    @Test
    public void aBuyIsPaidInFragmentsAndRefusedWithoutThem() throws Exception {
        String nav = BackendStandIn.start();
        // The sign-in runs in this order: host URLs from the navigation address, config params
        // loaded from them, an SMS code, a login with that code read back from the store, then the
        // token set on the session before the user-level calls.
        HostUrlBean host = SignedInUser.await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        SignedInUser.await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject login = new JSONObject().put("mobile", PHONE).put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = SignedInUser.await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        SignedInUser.await(o -> UserRequests.skipUserAttributes(o));
        Object self = SignedInUser.await(o -> UserRequests.fetchSelfUser(o));
        // The self-user answer is read as a map, and its numeric userId is the key for the store's
        // balance calls below.
        int userId = ((Number) ((Map<?, ?>) self).get("userId")).intValue();

        // Shared by the view and runUntil: each view callback appends one entry, and runUntil
        // removes it.
        List<Object> seen = new ArrayList<>();
        ShopContract.View2 view = new ShopView(seen);
        ShopPresenter presenter = new ShopPresenter(view);

        presenter.requestShopGoods(3);
        // The list callback's payload is taken as the shop list, and the first of its two goods is
        // bought in both attempts.
        List<ShopInfoBean> shop = runUntil(seen);
        assertEquals(2, shop.size());
        ShopInfoBean headgear = shop.get(0);

        presenter.requestBuyShop(headgear, 1);
        // With no fragments credited, the buy answers with the Integer error code 60003 instead of
        // counts, and the store's 106 balance stays 0, so nothing was charged.
        assertEquals(Integer.valueOf(60003), runUntil(seen));
        assertEquals(0, BackendStandIn.store().balanceOf(userId, 106));

        // The dress shop charges fragments (ShopListFragment checks getGoods106Count), not coins.
        BackendStandIn.store().credit(userId, 106, 500);
        presenter.requestBuyShop(headgear, 1);
        List<GoodsNumInfoBean> counts = runUntil(seen);
        // Expected balance after buying one unit: if the price were 120 fragments, this gives 500
        // - 120 = 380.
        int left = 500 - headgear.getConsumeGoodsNum();
        assertEquals(left, BackendStandIn.store().balanceOf(userId, 106));
        boolean shown = false;
        // Any entry of type 106 holding the new balance counts; other goods types in the returned
        // list are ignored.
        for (GoodsNumInfoBean b : counts) {
            shown |= b.getGoodsType() == 106 && b.getGoodsNum() == left;
        }
        assertTrue("the new fragment balance reaches the view", shown);
        java.lang.ref.Reference.reachabilityFence(view); // the presenter holds its view weakly
    }

    /** What the shop screen is told: lists, bought counts, or an error code. */
    private static class ShopView implements ShopContract.View2 {
        private final List<Object> seen;

        ShopView(List<Object> seen) {
            this.seen = seen;
        }

        @Override public void showShopGoods(List<GoodsNumInfoBean> list) { seen.add(list); }
        @Override public void showShopGoodsNum(List<GoodsNumInfoBean> list) { seen.add(list); }
        @Override public void showShopList(List<ShopInfoBean> list) { seen.add(list); }
        @Override public void onShopGoodsError(int code) { seen.add(code); }
        @Override public void onBuyError(int code) { seen.add(code); }
        @Override public void onBuyShop(ShopInfoBean item, int count, List<GoodsNumInfoBean> list) { seen.add(list); }
        @Override public void onShopListError(int code) { seen.add(code); }
    }

    /** Lets the main looper run until one answer has arrived (up to 20 s), and takes it. */
    @SuppressWarnings("unchecked")
    private static <T> T runUntil(List<Object> result) throws InterruptedException {
        // The deadline is 20 s of wall time. Each pass advances the looper clock by 10 ms and also
        // sleeps 10 ms, so work running off the main thread gets real time to post its answer.
        long end = System.currentTimeMillis() + 20_000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails if the deadline passed with nothing, or if more than one answer had arrived. The
        // unchecked cast relies on the caller expecting the right type.
        assertEquals("one answer", 1, result.size());
        return (T) result.remove(0);
    }

}
