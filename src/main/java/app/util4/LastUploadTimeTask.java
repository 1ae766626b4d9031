/*
 * Runs an Uploadable's upload, then records the current time under a last-upload key in the
 * sp_client_report_status preferences, choosing the key by the reporter's concrete type. Both
 * setters are meant to be called before run; a null reporter uploads and records nothing.
 */
package app.util4;

import android.content.Context;

import app.logging.Logger;

import app.perf.PerfCacheSink;
import app.perf.PerfSerializer;
import app.perf.Uploadable;

public class LastUploadTimeTask implements Runnable {
    private Context context;
    private Uploadable reporter;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setReporter(Uploadable reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        try {
            if (reporter != null) {
                reporter.upload();
            }
            Logger.info("begin read and send perf / event");

            // A reporter of neither type uploads but stores no time.
            if (reporter instanceof PerfSerializer) {
                ReportPrefs.getInstance(context).putLong("sp_client_report_status", "event_last_upload_time", System.currentTimeMillis());
            } else if (reporter instanceof PerfCacheSink) {
                ReportPrefs.getInstance(context).putLong("sp_client_report_status", "perf_last_upload_time", System.currentTimeMillis());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
