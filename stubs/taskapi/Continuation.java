// Stand-in for the task API of Huawei's HMF tasks library (com.huawei.hmf.tasks.Continuation; the library is not served),
// whose implementation the tree holds in app.tasks. Turns a completed task into the next result.
package taskapi;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
