package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.echat.R;
import com.sun.net.httpserver.HttpServer;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;
import com.telvavan.yindui.userCenter.activity.AboutAppActivity;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import app.api.UserRequests;
import app.download2.StaticResourceManager;
import app.manager.OwnRoom;
import app.presenter2.SignedInUser;
import app.util3.StoragePaths;
import backend.BackendStandIn;

/**
 * The upgrade popup: a newer version the server offers shows on the About page and opens the popup
 * with its notes; one that must be installed comes as the answer to any call and opens the popup
 * without a close button over the current screen; "update now" downloads the APK and hands it to
 * the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    private ActivityController<AppCompatActivity> screen;
    private ActivityController<AboutAppActivity> about;

    private HttpServer apkHost;

    @After
    public void stopHost() {
        if (screen != null) screen.pause().stop().destroy();
        if (about != null) about.pause().stop().destroy();
        if (apkHost != null) apkHost.stop(0);
        SignedInUser.signOut();
    }

    @Test
    public void aNewerVersionIsOfferedOnTheAboutPage() throws Exception {
        SignedInUser.signIn("13800000091");
        BackendStandIn.store().releaseVersion(10171, "1.0.1", "修复问题", 1);
        StaticResourceManager.getInstance().fetchResource("app_android");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getUpgradeInfo() != null);

        about = Robolectric.buildActivity(AboutAppActivity.class).setup();
        assertEquals("v1.0.1", about.get().viewDelegate.newVersionText.getText().toString());
        about.get().findViewById(R.id.ll_version_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpgradeDialog && dialog.isShowing());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_update_desc)).getText().toString());
    }

    @Test
    public void aVersionThatMustBeInstalledAnswersTheNextCall() throws Exception {
        SignedInUser.signIn("13800000092");
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        BackendStandIn.store().releaseVersion(10171, "1.0.1", "修复问题", 2);

        Object refused = SignedInUser.<Object>await(o -> UserRequests.fetchSelfUser(o));
        assertEquals(600, ((ApiException) refused).getCode());
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void updateNowDownloadsTheApkAndOpensTheInstaller() throws Exception {
        byte[] apk = new byte[4096];
        apkHost = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        apkHost.createContext("/app.apk", ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            if ("HEAD".equals(ex.getRequestMethod())) {
                // the JDK's server leaves a HEAD answer's length out unless it is set by hand
                ex.getResponseHeaders().set("Content-Length", String.valueOf(apk.length));
                ex.sendResponseHeaders(200, -1);
                ex.close();
                return;
            }
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        apkHost.start();
        // the phone has room for the download, which okdownload checks before writing
        ShadowStatFs.registerStats(StoragePaths.getApkDir(), 100, 100, 100);
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();

        UpgradeInfoItem info = new UpgradeInfoItem();
        info.appUrl = "http://" + apkHost.getAddress().getHostString() + ":" + apkHost.getAddress().getPort() + "/app.apk";
        info.versionCode = 10171;
        info.versionDesc = "修复问题\\n提升性能";
        info.versionState = 2;
        UpgradeDialog dialog = new UpgradeDialog(activity);
        dialog.showUpgradeInfo(info);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("修复问题\n提升性能", ((TextView) dialog.findViewById(R.id.tv_update_desc)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.tv_update_now).performClick();
        Intent install = null;
        long end = System.currentTimeMillis() + 20_000;
        while (install == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the installer was opened", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().startsWith("content://com.brarito.echat.provider/"));
    }
}
