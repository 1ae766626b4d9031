/*
 * Drives the user request calls against the local backend in one order: fetch the host config,
 * load its navs into ConfigCache, send an SMS code, then log in first with a wrong code and then
 * with the sent one. The static call helper turns each callback request into a blocking result by
 * pumping the Robolectric main looper until the observer answers, and other tests reuse it. Each
 * test starts the backend itself, and the @After method stops it.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.TokenBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserRequests;
import app.callback.ApiObserver;
import backend.BackendStandIn;

/**
 * The HTTP client job: the app's own client reads the server config from the backend stand-in,
 * hands the caller the unwrapped dataInfo of a success and turns an error code into an
 * ApiException with that code.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private static final String PHONE = "13800000017";

    @After
    public void stopBackend() {
        // Runs after each test, pass or fail, so a backend started by a failing test is still
        // stopped.
        BackendStandIn.stop();
    }

    @Test
    public void successIsUnwrappedAndAnErrorCodeBecomesAnApiException() throws Exception {
        String nav = BackendStandIn.start();
        // The explicit type argument fixes T for the observer; call returns Object because the
        // answer may also be an ApiException, hence the cast.
        HostUrlBean host = (HostUrlBean) HttpManagerTest.<HostUrlBean>call(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        assertTrue(ConfigCache.getParam("login_third").startsWith(BackendStandIn.baseUrl()));

        call(o -> UserRequests.sendMobileCode(PHONE, o));
        String sent = BackendStandIn.store().smsCodeSentTo(PHONE);
        // Picks a code that surely differs from the sent one: "0000", or "1111" when the sent code
        // is itself "0000".
        JSONObject login = new JSONObject().put("mobile", PHONE).put("code", sent.equals("0000") ? "1111" : "0000");

        Object wrong = HttpManagerTest.<TokenBean>call(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        // A rejected login arrives through onApiError, so call hands back the ApiException
        // carrying the server's code.
        assertEquals(10022, ((ApiException) wrong).getCode());

        // Reuses the same JSONObject, with only the code replaced by the one the server sent.
        login.put("code", sent);
        TokenBean token = (TokenBean) HttpManagerTest.<TokenBean>call(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        assertFalse(token.token.isEmpty());
    }

    /** Runs one facade call and lets the main looper run until its observer gets the answer. */
    public static <T> Object call(Consumer<ApiObserver<T>> request) throws Exception {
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
        // Waits at most 20 s; each round advances the main looper's clock by 10 ms so queued
        // callbacks run, and sleeps 10 ms so background work can go on.
        long end = System.currentTimeMillis() + 20_000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails on a timeout with no answer, and also if the observer answered more than once.
        assertEquals("one answer", 1, result.size());
        return result.get(0);
    }
}
