/*
 * Static entry points that set up the shared ReportManager and forward events, stats and config
 * changes to it. Both init variants end in initComponents, which gives the singleton its config
 * and stores and, in the main process only, starts the periodic report jobs. The record and update
 * calls ignore null input.
 */
package app.report;

import android.content.Context;

import app.logging.Logger;

import app.perf.LocalEventStore;
import app.perf.PerfCacheSink;
import app.perf.PerfRecorder;
import app.perf.PerfSerializer;

import app.report.data.PerfRecord;
import app.report.data.ReportConfig;
import app.report.data.ReportEvent;

import app.util4.ProcessUtil;

public class ReportHelper {

    public static void init(Context context) {
        ReportConfig config = ReportConfig.fromContext(context);
        // The config is read from the context, and the event and stat stores default to a
        // LocalEventStore and a PerfRecorder.
        initComponents(context, config, new LocalEventStore(context), new PerfRecorder(context));
    }

    public static void initWithConfig(Context context, ReportConfig config) {
        initComponents(context, config, new LocalEventStore(context), new PerfRecorder(context));
    }

    public static void initComponents(Context context, ReportConfig config, PerfSerializer eventStore, PerfCacheSink statStore) {
        Logger.info("init in  pid :" + android.os.Process.myPid() + " threadId: " + Thread.currentThread().getId());

        ReportManager manager = ReportManager.getInstance(context);
        // This runs before scheduling so the report jobs read this config rather than one loaded
        // lazily from the context.
        manager.init(config, eventStore, statStore);

        // report jobs are only scheduled from the main process
        if (ProcessUtil.isMainProcess(context)) {
            Logger.info("init in process\u3000start scheduleJob");
            manager.scheduleReports();
        }
    }

    public static void recordEvent(Context context, ReportEvent event) {
        if (null != event) {
            ReportManager manager = ReportManager.getInstance(context);
            // The event is queued asynchronously, and the manager drops it there if events are
            // disabled.
            manager.addEvent(event);
        }
    }

    public static void updateConfig(Context mContext, ReportConfig config) {
        if (null == config) {
            return;
        }
        ReportManager.getInstance(mContext).updateConfig(config.isEventEnabled(), config.isPerfEnabled(),
                config.getEventInterval(), config.getPerfInterval());
    }

    public static void recordStat(Context context, PerfRecord ev) {
        if (null != ev) {
            ReportManager.getInstance(context).addStat(ev);
        }
    }
}
