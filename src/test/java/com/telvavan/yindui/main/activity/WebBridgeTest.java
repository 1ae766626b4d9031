package com.telvavan.yindui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The H5 bridge job: a page's chilli:// "goDress" command with site "car" opens my package on its
 * car tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    private ActivityController<WebViewActivity> web;
    private ActivityController<MyShopPackageActivity> pack;

    /**
     * Tears down in reverse order of creation, and only the screens a test got as far as building.
     */
    @After
    public void tearDown() {
        if (pack != null) pack.pause().stop().destroy();
        if (web != null) web.pause().stop().destroy();
    }

    @Test
    public void goDressOpensThePackageOnTheCarTab() throws Exception {
        Intent open = new Intent().putExtra(WebViewActivity.EXTRA_URL, "http://localhost/h5/dress.html");
        web = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        WebView webView = web.get().findViewById(R.id.web_view);

        // The JSON names the bridge handler and its params; encoding it keeps the braces and
        // quotes legal inside a URL.
        String command = "{\"handler\":\"goDress\",\"params\":{\"site\":\"car\"}}";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "chilli://" + URLEncoder.encode(command, "UTF-8"));
        // Runs whatever the bridge posted to the main thread, such as the activity start, before
        // the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(web.get()).getNextStartedActivity();
        assertEquals(MyShopPackageActivity.class.getName(), next.getComponent().getClassName());
        // Builds the package screen from the very intent the bridge sent, so its extras decide the
        // opening tab.
        pack = Robolectric.buildActivity(MyShopPackageActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = pack.get().findViewById(R.id.view_pager);
        // Page index 4 is where this test expects the car tab.
        assertEquals(4, pager.getCurrentItem());
    }
}
