// Stand-in for the MiPush SDK's perf report (the SDK is not served): how often something of a
// category and scene happened and how long it took in all; app/perf merges equal records by
// adding these up.
package app.report.data;

public class PerfRecord extends PerfEntry {
    public int category;
    public int scene;
    public long count;
    public long cost;

    /** The record as one JSON line for upload. */
    public String toLine() {
        try {
            return new org.json.JSONObject()
                    .put("id", id).put("name", name).put("category", category).put("scene", scene)
                    .put("count", count).put("cost", cost).put("timestamp", timestamp)
                    .put("pkg", getPackageName()).put("appId", getAppId()).toString();
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public static PerfRecord obtain() {
        PerfRecord record = new PerfRecord();
        record.timestamp = System.currentTimeMillis();
        return record;
    }
}
