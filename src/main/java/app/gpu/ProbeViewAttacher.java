/*
 * Handed to the main thread by GpuInfoCollector, it adds a 1×1 GlProbeView to the activity's decor
 * view and stores it in collector.probeView, so ProbeViewDetacher can remove it later.
 */
package app.gpu;

import android.app.Activity;
import android.view.ViewGroup;

public class ProbeViewAttacher implements Runnable {

    public final Activity activity;
    public final GpuInfoCollector collector;

    public ProbeViewAttacher(GpuInfoCollector collector, Activity activity) {
        this.collector = collector;
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        // 增加组件
        collector.probeView = new GlProbeView(activity);
        content.addView(collector.probeView, new ViewGroup.LayoutParams(1, 1));
    }
}
