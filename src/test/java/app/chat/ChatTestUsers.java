package app.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;

import app.api.FriendApi;
import app.api.UserApi;
import app.api.UserRequests;
import app.callback.ApiObserver;
import app.chat.rongyun.RongCloudManager;
import app.http.ConfigCache;
import app.manager.FriendManager;
import app.manager.FriendManager3;
import app.presenter2.SignedInUser;
import app.session.UserSession;
import app.util3.JsonUtils;
import backend.BackendStandIn;
import io.rong.imlib.RongIMClient;

/**
 * For the IM and friend tests: starts the backend stand-in and the IM setup as the app does, and
 * switches the signed-in user as a phone would (login, the session, the IM connection).
 */
public final class ChatTestUsers {

    private final Map<String, String> tokens = new HashMap<>();

    public ChatTestUsers() throws Exception {
        String nav = BackendStandIn.start();
        HostUrlBean host = await(o -> UserRequests.fetchHostUrl(nav, "", o));
        ConfigCache.loadParams(host.navs);
        RongCloudManager.getInstance().initRongCloud(null);
    }

    public static void stop() {
        UserSession.getInstance().clearSession(false, true);
        SignedInUser.settle();
        BackendStandIn.stop();
        SignedInUser.newPhone();
    }

    /** Signs in by phone (a code only the first time) with the private-message setting given. */
    public User signIn(String phone, boolean privateMessages) throws Exception {
        // Only the IM side signs out: an emptied session token would sign out the next user too
        // when a request of the last one comes back.
        RongCloudManager.getInstance().logout();
        if (!tokens.containsKey(phone)) {
            await(o -> UserRequests.sendMobileCode(phone, o));
            JSONObject login = new JSONObject().put("mobile", phone).put("code", BackendStandIn.store().smsCodeSentTo(phone));
            TokenBean token = await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
            tokens.put(phone, token.token);
            UserSession.getInstance().setToken(token.token);
            await(o -> UserRequests.skipUserAttributes(o));
        }
        UserSession.getInstance().setToken(tokens.get(phone));
        // Saved as the notify settings page saves it, so that a later refresh of the user keeps it.
        String privateMessagesSwitch = new JSONObject().put("201", String.valueOf(privateMessages)).toString();
        await(o -> UserApi.updateUserAttr(privateMessagesSwitch, o));
        Object self = await(o -> UserRequests.fetchSelfUser(o));
        User user = JsonUtils.fromJson(JsonUtils.toJson(self), User.class);
        user.getSetting().pushFriendMessage = privateMessages;
        UserSession.getInstance().onLoginSuccess(user);
        // The IM token comes from the server; the user is signed in once the IM service took it.
        runUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // The loads that the login starts (friends, exes, applications) answer before the test goes on.
        long settled = System.currentTimeMillis() + 1000;
        runUntil(() -> System.currentTimeMillis() > settled);
        return user;
    }

    /** Runs a call as the user of this phone (signed in before), whoever holds the IM connection. */
    public <T> T as(String phone, Consumer<ApiObserver<T>> request) throws Exception {
        String current = UserSession.getInstance().getToken();
        UserSession.getInstance().setToken(tokens.get(phone));
        try {
            return await(request);
        } finally {
            UserSession.getInstance().setToken(current);
        }
    }

    /** Makes the two phones' users friends (an application, agreed); the second stays signed in. Returns the first. */
    public User befriend(String friendPhone, String myPhone) throws Exception {
        User friend = signIn(friendPhone, true);
        User me = signIn(myPhone, true);
        await(o -> FriendManager.getInstance().sendApplyRequest(friend.userId, 1, "", o));
        signIn(friendPhone, true);
        await(o -> FriendApi.agreeFriendApply(String.valueOf(me.userId), "", o));
        signIn(myPhone, true);
        runUntil(() -> FriendManager3.getInstance().getFriend(friend.userId) != null);
        return friend;
    }

    /** Lets the main looper run until the condition holds, for up to 20 s. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", done.getAsBoolean());
    }

    /** Runs one facade call and lets the main looper run until its observer is called. */
    public static <T> T await(Consumer<ApiObserver<T>> request) throws Exception {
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
        @SuppressWarnings("unchecked") T value = (T) result.get(0);
        return value;
    }
}
