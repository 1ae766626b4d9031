/*
 * Adapts a Runnable into a TaskDispatcher task whose execute runs it directly.
 */
package app.util4;

public final class RunnableJob extends TaskDispatcher.Task {

    private final Runnable runnable;

    public RunnableJob(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void execute() {
        this.runnable.run();
    }
}
