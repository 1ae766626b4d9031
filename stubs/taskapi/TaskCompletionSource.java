// Stand-in for com.huawei.hmf.tasks.TaskCompletionSource of Huawei's HMF tasks library (not
// served): the producer side of a task, over the library's implementation that the tree holds
// (app.tasks.TaskImpl). The first result or exception set decides the task.
package taskapi;

import app.tasks.TaskImpl;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
