// Stand-in for the task API of Huawei's HMF tasks library (com.huawei.hmf.tasks.SuccessContinuation; the library is not served),
// whose implementation the tree holds in app.tasks. Turns a successful result into the next task.
package taskapi;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
