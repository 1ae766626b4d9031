/*
 * Caches reported events and performance stats in two stores and decides when to flush them. Calls
 * from any thread are queued on one single-thread executor, which records each item. Once the
 * cached total reaches 10, that batch is flushed at once; below that, a delayed job is scheduled
 * that later flushes on the same executor. Separately, scheduleReports registers periodic upload
 * tasks for each enabled kind, and updateConfig cancels or reschedules them when settings change.
 * Until init runs, cacheEvent and cacheStat drop their input.
 */
package app.report;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.logging.Logger;

import app.perf.PerfCacheSink;
import app.perf.PerfSerializer;

import app.report.data.PerfEntry;
import app.report.data.PerfRecord;
import app.report.data.ReportConfig;
import app.report.data.ReportEvent;

import app.util4.CompatUtils;
import app.util4.EventUploadTask;
import app.util4.IdGenerator;
import app.util4.JobScheduler2;
import app.util4.LastUploadTimeTask;
import app.util4.ReportPrefs;
import app.util4.ReportUtils;
import app.util4.StatJob;

public class ReportManager {
	/**
	 * Volatile so the double-checked lock in getInstance publishes a fully built instance.
	 */
	private static volatile ReportManager sInstance;
	private ReportConfig config;
	private Context mContext;
	private PerfSerializer eventStore;
	private PerfCacheSink statStore;
	private String appId;
	/**
	 * One worker thread runs the record, count, flush and upload tasks queued here, in submission
	 * order.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Shared with the stat store through setCache in init; countStats walks its two levels.
	 */
	private HashMap<String, HashMap<String, PerfEntry>> statsByKey = new HashMap<>();
	/**
	 * Shared with the event store through setCache in init; countEvents sums its list sizes.
	 */
	private HashMap<String, ArrayList<PerfEntry>> eventsByKey = new HashMap<>();
	/**
	 * Delay given to the scheduler for the catch-up flush jobs: 30 when CompatUtils.isDelayLong()
	 * is true, else 10.
	 */
	private static final int retryDelay = CompatUtils.isDelayLong() ? 30 : 10;

	private ReportManager(Context context) {
		this.mContext = context;
	}

	/**
	 * Totals the entries across every list and treats a null list as zero. For example, lists of 4
	 * and 7 give 11, which reaches the flush threshold in cacheEvent.
	 */
	private int countEvents() {// 不同key对应的事件数量
		int count = 0;
		if (null != eventsByKey) {
			for (String key : eventsByKey.keySet()) {
				ArrayList<PerfEntry> records = eventsByKey.get(key);
				count += records != null ? records.size() : 0;
			}
		}
		return count;
	}

	public static int getEventCount(ReportManager manager) {
		return manager.countEvents();
	}

	public static ExecutorService getExecutor(ReportManager manager) {
		return manager.executor;
	}

	/**
	 * The context from the first call is kept for the life of the instance; contexts passed in
	 * later calls are ignored.
	 */
	public static ReportManager getInstance(Context context) {
		if (sInstance == null) {
			synchronized (ReportManager.class) {
				if (sInstance == null) {
					sInstance = new ReportManager(context);
				}
			}
		}
		return sInstance;
	}

	public static void flushEvents(ReportManager manager) {
		manager.sendEvents();
	}

	public static void submitEvent(ReportManager manager, ReportEvent event) {
		manager.cacheEvent(event);
	}

	private void scheduleJob(JobScheduler2.BaseTask task, int delay) {
		JobScheduler2.getInstance(mContext).schedule(task, delay);
	}

	public static void submitStat(ReportManager manager, PerfRecord ev) {
		manager.cacheStat(ev);
	}

	public static int getStatCount(ReportManager manager) {
		return manager.countStats();
	}

	/**
	 * Unlike countEvents, this sums the count field of each PerfRecord rather than counting
	 * entries, and it skips entries of other types. For example, two records with counts 3 and 8
	 * give 11.
	 */
	private int countStats() {
		int count = 0;
		if (null != statsByKey) {
			for (String key : statsByKey.keySet()) {
				HashMap<String, PerfEntry> stats = statsByKey.get(key);
				if (null != stats) {
					for (String key2 : stats.keySet()) {
						PerfEntry ev = stats.get(key2);
						if (ev instanceof PerfRecord)
							count += ((PerfRecord) ev).count;
					}
				}
			}
		}
		return count;
	}

	/**
	 * An exception from the store is logged and swallowed, so it does not escape into the executor
	 * task that called this.
	 */
	private void sendEvents() {
		try {
			eventStore.flush();
		} catch (Exception e) {
			Logger.warn("we: " + e.getMessage());
		}
	}

	private void cacheStat(PerfRecord stat) {
		// With no store, which is the case before init, the stat is dropped.
		if (null != statStore) {
			statStore.record(stat);
			// At 10 or more, the batch goes out now and the pending StatReportJob, whose id is
			// 100889, is cancelled; below 10, that job is scheduled after retryDelay to flush
			// later.
			if (this.countStats() >= 10) {
				sendStats();
				JobScheduler2.getInstance(mContext).cancel("100889");
			} else {
				scheduleJob(new StatReportJob(this), retryDelay);
			}
		}
	}

	private void cacheEvent(ReportEvent event) {
		if (null != eventStore) {
			eventStore.record(event);
			// The same threshold applies as for stats. For example, the tenth cached event
			// triggers an immediate flush and cancels the delayed EventReportJob (id 100888),
			// while earlier events each schedule that job after retryDelay.
			if (this.countEvents() >= 10) {
				sendEvents();
				JobScheduler2.getInstance(mContext).cancel("100888");
			} else {
				scheduleJob(new EventReportJob(this), retryDelay);
			}
		}
	}

	public static void flushStats(ReportManager manager) {
		manager.sendStats();
	}

	private void sendStats() {
		try {
			statStore.flush();
		} catch (Exception e) {
			Logger.warn("wp: " + e.getMessage());
		}
	}

	/**
	 * Registers the periodic event upload when events are enabled. It also posts a one-off upload
	 * when the last upload recorded in preferences is older than the interval.
	 */
	private void scheduleEventReport() {
		if (!getConfig().isEventEnabled()) {
			return;
		}

		final EventUploadTask eventTask = new EventUploadTask(mContext);
		int eventIntervalSeconds = (int) getConfig().getEventInterval();
		// Intervals below 30 minutes are raised to 1800 seconds, so a config of 600 schedules
		// every 1800.
		if (eventIntervalSeconds < 30 * 60) {
			eventIntervalSeconds = 30 * 60;
		}
		// This defaults to 0 when no upload was recorded, so a first run posts the one-off upload.
		long last = ReportPrefs.getInstance(mContext).getLong("sp_client_report_status",
				"event_last_upload_time", 0L);
		if (System.currentTimeMillis() - last > eventIntervalSeconds * 1000) {
			JobScheduler2.getInstance(mContext).postDelayed(new EventJobRunnable(this, eventTask), 10);
		}
		// if the periodic job can't be registered, cancel the old one and register again
		synchronized (ReportManager.class) {
			// The class lock stops concurrent scheduling calls from interleaving their cancel and
			// re-register steps; the retry happens only once.
			if (!JobScheduler2.getInstance(mContext).scheduleLoop(eventTask, eventIntervalSeconds)) {
				JobScheduler2.getInstance(mContext).cancel("100886");
				JobScheduler2.getInstance(mContext).scheduleLoop(eventTask, eventIntervalSeconds);
			}
		}
	}

	/**
	 * Mirrors scheduleEventReport for stats, using the perf interval, its own preference key and a
	 * one-off delay of 15 instead of 10.
	 */
	private void schedulePerfReport() {
		if (!getConfig().isPerfEnabled()) {
			return;
		}

		final StatJob perfTask = new StatJob(mContext);
		int statIntervalSeconds = (int) getConfig().getPerfInterval();
		if (statIntervalSeconds < 30 * 60) {
			statIntervalSeconds = 30 * 60;
		}

		long last = ReportPrefs.getInstance(mContext).getLong("sp_client_report_status",
				"perf_last_upload_time", 0L);
		if (System.currentTimeMillis() - last > statIntervalSeconds * 1000) {
			JobScheduler2.getInstance(mContext).postDelayed(new StatJobRunnable(this, perfTask), 15);
		}
		// if the periodic job can't be registered, cancel the old one and register again
		synchronized (ReportManager.class) {
			if (!JobScheduler2.getInstance(mContext).scheduleLoop(perfTask, statIntervalSeconds)) {
				JobScheduler2.getInstance(mContext).cancel("100887");
				JobScheduler2.getInstance(mContext).scheduleLoop(perfTask, statIntervalSeconds);
			}
		}
	}

	public void addEvent(final ReportEvent event) {
		// The enabled flag is checked on the caller's thread, so a disabled config drops the event
		// before it is queued.
		if (getConfig().isEventEnabled()) {
			// 通过队列保证存储的顺序
			executor.execute(new EventRunnable(this, event));
		}
	}

	/**
	 * Synchronized lazy load: if init never set a config, one is read from the context on first
	 * use and then reused.
	 */
	public synchronized ReportConfig getConfig() {
		if (config == null) {
			config = ReportConfig.fromContext(mContext);
		}
		return config;
	}

	/**
	 * Fills fixed module, sub-module and code values and an id from IdGenerator.generate(6). appId
	 * is whatever setAppId last stored, or null if it was never called.
	 */
	public ReportEvent buildEvent(int type, String eventId) {
		ReportEvent reportEvent = new ReportEvent();
		reportEvent.eventName = eventId;
		reportEvent.timestamp = System.currentTimeMillis();
		reportEvent.type = type;
		reportEvent.eventId = IdGenerator.generate(6);
		reportEvent.module = 1000;
		reportEvent.subModule = 1001;
		reportEvent.code = "E100004";
		reportEvent.setPackageName(mContext.getPackageName());
		reportEvent.setAppId(appId);
		return reportEvent;
	}

	/**
	 * Each kind checks its own enabled flag, so when one kind is disabled only the other is
	 * registered.
	 */
	public void scheduleReports() {
		getInstance(mContext).scheduleEventReport();
		getInstance(mContext).schedulePerfReport();
	}

	/**
	 * Replaces any config already loaded. The stores receive this manager's maps, so the counts
	 * here are taken over the same maps the stores were given.
	 */
	public void init(ReportConfig config, PerfSerializer eventStore, PerfCacheSink statStore) {
		this.config = config;
		this.eventStore = eventStore;
		this.statStore = statStore;
		eventStore.setCache(eventsByKey);
		statStore.setCache(statsByKey);
	}

	public void addStat(final PerfRecord ev) {
		if (getConfig().isPerfEnabled()) {
			// 通过队列保证存储的顺序
			executor.execute(new StatRunnable(this, ev));
		}
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * No effect before a config exists. A disabled kind has its job cancelled. An enabled kind is
	 * rescheduled when it was just enabled or its interval changed.
	 */
	public void updateConfig(boolean isEventEnable, boolean isPerfEnable, long eventInterval, long perfInterval) {
		if (null != config) {
			if (isEventEnable != config.isEventEnabled()
				|| isPerfEnable != config.isPerfEnabled()
				|| eventInterval != config.getEventInterval()
				|| perfInterval != config.getPerfInterval()) {
				long old_event_interval = config.getEventInterval();
				long old_perf_interval = config.getPerfInterval();
				boolean old_event_enabled = config.isEventEnabled();
				boolean old_perf_enabled = config.isPerfEnabled();

				// The report key is read fresh from the context and the app id is carried over;
				// the four settings come from the arguments.
				config = ReportConfig.builder()
					.setReportKey(ReportUtils.getReportKey(mContext))
					.setAppId(config.getAppId())
					.setEventEnabled(isEventEnable)
					.setEventInterval(eventInterval)
					.setPerfEnabled(isPerfEnable)
					.setPerfInterval(perfInterval).build(mContext);

				if (!config.isEventEnabled()) {
					// Removes the periodic registration under id 100886, the same id
					// scheduleEventReport cancels before re-registering.
					JobScheduler2.getInstance(mContext).cancel("100886");
				} else if (!old_event_enabled || old_event_interval != config.getEventInterval()) {
					Logger.info(mContext.getPackageName() + "reset event job " + config.getEventInterval());
					this.scheduleEventReport();
				}
				if (!config.isPerfEnabled()) {
					JobScheduler2.getInstance(mContext).cancel("100887");
				} else if (!old_perf_enabled || old_perf_interval != config.getPerfInterval()) {
					Logger.info(mContext.getPackageName() + " reset perf job " + config.getPerfInterval());
					this.schedulePerfReport();
				}
			}
		}
	}

	public void uploadEvents() {
		// The upload is queued on the executor, so it runs after every event record already queued
		// ahead of it.
		if (getConfig().isEventEnabled()) {
			LastUploadTimeTask eventTask = new LastUploadTimeTask();
			eventTask.setContext(mContext);
			eventTask.setReporter(this.eventStore);
			executor.execute(eventTask);
		}
	}

	public void uploadStats() {
		// Same as uploadEvents, but for the stat store and gated on the perf flag.
		if (getConfig().isPerfEnabled()) {
			LastUploadTimeTask perfTask = new LastUploadTimeTask();
			perfTask.setReporter(this.statStore);
			perfTask.setContext(mContext);
			executor.execute(perfTask);
		}
	}
}
