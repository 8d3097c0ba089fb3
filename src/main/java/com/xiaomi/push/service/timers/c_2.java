/*
 * Drives the periodic ping through JobScheduler: each schedule call queues one job for
 * XMJobService under id 1, replacing any pending job. registerPing schedules only when forced or
 * when pinging is already active; a forced call cancels first and lines the delay up with the ping
 * interval. stop clears the active flag and cancels the job, and isAlive reports that flag.
 */
package com.xiaomi.push.service.timers;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import gg.AppLogger;
import com.xiaomi.smack.SmackConfiguration;

import com.xiaomi.push.service.XMJobService;

/**
 * Schedules under the fixed job id 1, so each new schedule replaces the pending job and stop()
 * cancels it.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class c_2 implements Alarm.IAlarm {
    Context a;
    JobScheduler b;
    /**
     * True from the first registerPing that schedules until stop; isAlive returns it, and a
     * non-forced registerPing reschedules only while it is set.
     */
    private boolean c = false;

    c_2(Context context) {
        this.a = context;
        // "jobscheduler" is the Context.JOB_SCHEDULER_SERVICE name.
        this.b = (JobScheduler) context.getSystemService("jobscheduler");
    }

    @Override
    public void stop() {
        this.c = false;
        this.b.cancel(1);
    }

    void register(long delay) {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this.a.getPackageName(), XMJobService.class.getName()));
        // Setting the same minimum latency and override deadline makes the job due at exactly
        // delay, and the deadline lets it run even if the network constraint is unmet.
        builder.setMinimumLatency(delay);
        builder.setOverrideDeadline(delay);
        builder.setRequiredNetworkType(1);
        // Not persisted, so the job is dropped on reboot.
        builder.setPersisted(false);
        AppLogger.info("schedule Job = " + builder.build().getId() + " in " + delay);
        this.b.schedule(builder.build());
    }

    @Override
    public void registerPing(boolean force) {
        long interval;
        if (force || this.c) {
            interval = SmackConfiguration.getPingInteval();
            // Example: interval 300000 ms at uptime 1000000 ms gives 1000000 % 300000 = 100000, so
            // the delay is 200000 and the job fires at 1200000, a multiple of the interval.
            if (force) {
                stop();
                // align the next run to a multiple of the interval since boot
                interval -= SystemClock.elapsedRealtime() % interval;
            }
            this.c = true;
            // A non-forced call while active schedules a full interval from now.
            register(interval);
        }
    }

    @Override
    public boolean isAlive() {
        return this.c;
    }
}
