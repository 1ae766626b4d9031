/*
 * Callback pair for start and stop events, each given a Context.
 */
package app.util4;

import android.content.Context;

public interface ReportLifecycleListener {
    void onStart(Context context);
    void onStop(Context context);
}
