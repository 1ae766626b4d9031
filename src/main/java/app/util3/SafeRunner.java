package app.util3;

import com.tencent.bugly.crashreport.CrashReport;

public class SafeRunner {
    public static void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            // The original throwable is reported as the cause, and the throwable is
            // never rethrown.
            CrashReport.postCatchedException(new Throwable("no--nullPointer-----Presenter非崩溃异常（方便找bug）：" + throwable.getMessage(), throwable));
        }
    }
}
