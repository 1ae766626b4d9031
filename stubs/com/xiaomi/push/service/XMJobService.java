// Stand-in for the MiPush SDK's job service (the SDK is not served): the component that
// app/util4's JobAlarmScheduler names in its JobInfo. It has no MiPush work to do here.
package com.xiaomi.push.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class XMJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
