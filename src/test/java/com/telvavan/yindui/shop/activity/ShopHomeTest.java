package com.telvavan.yindui.shop.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.TokenBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.session.UserSession;
import backend.BackendStandIn;

/** The shop home job: its headgear tab lists the headgear the server's shop sells. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {

    private static final String PHONE = "13800000073";

    private ActivityController<ShopHomeActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        BackendStandIn.stop();
    }

    @Test
    public void theHeadgearTabListsTheShopsHeadgear() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        await(o -> UserRequests.sendMobileCode(PHONE, o));
        JSONObject login = new JSONObject().put("mobile", PHONE).put("code", BackendStandIn.store().smsCodeSentTo(PHONE));
        TokenBean token = await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        await(o -> UserRequests.skipUserAttributes(o));

        controller = Robolectric.buildActivity(ShopHomeActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        runUntil(() -> shows(root, "星光头饰") && shows(root, "皇冠头饰"));
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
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
