package com.brarito.echat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.http.ConfigCache;
import backend.BackendStandIn;

/**
 * Goes through the app's start as a person would, inside Robolectric: the app boots from its own
 * manifest (App.onCreate), the launcher activity starts, and each activity the app starts is
 * created and shown in turn, as the system would (which also answers its permission dialogs). The
 * app's own code decides where it goes; this only taps what a person taps (the consent dialog, the
 * phone login) and lets the clock run.
 * <p>
 * The app's classes are named by their class names here, not imported: the default build compiles
 * only the files of src/main/java that compile today, and these tests must compile without them
 * ({@link #appBuilt()} tells whether the start path is in the build).
 */
public final class StartDriver {

    static final String APP = "com.telvavan.yindui.base.application.App";
    static final String SPLASH = "com.telvavan.yindui.login.activity.SplashActivity";
    static final String LOGIN = "com.telvavan.yindui.login.activity.LoginActivity";
    static final String HOME = "com.telvavan.yindui.main.activity.HomeActivity";

    /** The preference SplashActivity reads the nav/host address from. */
    static final String HOST_KEY = "ACTIVE_HOST_URLechat_product10170";

    /** How long one wait may take, in real time. */
    private static final long WAIT_MS = 60_000;

    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private String backendUrl;

    /** Whether the start path (App, the splash, login and home) is compiled into this build. */
    static boolean appBuilt() {
        try {
            for (String name : new String[]{APP, SPLASH, LOGIN, HOME}) {
                Class.forName(name, false, StartDriver.class.getClassLoader());
            }
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the backend stand-in on loopback and points the app's nav/host preference at it, through
     * the app's own PreferenceStore.
     */
    String startBackend() throws Exception {
        backendUrl = BackendStandIn.start();
        Object store = Class.forName("app.util3.PreferenceStore").getMethod("getInstance").invoke(null);
        store.getClass().getMethod("putString", String.class, String.class).invoke(store, HOST_KEY, backendUrl);
        return backendUrl;
    }

    void stopBackend() {
        BackendStandIn.stop();
    }

    /**
     * Waits until the app holds the stand-in's nav answer. A first start begins on the bundled one,
     * whose addresses are placeholders: a code asked for before the answer comes would go there.
     */
    void waitForNav() {
        waitFor("the stand-in's nav", () -> ConfigCache.isLoaded()
                && ConfigCache.getParam("login_mobile_bind_code").startsWith(backendUrl));
    }

    /**
     * Another user of the stand-in signs in by phone (with the code it was sent) and opens a voice
     * room, through the same calls the app makes, so that the room lists have rooms to show.
     */
    void openRoomAs(String phone, String roomName) throws IOException {
        call("send_mobile_code", "mobile", phone);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", phone);
        login.addProperty("code", BackendStandIn.store().smsCodeSentTo(phone));
        String token = call("login_third", "third_data", login.toString(), "register_type", "7")
                .getAsJsonObject().get("token").getAsString();
        call("user_skip_attr", "_token", token);
        JsonObject room = new JsonObject();
        room.addProperty("1", roomName);
        room.addProperty("2", "1");
        call("voice_add", "_token", token, "room_attr", room.toString());
    }

    /** One form POST to the stand-in; its dataInfo, or a failure with the code it answered. */
    private JsonElement call(String key, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(backendUrl + "api/" + key).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = http.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
        if (answer.get("code").getAsInt() != 0) {
            throw new IOException(key + " answered " + body);
        }
        return answer.get("dataInfo");
    }

    /** Starts the activity the manifest names as the launcher, with the launcher's intent. */
    Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return show(launch);
    }

    /**
     * Creates and shows the activity an intent names (or the app's activity it resolves to),
     * pausing the one below it. An intent for another app (none of this app's activities takes it)
     * opens nothing here.
     */
    private Activity show(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            Application app = RuntimeEnvironment.getApplication();
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null
                    || !app.getPackageName().equals(info.activityInfo.packageName)) {
                // The permission dialog is the system's: answerPermissionRequest answers it.
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    System.out.println("StartDriver: no activity of the app takes " + intent);
                }
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app started " + component.getClassName()
                    + ", which is not in this build", e);
        }
        ActivityController<? extends Activity> below = top();
        if (below != null) {
            below.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    private ActivityController<? extends Activity> top() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The activity on screen. */
    Activity current() {
        ActivityController<? extends Activity> top = top();
        return top == null ? null : top.get();
    }

    /**
     * Lets 50 ms of the app's clock pass on the main thread (and a little real time for its network
     * threads), then does what the system would: shows the activities the app started and closes
     * the ones that finished.
     */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Application app = RuntimeEnvironment.getApplication();
        answerPermissionRequest(app);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            show(next);
        }
        for (int i = shown.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = shown.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == shown.size() - 1;
                if (wasTop) {
                    c.pause();
                }
                c.stop().destroy();
                shown.remove(i);
                if (wasTop && top() != null) {
                    top().restart().resume();
                }
            }
        }
    }

    /**
     * Answers the system's permission dialog for the activity on screen the way a person who taps
     * "allow" would: the permissions are granted and the activity gets the result.
     */
    private void answerPermissionRequest(Application app) {
        Activity a = current();
        if (a == null) {
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null || answered.contains(request)) {
            return;
        }
        answered.add(request);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Steps until the supplier gives a value (not null, not false), or fails after WAIT_MS. */
    <T> T waitFor(String what, Supplier<T> until) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            step();
            T value = until.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        Activity on = current();
        Dialog dialog = ShadowDialog.getLatestDialog();
        throw new AssertionError("waited " + WAIT_MS / 1000 + " s for " + what + "; on screen: "
                + (on == null ? "nothing" : on.getClass().getName())
                + (dialog != null && dialog.isShowing()
                ? ", with a dialog that says: " + texts(dialog.getWindow().getDecorView()) : ""));
    }

    /** The texts shown under a view, one after another. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            out.append('"').append(((TextView) root).getText()).append("\" ");
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.append(texts(g.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Waits until the activity on screen is of the named class. */
    Activity waitForActivity(String className) {
        return waitFor(className, () -> {
            Activity a = current();
            return a != null && a.getClass().getName().equals(className) ? a : null;
        });
    }

    /** The dialog on screen, if it holds a view with this id. */
    View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return dialog.findViewById(id);
    }

    /** A shown view with this id in the activity on screen. */
    View shownView(int id) {
        Activity a = current();
        View v = a == null ? null : a.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /** Whether a text on screen contains the given text. */
    static boolean showsText(View root, String text) {
        if (root instanceof TextView && root.isShown()
                && String.valueOf(((TextView) root).getText()).contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (showsText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Draws the activity's window as it is on screen and saves it as a PNG. */
    public static File savePicture(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = png.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
