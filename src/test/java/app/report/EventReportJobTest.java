/*
 * Sets up the ReportManager with events enabled, then holds its executor on a latch so that an
 * event is added and the flush job runs while the executor is busy. After the latch is released,
 * it waits up to 5 s on an empty task submitted after them before reading the event file.
 */
package app.report;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.perf.LocalEventStore;
import app.perf.PerfRecorder;
import app.report.data.ReportConfig;

/** Cached report events are flushed into the event file by the deferred flush job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventReportJobTest {

    @Test
    public void jobFiredWhileAnEventIsBeingRecordedStillFlushesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReportManager manager = ReportManager.getInstance(context);
        manager.init(ReportConfig.builder().setEventEnabled(true).build(context),
                new LocalEventStore(context), new PerfRecorder(context));
        // Until it is counted down, this task keeps the executor occupied, standing in for an
        // event being recorded.
        CountDownLatch busy = new CountDownLatch(1);
        ReportManager.getExecutor(manager).execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        manager.addEvent(manager.buildEvent(1, "enter_room"));

        // run is called on the test thread while the executor is still held.
        new EventReportJob(manager).run();
        busy.countDown();
        ReportManager.getExecutor(manager).submit(() -> { }).get(5, TimeUnit.SECONDS);

        // The event file is in the external files directory "event" and is named after the
        // package.
        File file = new File(context.getExternalFilesDir("event"), context.getPackageName());
        assertTrue(file.exists() && new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8).contains("\"eventName\":\"enter_room\""));
    }
}
