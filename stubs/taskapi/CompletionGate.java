// Stand-in for the task API of Huawei's HMF tasks library (the HMF tasks run-when-complete base; the library is not served),
// whose implementation the tree holds in app.tasks. Runs work at once when complete, or keeps it for later.
package taskapi;

public abstract class CompletionGate {
    public abstract boolean isComplete();

    public abstract CompletionGate runOrDefer(Runnable runnable);
}
