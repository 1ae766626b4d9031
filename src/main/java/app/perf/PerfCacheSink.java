/*
 * Combines upload, record and flush with a setter for a two-level entry cache.
 */
package app.perf;

import java.util.HashMap;

import app.report.data.PerfEntry;

public interface PerfCacheSink extends Uploadable, RecordSink {

    // 设置本地缓存
    void setCache(HashMap<String, HashMap<String, PerfEntry>> cache);

}
