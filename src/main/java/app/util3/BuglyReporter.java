/*
 * Sends handled errors to Bugly as non-fatal reports, each prefixed with a tag.
 */
package app.util3;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyReporter {
    /* 异常上报tag */
    private static String TAG = "BuglyReport";

    /**
     * 异常上报
     */
    public static void reportException(String exceptionMsg) {
        CrashReport.postCatchedException(new Throwable(TAG + "-----" + "" + exceptionMsg));
    }

    /**
     * Catches any Throwable from the task, reports its text and does not rethrow it.
     */
    public static void runSafely(Runnable action) {
        try {
            action.run();
        }catch (Throwable e){
            reportException(e.toString());
        }
    }
}
