/*
 * Schedules one alarm job through the Android JobScheduler, always under job id 1 and pointing at
 * XMJobService. resetSchedule either starts a schedule aligned to the ping interval, cancelling
 * the old job first, or re-arms one full interval later when a schedule is already active. The
 * scheduled flag shared by cancel, resetSchedule and isScheduled is this object's own record and
 * is not read back from the system.
 */
package app.util4;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.push.service.XMJobService;

import app.logging.Logger;

@TargetApi(21)
public class JobAlarmScheduler implements AlarmScheduling.Scheduler {
    private boolean scheduled = false;
    public Context context;
    public JobScheduler jobScheduler;

    public JobAlarmScheduler(Context context) {
        this.context = context;
        jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public void scheduleJob(long delay) {
        // Minimum latency and override deadline are both set to delay, so the job is due at that
        // moment. Reusing id 1 replaces any pending job with that id.
        JobInfo alarmJob = new JobInfo.Builder(1, new ComponentName(context.getPackageName(), XMJobService.class.getName()))
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(false)
                .build();
        Logger.log("schedule Job = " + alarmJob.getId() + " in " + delay);
        jobScheduler.schedule(alarmJob);
    }

    @Override
    public void cancel() {
        scheduled = false;
        jobScheduler.cancel(1);
    }

    @Override
    public void resetSchedule(boolean justReset) {
        if (justReset || scheduled) {
            long interval = PingConfig.getPingInterval();
            // Example: interval 300000 ms at elapsedRealtime 1000000 leaves 1000000 % 300000 =
            // 100000, so the job runs in 200000 ms, on the next multiple of the interval.
            if (justReset) {
                cancel();
                // align the next run to the interval grid
                interval -= SystemClock.elapsedRealtime() % interval;
            }
            scheduled = true;
            scheduleJob(interval);
        }
    }

    @Override
    public boolean isScheduled() {
        return scheduled;
    }
}
