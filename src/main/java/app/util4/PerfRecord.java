/*
 * Holds one performance sample (cost, size, wait time, optional exception class name, creation
 * timestamp) and converts it to and from a JSON object with the short keys ts, wt and expt.
 */
package app.util4;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfRecord {
    // 耗时
    private long cost;
    // 数据大小
    private long size;
    // 记录时间戳，单位毫秒
    private long timestamp;
    // 等待时长
    private int waitTime;
    //异常名称
    private String exceptionName;

    public PerfRecord() {
        // The no-arg form also stamps the current time; fromJson later overwrites every field.
        this(0, 0L, 0, null);
    }

    public PerfRecord(int waitTime, long cost, long size, Exception e) {
        this.waitTime = waitTime;
        this.cost = cost;
        this.size = size;
        this.timestamp = System.currentTimeMillis();
        if (e != null) {
            this.exceptionName = e.getClass().getSimpleName();
        }
    }

    public int getWaitTime() {
        return waitTime;
    }

    public PerfRecord fromJson(JSONObject json) throws JSONException {
        cost = json.getLong("cost");
        size = json.getLong("size");
        timestamp = json.getLong("ts");
        waitTime = json.getInt("wt");
        // When exceptionName is null, toJson's put omits expt, and optString then reads it back as
        // an empty string instead of null.
        exceptionName = json.optString("expt");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cost", cost);
        json.put("size", size);
        json.put("ts", timestamp);
        json.put("wt", waitTime);
        json.put("expt", exceptionName);
        return json;
    }
}
