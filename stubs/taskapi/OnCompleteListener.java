// Stand-in for the task API of Huawei's HMF tasks library (com.huawei.hmf.tasks.OnCompleteListener; the library is not served),
// whose implementation the tree holds in app.tasks. Told that a task completed, whatever the outcome.
package taskapi;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
