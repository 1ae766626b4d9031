// Stand-in for the MiPush SDK's service-job contract (the SDK is not served; app/connection's
// ServiceJobCallback hands a job to the push service when run).
package app.connection;

public final class ServiceJobHelper {
    private ServiceJobHelper() {
    }

    public interface Callback {
        void runJob();
    }
}
