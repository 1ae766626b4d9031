// Stand-in for the task API of Huawei's HMF tasks library (com.huawei.hmf.tasks.OnCanceledListener; the library is not served),
// whose implementation the tree holds in app.tasks. Told that a task was canceled.
package taskapi;

public interface OnCanceledListener {
    void onCanceled();
}
