/*
 * Checks that AppUtils.getChannelName, for a build whose CHANNEL meta-data names the channel under
 * test, returns the id stored in the installed APK's signing block rather than the meta-data
 * value.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util3.AppUtils;

/**
 * The install channel: a build for the "douyin" channel reports the Hume channel id that the
 * installer wrote into the APK's signing block.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallChannelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theDouyinBuildReportsTheHumeChannelIdFromItsApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = tmp.newFile("base.apk");
        Files.write(apk.toPath(), ApkChannelReaderTest.apkWithSigningBlock(0x99666666, "{\"hume_channel_id\":\"hc_42\"}"));
        // Points the app's installed APK path at the temporary file, so code reading sourceDir
        // finds the crafted block.
        app.getApplicationInfo().sourceDir = apk.getPath();
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "douyin");
        // Meta-data goes on the package manager's own record of this package, where lookups of
        // application meta-data read it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

        assertEquals("hc_42", AppUtils.getChannelName());
    }
}
