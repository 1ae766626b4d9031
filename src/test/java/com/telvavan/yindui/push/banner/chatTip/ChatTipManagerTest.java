/*
 * Checks the chat tip's life on screen with a plain AppCompatActivity as host. Before each test
 * one tip for user "7" is shown through the ChatTipManager singleton, and the main looper is idled
 * so it is added to the window. Each test then drives time or touches on that looper and reads the
 * window manager shadow to see whether the tip is still attached. After each test the manager is
 * dismissed, so no tip or timer carries into the next test.
 */
package com.telvavan.yindui.push.banner.chatTip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.chat.activity.ChatActivity;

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

import app.banner.PopupBannerView;

/** A private-message tip sits on top of the screen for 3 s; a tap opens the chat with its sender. */
@RunWith(RobolectricTestRunner.class)
public class ChatTipManagerTest {
    private ActivityController<AppCompatActivity> controller;
    private PopupBannerView tip;

    @Before
    public void showTip() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        tip = new PopupBannerView(controller.get());
        tip.setUserId("7");
        // Shown through the shared manager, which owns the timer that later takes the tip away.
        ChatTipManager.getInstance().show(controller.get(), tip);
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void reset() {
        ChatTipManager.getInstance().dismiss(true);
        controller.pause().stop().destroy();
    }

    /**
     * A tip counts as shown only while its view is attached to the activity's window manager.
     */
    private boolean tipShown() {
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getWindowManager());
        return windows.getViews().contains(tip);
    }

    @Test
    public void tapOpensTheChatWithTheSender() {
        assertTrue(tipShown());
        tip.binding.contentFrame.performClick();
        shadowOf(getMainLooper()).idle();

        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra(ChatActivity.USER_ID_KEY));
        // Within 600 ms of the tap, far short of 3 s, the tip must be gone, so it is the tap that
        // removed it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(tipShown());
    }

    @Test
    public void tipLeavesByItselfAfterThreeSeconds() {
        long shownAt = SystemClock.uptimeMillis();
        // Polls in 100 ms steps, so the measured time can overshoot the real removal by up to one
        // step; the 5000 ms cap ends the loop if the tip never leaves.
        while (tipShown() && SystemClock.uptimeMillis() - shownAt < 5000) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        long shownFor = SystemClock.uptimeMillis() - shownAt;
        assertTrue(shownFor + " ms", shownFor >= 3000 && shownFor < 3700);
    }

    @Test
    public void aSecondTipStaysItsFullThreeSeconds() {
        // First tip shown at 0 ms, second at 2000 ms, check at 4000 ms: the first is past its 3 s
        // and gone, while the second, at only 2000 ms, must still be attached, so its own timer
        // started when it was shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        PopupBannerView second = new PopupBannerView(controller.get());
        second.setUserId("8");
        ChatTipManager.getInstance().show(controller.get(), second);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));

        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getWindowManager());
        assertTrue(windows.getViews().contains(second));
        assertFalse(tipShown());
    }

    @Test
    public void aQuickFlickUpSendsTheTipAway() {
        // A short fast flick upwards, less than half the tip's height (the swipe listener adds
        // the drag so far to each later event): a fling, well before the 3 s are up.
        View frame = tip.binding.contentFrame;
        // The three events span only 20 ms, and the 1000 ms idle stays below 3 s, so the timer
        // cannot be what removes the tip.
        long t = SystemClock.uptimeMillis();
        touch(frame, t, MotionEvent.ACTION_DOWN, 100);
        touch(frame, t + 10, MotionEvent.ACTION_MOVE, 80);
        touch(frame, t + 20, MotionEvent.ACTION_UP, 88);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(tipShown());
    }

    private static void touch(View view, long time, int action, float y) {
        // Down time equals event time for each event and x stays at 50, so only the y coordinate
        // and the timing vary.
        MotionEvent event = MotionEvent.obtain(time, time, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
