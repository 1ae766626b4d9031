/*
 * Checks that a login token failure is written to the "libMonitor" log tag as one info-level line
 * whose leading text holds the point id, the event name, and the type, code and message values in
 * that order.
 */
package app.stats.report;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Monitor points are built with their key/value pairs and handed to the libMonitor dispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorPointTest {

    @Before
    public void clearLog() {
        // The shadow log keeps entries from earlier calls, so it is cleared before each test to
        // count only this test's lines.
        ShadowLog.clear();
    }

    @Test
    public void tokenFailIsReportedUrgentlyWithItsValues() {
        Login.INSTANCE.tokenFail(2, "40001", "expired");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("libMonitor");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        // Only the text before " uid=" is compared, so whatever the line appends from that marker
        // on does not affect the test.
        assertEquals("1-6-0-1 LOGIN_FETCH_TOKEN_FAIL type=2 code=40001 message=expired",
                logs.get(0).msg.substring(0, logs.get(0).msg.indexOf(" uid=")));
    }
}
