/*
 * Runnable that performs one log cleanup and sends any exception to FileLogger rather than letting
 * it end the thread.
 */
package logging;

public final class LogCleanTask implements Runnable {
    public final LogCleaner cleaner;

    public LogCleanTask(LogCleaner logCleaner) {
        this.cleaner = logCleaner;
    }

    @Override
    public final void run() {
        try {
            LogCleaner.runClean(this.cleaner);
        } catch (Exception e) {
            FileLogger.logException(e);
        }
    }
}
