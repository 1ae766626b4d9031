package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.echat.R;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.activity.AboutAppActivity;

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
 * with its notes, whose "update now" downloads the released APK and hands it to the installer; one
 * that must be installed comes as the answer to any call and opens the popup without a close
 * button over the current screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    private ActivityController<AppCompatActivity> screen;
    private ActivityController<AboutAppActivity> about;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        if (about != null) about.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aNewerVersionIsOfferedOnTheAboutPageAndUpdateNowInstallsIt() throws Exception {
        SignedInUser.signIn("13800000091");
        BackendStandIn.store().releaseVersion(10171, "1.0.1", "修复问题\\n提升性能", 1);
        StaticResourceManager.getInstance().fetchResource("app_android");
        OwnRoom.runUntil(() -> StaticResourceManager.getInstance().getUpgradeInfo() != null);

        about = Robolectric.buildActivity(AboutAppActivity.class).setup();
        assertEquals("v1.0.1", about.get().viewDelegate.newVersionText.getText().toString());
        about.get().findViewById(R.id.ll_version_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpgradeDialog && dialog.isShowing());
        assertEquals("修复问题\n提升性能", ((TextView) dialog.findViewById(R.id.tv_update_desc)).getText().toString());

        // "update now" downloads the released package (the phone has room for it, which okdownload
        // checks before writing) and hands it to the installer.
        ShadowStatFs.registerStats(StoragePaths.getApkDir(), 100, 100, 100);
        dialog.findViewById(R.id.tv_update_now).performClick();
        OwnRoom.runUntil(() -> shadowOf(about.get()).peekNextStartedActivity() != null);
        Intent install = shadowOf(about.get()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().startsWith("content://com.brarito.echat.provider/"));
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
}
