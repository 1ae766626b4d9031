package app.gpu;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import threading.UiHandler;

import storage.GlInfoStore;

import app.trace.LaunchTracker;

public class GpuInfoCollector {
    /**
     * Double-checked lazy singleton. Volatile makes the published instance visible to every
     * thread.
     */
    public static volatile GpuInfoCollector instance;
    /**
     * The count of 1 is never reset, so only the first collection waits. Later awaits return at
     * once.
     */
    public CountDownLatch latch = new CountDownLatch(1);
    public UserDetailPresenter probeView;

    public static GpuInfoCollector getInstance() {
        if (instance == null) {
            synchronized (GpuInfoCollector.class) {
                if (instance == null) {
                    instance = new GpuInfoCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no activity is tracked. Otherwise it waits at most 2 seconds for the
     * renderer, schedules detaching either way, and returns whatever the store holds.
     */
    public GlInfo collectGlInfo() {
        LaunchTracker traceTracker = LaunchTracker.getInstance();
        // The most recently tracked activity is the last list element.
        Activity topActivity = traceTracker.activities.size() > 0 ? traceTracker.activities.get(traceTracker.activities.size() - 1) : null;
        if (topActivity == null) {
            return null;
        }
        try {
            UiHandler.getInstance().handler.post(new ProbeViewAttacher(this, topActivity));
            latch.await(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("ShareTrace", "get gpu info error. msg=" + e.getMessage());
        }
        UiHandler.getInstance().handler.post(new ProbeViewDetacher(this, topActivity));
        probeView = null;
        return new GlInfo(GlInfoStore.get("glr"), GlInfoStore.get("glv"));
    }

    /**
     * Guarded, so extra calls after the count reaches zero do nothing.
     */
    public void releaseLatch() {
        try {
            if (latch.getCount() > 0) {
                latch.countDown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
