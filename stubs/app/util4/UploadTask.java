// Stand-in for the MiPush SDK's periodic stat-database job of PushStatManager (the SDK is not
// served): it notes the upload time; the stats would go to MiPush's server, which this host does
// not reach.
package app.util4;

public final class UploadTask extends JobScheduler2.BaseTask {
    private final PushStatManager manager;

    public UploadTask(PushStatManager manager) {
        this.manager = manager;
    }

    @Override
    public String getJobId() {
        return "100971";
    }

    @Override
    public void run() {
        PushStatManager.saveTimestamp(manager, "upload_time");
    }
}
