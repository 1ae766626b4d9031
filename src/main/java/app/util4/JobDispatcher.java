/*
 * Static entry points that pass tasks to one shared TaskDispatcher, either at once, after a delay,
 * or wrapped in a RunnableJob when given a plain Runnable.
 */
package app.util4;

public class JobDispatcher {

    private static TaskDispatcher queue = new TaskDispatcher(true, 20);

    public static void post(TaskDispatcher.Task task) {
        queue.enqueue(task);
    }

    public static void postDelayed(TaskDispatcher.Task task, long time) {
        queue.postDelayed(task, time);
    }

    public static void postRunnable(Runnable runnable) {
        RunnableJob job = new RunnableJob(runnable);
        queue.enqueue(job);
    }
}
