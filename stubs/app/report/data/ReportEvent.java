// Stand-in for the MiPush SDK's event report (the SDK is not served): one event with its name,
// type, id, module and code.
package app.report.data;

public class ReportEvent extends PerfEntry {
    public String eventName;
    public int type;
    public String eventId;
    public int module;
    public int subModule;
    public String code;
}
