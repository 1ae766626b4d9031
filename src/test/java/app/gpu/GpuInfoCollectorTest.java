/*
 * Runs collectGlInfo on a worker thread while the test thread pumps the main looper, because the
 * collector puts a probe view on the tracked activity's window and waits. Once probeView is set,
 * the test releases the latch, joins the worker, idles once more, and asserts that the probe has
 * left its parent.
 */
package app.gpu;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.telvavan.yindui.base.application.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.lifecycle.AppActivityTracker;

/** The GL probe view put on the top activity's window is taken off it after collecting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpuInfoCollectorTest {

    @Test
    public void theProbeViewLeavesTheWindowOnceCollectedOffTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The collector reaches the window through App.appContext and the tracker's current
        // activity, so both are set before it runs.
        App.appContext = activity.getApplicationContext();
        AppActivityTracker.getInstance().setCurrentActivity(activity);
        GpuInfoCollector collector = GpuInfoCollector.getInstance();
        Thread worker = new Thread(collector::collectGlInfo);
        worker.start();
        // Each idle lets main-thread work posted by the worker run; probeView is read here from a
        // different thread than the one that sets it.
        while (collector.probeView == null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        GlProbeView probe = collector.probeView;
        collector.releaseLatch();
        worker.join();
        // A final idle runs anything the worker posted before it finished.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(probe.getParent());
    }
}
