/*
 * Each test drives push handling through broadcasts alone: it sends the intent a push channel
 * would deliver, reads what was posted from Robolectric's shadow NotificationManager, then replays
 * a notification's content intent and checks which activity started and with which extras. Whether
 * a tap opens a page directly or goes through SplashActivity depends on AppActivityTracker, so
 * @Before empties its started count and activity list by reflection and @After puts them back. The
 * vendor-channel tests instead set the phone brand, start the IM, and read the states the receiver
 * writes to the log.
 */
package com.telvavan.yindui.push.receiver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import com.xiaomi.push.service.XMPushService;

import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.login.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.chat.rongyun.RongCloudManager;
import app.lifecycle.AppActivityTracker;
import app.manager.OwnRoom;
import app.util3.Logger;

/**
 * Rong offline pushes reach RongCloudPushReceiver through the manifest; the notifications it posts
 * carry a broadcast that AppPushClickReceiver routes to the page in ROUTER_PAGE. The IM init
 * registers the phone brand's vendor channel, whose state reaches the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private ActivityController<Activity> running;
    private int startedBefore;
    private final List<Activity> listedBefore = new ArrayList<>();

    /** Starts from an app in the background with no screens, whatever earlier tests left open. */
    @Before
    public void toBackground() throws Exception {
        // The count is saved before it is zeroed, so @After can give later tests the value earlier
        // tests left.
        startedBefore = trackerCount().getInt(AppActivityTracker.getInstance());
        trackerCount().setInt(AppActivityTracker.getInstance(), 0);
        // trackerList returns the tracker's own list object, so it is copied before clear()
        // empties it.
        listedBefore.addAll(trackerList());
        trackerList().clear();
    }

    /**
     * Only tests that need a foreground screen set running; the others leave the app in the
     * background throughout.
     */
    @After
    public void restoreTracker() throws Exception {
        if (running != null) {
            running.pause().stop().destroy();
        }
        trackerCount().setInt(AppActivityTracker.getInstance(), startedBefore);
        trackerList().addAll(listedBefore);
    }

    /**
     * startedCount is read and written on the tracker singleton; setAccessible lets the test reach
     * it whatever its declared access.
     */
    private static Field trackerCount() throws Exception {
        Field count = AppActivityTracker.class.getDeclaredField("startedCount");
        count.setAccessible(true);
        return count;
    }

    @SuppressWarnings("unchecked")
    private static List<Activity> trackerList() throws Exception {
        // get(null) reads a static field, so activities belongs to the class, not to the
        // singleton.
        Field list = AppActivityTracker.class.getDeclaredField("activities");
        list.setAccessible(true);
        return (List<Activity>) list.get(null);
    }

    /**
     * Every push carries targetId 42, which later shows up as the chat user id; idling the main
     * looper delivers the queued broadcast and runs whatever the receiver posts before any
     * assertion.
     */
    private void push(String action, String objectName, String pushData) {
        Intent intent = new Intent(action);
        intent.putExtra("objectName", objectName);
        intent.putExtra("targetId", "42");
        intent.putExtra("pushId", "p1");
        intent.putExtra("pushData", pushData);
        app.sendBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The saved intent is the one wrapped in the notification's PendingIntent; broadcasting it
     * stands in for a tap, and the next started activity is null if the tap opened nothing.
     */
    private Intent tap(Notification notification) {
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        app.sendBroadcast(tap);
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void privateChatPushShowsSenderAndTextAndTapOpensTheChatWhileForeground() {
        // message_extern is JSON held inside a JSON string, so its quotes are escaped twice; the
        // title asserted below comes from its nickName.
        push("io.rong.push.intent.MESSAGE_ARRIVED", "YT:IM", "{\"commandId\":1,\"userId\":42,"
                + "\"messageType\":1,\"message\":\"hello\","
                + "\"message_extern\":\"{\\\"userId\\\":42,\\\"nickName\\\":\\\"Ann\\\"}\"}");

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Ann", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("hello", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // targetSdk 34: a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE is refused
        assertTrue(shadowOf(shown.get(0).contentIntent).isImmutable());

        // A started activity makes the app count as foreground, so the tap opens ChatActivity
        // directly instead of going through SplashActivity as it does below.
        running = Robolectric.buildActivity(Activity.class).setup();
        Intent opened = tap(shown.get(0));
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra(ChatActivity.USER_ID_KEY));
    }

    @Test
    public void theOlderOfTwoPrivateChatPushesStillOpensTheChat() throws Exception {
        for (String name : new String[]{"Ann", "Bob"}) {
            push("io.rong.push.intent.MESSAGE_ARRIVED", "YT:IM", "{\"commandId\":1,\"userId\":42,"
                    + "\"messageType\":1,\"message\":\"hello\","
                    + "\"message_extern\":\"{\\\"userId\\\":42,\\\"nickName\\\":\\\"" + name + "\\\"}\"}");
            // The two arrivals are kept at least 5 ms apart on the wall clock; the test then
            // expects two separate notifications.
            Thread.sleep(5);
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        Notification older = shown.stream().filter(n -> "Ann".equals(
                n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())).findFirst().get();

        running = Robolectric.buildActivity(Activity.class).setup();
        // The PendingIntent itself is sent, not its saved intent, so the result depends on what is
        // held for the older notification after the newer one was posted.
        older.contentIntent.send();
        shadowOf(getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra(ChatActivity.USER_ID_KEY));
    }

    @Test
    public void cpApplyPushIsShownOnlyForNewApplicationsAndTapGoesThroughSplashInBackground() {
        // friendState 2 posts nothing; only the friendState 1 push below posts a notification.
        push("io.rong.push.intent.MESSAGE_ARRIVED", "YT:SYSTEM", "{\"commandId\":10001,\"friendState\":2}");
        assertEquals(0, shadowOf(manager).size());

        push("io.rong.push.intent.MESSAGE_ARRIVED", "YT:SYSTEM", "{\"commandId\":10001,\"friendState\":1}");
        // The test expects this notification under id -1. With no started activity the tap goes
        // through SplashActivity, and the target page travels as ROUTER_PAGE_KEY.
        Notification cp = shadowOf(manager).getNotification(-1);

        Intent opened = tap(cp);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(FriendApplyActivity.class, opened.getSerializableExtra(SplashActivity.ROUTER_PAGE_KEY));
    }

    @Test
    public void clickOnARongChatPushClearsNotificationsAndRoutesToTheChat() {
        // An unrelated notification is posted first, so the test shows that a click clears every
        // notification, not just its own.
        manager.notify(7, new Notification());
        push("io.rong.push.intent.MESSAGE_CLICKED", "YT:IM", null);

        assertEquals(0, shadowOf(manager).size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra(ChatActivity.USER_ID_KEY));
        // The click must start exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The vendor channel states RongCloudPushReceiver logged (its debug log is on for this). */
    private static List<String> pushStates() {
        // Only log lines for this tag that name onThirdPartyPushState count, so other debug output
        // from the tag is ignored.
        return ShadowLog.getLogsForTag("PaoJiaoRongYun").stream().map(log -> log.msg)
                .filter(msg -> msg.contains("onThirdPartyPushState")).collect(Collectors.toList());
    }

    private static void startImOn(String manufacturer) {
        // The manufacturer decides which vendor channel the IM start registers, and debug logging
        // must be on before the start, or the receiver writes no states.
        ShadowBuild.setManufacturer(manufacturer);
        Logger.getInstance().setDebug(true);
        RongCloudManager.getInstance().initRongCloud(null);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void onAXiaomiPhoneMiPushRegistersAndItsServiceAnswersNoAccount() throws Exception {
        startImOn("Xiaomi");

        // The system starts the MiPush service the registration was sent to.
        Intent register = shadowOf(app).getNextStartedService();
        assertEquals(XMPushService.REGISTER_APP, register.getAction());
        // Robolectric records the service start but runs nothing, so the test builds XMPushService
        // with the recorded intent and runs its command to get an answer back.
        Robolectric.buildService(XMPushService.class, register).create().startCommand(0, 1);
        OwnRoom.runUntil(() -> !pushStates().isEmpty());
        assertEquals(List.of("融云推送 | onThirdPartyPushState pushType: XIAOMI action: register resultCode: 70000002"),
                pushStates());
    }

    @Test
    public void onAVivoPhoneTheVivoClientRegistersAndReportsItsState() {
        // This start leaves the state already logged, so no wait is needed; unlike the Xiaomi
        // case, no service is started.
        startImOn("vivo");

        assertEquals(List.of("融云推送 | onThirdPartyPushState pushType: VIVO action: register resultCode: 0"),
                pushStates());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void onABrandWithoutAChannelNothingRegisters() {
        // A brand with no channel neither starts a service nor logs a state.
        startImOn("samsung");

        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(pushStates().isEmpty());
    }
}
