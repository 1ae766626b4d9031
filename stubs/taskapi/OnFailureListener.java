// Stand-in for the task API of Huawei's HMF tasks library (com.huawei.hmf.tasks.OnFailureListener; the library is not served),
// whose implementation the tree holds in app.tasks. Told the exception of a failed task.
package taskapi;

public interface OnFailureListener {
    void onFailure(Exception e);
}
