/*
 * Checks the no-network bar of a BaseActivity screen. IdeaBackActivity is set up with the
 * connection Robolectric reports, then the shadow ConnectivityManager is switched to a
 * disconnected Wi-Fi network and a CONNECTIVITY_ACTION broadcast is sent; the bar, a
 * NetworkErrorView child of the content view, must then be visible. Restoring the first network
 * and broadcasting again must hide it. The reset puts back the network and NetworkUtils' cached
 * type for the tests that run after.
 */
package com.telvavan.yindui.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.userCenter.activity.IdeaBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ui.error.NetworkErrorView;
import app.util3.NetworkUtils;

/**
 * The base screen job: when the connection drops, the receiver that App registers tells the open
 * screens, and a screen built on BaseActivity shows its no-network bar; it hides it when the
 * connection is back.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The application's ConnectivityManager, whose shadow lets the test choose which network is
     * active.
     */
    private final ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The network active when the test object is built, kept to bring the connection back mid-test
     * and to restore it in reset.
     */
    private final NetworkInfo online = cm.getActiveNetworkInfo();
    private ActivityController<IdeaBackActivity> screen;

    @After
    public void reset() {
        // The screen is torn down before the network is restored, so the restore does not reach
        // it.
        screen.pause().stop().destroy();
        shadowOf(cm).setActiveNetworkInfo(online);
        // NetworkUtils keeps the network type in a static field that the broadcasts changed;
        // recomputing it from the restored network keeps the disconnected value away from other
        // tests.
        NetworkUtils.currentNetworkType = NetworkUtils.getNetworkType();
    }

    @Test
    public void theNoNetworkBarFollowsTheConnection() {
        screen = Robolectric.buildActivity(IdeaBackActivity.class).setup();
        // Online at start, the bar is never added, so bar returns null rather than a hidden view.
        assertEquals(null, bar(screen.get()));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper; idling runs the receiver and whatever it
        // posts before the bar is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bar(screen.get()));
        assertEquals(View.VISIBLE, bar(screen.get()).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Once added, the bar stays a child of the content view: with the connection back it is
        // set GONE, not removed, which is why it is found here.
        assertEquals(View.GONE, bar(screen.get()).getVisibility());
    }

    /**
     * Scans only the direct children of android.R.id.content and returns the first
     * NetworkErrorView, or null when there is none.
     */
    private static View bar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof NetworkErrorView) return content.getChildAt(i);
        }
        return null;
    }
}
