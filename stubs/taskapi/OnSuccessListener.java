// Stand-in for the task API of Huawei's HMF tasks library (com.huawei.hmf.tasks.OnSuccessListener; the library is not served),
// whose implementation the tree holds in app.tasks. Told the result of a successful task.
package taskapi;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
