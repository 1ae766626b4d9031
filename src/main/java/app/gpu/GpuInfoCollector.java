/*
 * Reads the device's OpenGL renderer and version by briefly attaching a probe view to the top
 * activity and waiting for the renderer callback. collectGlInfo hands a ProbeViewAttacher to the
 * main thread and blocks on a one-count latch that releaseLatch counts down. It then hands off a
 * ProbeViewDetacher and builds GlInfo from the "glr" and "glv" cache entries. probeView is shared
 * by the attacher and detacher through the singleton.
 */
package app.gpu;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import push.util.ThreadUtil;

import data.HttpDataCache;

import app.lifecycle.AppActivityTracker;

public class GpuInfoCollector {
    public static volatile GpuInfoCollector instance;
    /**
     * One-shot: nothing resets it, so after the first countDown later collectGlInfo calls don't
     * wait at all.
     */
    public CountDownLatch latch = new CountDownLatch(1);
    public GlProbeView probeView;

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

    public GlInfo collectGlInfo() {
        AppActivityTracker traceTracker = AppActivityTracker.getInstance();
        // The activity most recently resumed.
        Activity topActivity = traceTracker.getCurrentActivity();
        if (topActivity == null) {
            // With no resumed activity there is nowhere to attach the probe, so callers get null.
            return null;
        }
        try {
            ThreadUtil.runOnMainThread(new ProbeViewAttacher(this, topActivity));
            // On timeout await just returns after 2 s; the GlInfo then holds whatever the cache
            // has under those keys.
            latch.await(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("ShareTrace", "get gpu info error. msg=" + e.getMessage());
        }
        ThreadUtil.runOnMainThread(new ProbeViewDetacher(this, topActivity));
        return new GlInfo(HttpDataCache.get("glr"), HttpDataCache.get("glv"));
    }

    public void releaseLatch() {
        try {
            // The count check makes repeated renderer callbacks harmless once the latch has
            // opened.
            if (latch.getCount() > 0) {
                latch.countDown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
