// Stand-in for the task API of Huawei's HMF tasks library (the HMF tasks listener base; the library is not served),
// whose implementation the tree holds in app.tasks. A listener held by a task until it completes; cancel() stops its callback.
package taskapi;

public interface CancelableCompletionListener<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
