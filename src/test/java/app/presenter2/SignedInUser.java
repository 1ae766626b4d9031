package app.presenter2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.RegisterInfo;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.session.UserSession;
import app.util3.JsonUtils;
import app.util3.PreferenceStore;
import backend.BackendStandIn;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Test helper: a phone signed in on the backend stand-in, as the login screens do it. */
public final class SignedInUser {

    private SignedInUser() {
    }

    private static final Map<Integer, String> TOKENS = new HashMap<>();

    /** Starts the stand-in (once) and signs the phone in; its new account becomes the session's user. */
    public static User signIn(String phone) throws Exception {
        wakeEventBus();
        String nav = BackendStandIn.start();
        ConfigCache.loadParams(SignedInUser.<HostUrlBean>await(o -> UserRequests.fetchHostUrl(nav, "", o)).navs);
        await(o -> UserRequests.sendMobileCode(phone, o));
        JSONObject login = new JSONObject().put("mobile", phone).put("code", BackendStandIn.store().smsCodeSentTo(phone));
        TokenBean token = await(o -> UserRequests.loginThirdParty(login.toString(), 7, o));
        UserSession.getInstance().setToken(token.token);
        RegisterInfo info = new RegisterInfo();
        info.nickName = "user" + phone.substring(phone.length() - 4);
        info.birthday = "2000-01-01";
        Object self = await(o -> UserRequests.initUserAttributes(info, o));
        User user = JsonUtils.fromJson(JsonUtils.toJson(self), User.class);
        UserSession.getInstance().saveUser(user);
        TOKENS.put(user.userId, token.token);
        return user;
    }

    /** Makes a user signed in earlier the session's user again. */
    public static void use(User user) {
        UserSession.getInstance().setToken(TOKENS.get(user.userId));
        UserSession.getInstance().saveUser(user);
    }

    public static void signOut() {
        settle();
        TOKENS.clear();
        newPhone();
        UserSession.getInstance().saveUser(null);
        UserSession.getInstance().setToken(null);
        BackendStandIn.stop();
    }

    /**
     * Before the stand-in stops: lets the app's calls in flight answer (5 s at most) and the main
     * looper run what their answers posted, such as the leave call that signing out in a room
     * makes. A later answer would be handled in the next test, whose app is a new one.
     */
    public static void settle() {
        try {
            InvocationHandler api = Proxy.getInvocationHandler(HttpManager.getInstance().getApiService());
            Field retrofit = api.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(api)).callFactory()).dispatcher();
            long end = System.currentTimeMillis() + 5_000;
            for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's preference store outlives a test in this JVM, while each test's phone starts with
     * new preferences and database: it is emptied, so that the next test starts as a new phone
     * does (no resource versions stored without their rows).
     */
    public static void newPhone() {
        try {
            Field kept = PreferenceStore.class.getDeclaredField("preferences");
            kept.setAccessible(true);
            ((SharedPreferences) kept.get(PreferenceStore.getInstance())).edit().clear().commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * EventBus outlives a test in this JVM, while Robolectric drops the main looper's messages at
     * a test's end. An event another thread posted just then (a late answer or download) leaves
     * its main-thread poster marked busy with no message of its own queued, and from then on no
     * event from another thread (such as another user's room message through the IM) reaches a
     * subscriber. That poster's stale events are dropped as the looper's were, and it is made idle.
     */
    private static void wakeEventBus() throws ReflectiveOperationException {
        Field field = EventBus.class.getDeclaredField("mainThreadPoster");
        field.setAccessible(true);
        Handler poster = (Handler) field.get(EventBus.getDefault());
        Field busy = poster.getClass().getDeclaredField("handlerActive");
        busy.setAccessible(true);
        synchronized (poster) {
            if (busy.getBoolean(poster) && !poster.hasMessages(0)) {
                field = poster.getClass().getDeclaredField("queue");
                field.setAccessible(true);
                Object queue = field.get(poster);
                for (String end : new String[]{"head", "tail"}) {
                    field = queue.getClass().getDeclaredField(end);
                    field.setAccessible(true);
                    field.set(queue, null);
                }
                busy.setBoolean(poster, false);
            }
        }
    }

    /** Runs one call and lets the main looper run (20 s at most) until its observer is called. */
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
        long end = System.currentTimeMillis() + 20_000;
        while (result.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals("one answer", 1, result.size());
        @SuppressWarnings("unchecked") T value = (T) result.get(0);
        return value;
    }
}
