// Stand-in for the MiPush SDK's perf report (the SDK is not served): how often something of a
// category and scene happened and how long it took in all; app/perf merges equal records by
// adding these up.
package app.report.data;

public class PerfRecord extends PerfEntry {
    public int category;
    public int scene;
    public long count;
    public long cost;

    public static PerfRecord obtain() {
        PerfRecord record = new PerfRecord();
        record.timestamp = System.currentTimeMillis();
        return record;
    }
}
