// Stand-in for the whenAll counter of Huawei's HMF tasks library (not served), which
// app.tasks.Tasks.whenAll registers on every task for success, failure and cancel alike. When the
// last of the counted outcomes arrives, the combined task fails with the last exception seen if any
// task failed, is canceled if any was canceled, and otherwise succeeds with a null result.
package app.tasks;

import taskapi.OnCanceledListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;

public final class PlayCallback implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    private final Object lock = new Object();
    private final int total;
    private final TaskImpl<Void> combined;
    private int done;
    private int failed;
    private boolean canceled;
    private Exception exception;

    public PlayCallback(int total, TaskImpl<Void> combined) {
        this.total = total;
        this.combined = combined;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            done++;
            finishIfLast();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            done++;
            failed++;
            exception = e;
            finishIfLast();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            done++;
            canceled = true;
            finishIfLast();
        }
    }

    private void finishIfLast() {
        if (done != total) {
            return;
        }
        if (exception != null) {
            combined.setException(new java.util.concurrent.ExecutionException(
                    failed + " out of " + total + " underlying tasks failed", exception));
        } else if (canceled) {
            combined.trySetCanceled();
        } else {
            combined.setResult(null);
        }
    }
}
