// Stand-in for the base of the MiPush SDK's client reports (the SDK is not served; app/report and
// app/perf record, cache and upload them): what every report carries.
package app.report.data;

public class PerfEntry {
    public int id;
    public String name;
    public long timestamp;
    private String packageName;
    private String appId;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
