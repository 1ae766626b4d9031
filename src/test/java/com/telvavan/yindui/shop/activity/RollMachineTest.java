package com.telvavan.yindui.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserApi;
import app.api.UserRequests;
import app.callback.ApiObserver;
import app.download2.GoodsDataManager;
import app.http.ConfigCache;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * The egg machine job: the screen shows the server's price of one draw, and a tap on the one-draw
 * button draws on the server, paid in coins, and the app keeps the coin balance the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class RollMachineTest {

    private static final String PHONE = "13800000072";

    private ActivityController<RollMachineActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        GoodsDataManager.getInstance().setGoods100Count(0);
        BackendStandIn.stop();
    }

    @Test
    public void oneDrawIsPaidInCoins() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject login = new JSONObject().put("mobile", PHONE).put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        await(o -> UserRequests.skipUserAttributes(o));
        Object self = await(o -> UserRequests.fetchSelfUser(o));
        int userId = ((Number) ((Map<?, ?>) self).get("userId")).intValue();
        PayOrderBean order = await(o -> UserApi.createRecharge(1, 1, "2", o));
        assertTrue(BackendStandIn.store().markPaid(order.getOut_trade_no()));
        int coins = BackendStandIn.store().balanceOf(userId, 100);
        GoodsDataManager.getInstance().loadGoodsNums();
        runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() == coins);

        controller = Robolectric.buildActivity(RollMachineActivity.class).setup();
        RollMachineActivity activity = controller.get();
        TextView price = activity.findViewById(R.id.tv_roll_one_num);
        runUntil(() -> "20".equals(price.getText().toString()));

        activity.findViewById(R.id.iv_roll_one).performClick();
        runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() != coins);

        assertEquals(coins - 20, BackendStandIn.store().balanceOf(userId, 100));
        assertEquals(coins - 20, GoodsDataManager.getInstance().getGoods100Count());
    }

    /** Lets the main looper run until the condition holds, for up to 20 s. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("in time", done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<ApiObserver<T>> request) throws Exception {
        List<Object> result = new ArrayList<>();
        request.accept(new ApiObserver<T>() {
            @Override
            public void onSuccess(T model) {
                result.add(model);
            }

            @Override
            public void onApiError(ApiException e) {
                result.add(e);
            }
        });
        runUntil(() -> !result.isEmpty());
        if (result.get(0) instanceof ApiException) {
            throw new AssertionError("the call failed with code " + ((ApiException) result.get(0)).getCode());
        }
        return (T) result.get(0);
    }
}
