package app.gpu;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Posted to the UI thread after collection. It removes the collector's current probe view from the
 * decor view, then lets the collector forget it.
 */
public class ProbeViewDetacher implements Runnable {

    public final Activity activity;
    public final GpuInfoCollector collector;

    public ProbeViewDetacher(GpuInfoCollector collector, Activity activity) {
        this.collector = collector;
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        content.removeView(collector.probeView);
        collector.probeView = null;
    }
}
