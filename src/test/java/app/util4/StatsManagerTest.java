/*
 * Initialises the StatsManager singleton with a created push service and turns dots on. It adds 60
 * stats, then drains collectUploadBatch until it gives null or an empty batch, expecting the
 * batches together to hold all 60.
 */
package app.util4;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.xiaomi.push.service.XMPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Stats events wait in the buffer until an upload batch takes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsManagerTest {

    @Test
    public void eventsThatDoNotFitOneBatchGoInTheNext() {
        StatsManager manager = StatsManager.getInstance();
        // init runs before enableDot and addStat, using a service built and created through
        // Robolectric.
        manager.init(Robolectric.buildService(XMPushService.class).create().get());
        manager.enableDot(3600);
        for (int i = 0; i < 60; i++) {
            manager.addStat(manager.newStat().setConnpt("WIFI"));
        }

        int sent = 0;
        StatsEvents batch;
        // Either a null or an empty batch ends the loop. The total reaches 60 only if every event
        // comes out in some batch, so an event dropped between batches would fail the test.
        while ((batch = manager.collectUploadBatch()) != null && !batch.events.isEmpty()) {
            sent += batch.events.size();
        }
        assertEquals(60, sent);
    }
}
