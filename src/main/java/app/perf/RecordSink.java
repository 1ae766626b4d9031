package app.perf;

import app.report.data.PerfEntry;

/**
 * 存储性能记录
 */
public interface RecordSink {

    // 写入记录
    void record(PerfEntry entry);

    // 将缓存中的数据存入文件
    void flush();

}
