// Stand-in for the task API of Huawei's HMF tasks library (the HMF tasks default executor; the library is not served),
// whose implementation the tree holds in app.tasks. Listeners added without an executor run on the main thread.
package taskapi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    };

    private ExecutorProvider() {
    }

    public static Executor getDefaultExecutor() {
        return MAIN_THREAD;
    }
}
