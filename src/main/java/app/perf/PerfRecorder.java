/*
 * Accumulates PerfRecord counts in memory and persists them to files grouped by id and name under
 * the app's external "perf" folder. record() merges each entry into a cache keyed first by
 * "id#name", then by "id#name#category#scene", adding the previous count and cost. flush() writes
 * each group through PerfFileUtil.appendRecords and clears the cache. upload() reads the
 * "perfUploading" folder with takeRecords, deletes each file and passes its lines to ReportUtils.
 * record and flush do nothing until setCache supplies the map.
 */
package app.perf;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.report.data.PerfEntry;
import app.report.data.PerfRecord;

import app.logging.Logger;

import app.util4.ReportUtils;

/**
 * 性能数据记录和存储工具
 */
public class PerfRecorder implements PerfCacheSink {

    // 最多尝试的文件数量
    private final static int MAX_FILE_COUNT = 20;
    public Context context;
    // 记录缓存：文件键 -> (记录键 -> 记录)
    private HashMap<String, HashMap<String, PerfEntry>> cache;

    public PerfRecorder(Context context) {
        this.context = context;
    }

    // 构建一个文件路径
    private String buildFilePath(PerfEntry record) {
        // Returns null when id is 0 or less, the name is empty, or the external folder is
        // unavailable; e.g. id 7 and name "load" give "<perf folder>/7#load".
        int id = record.id;
        String name = record.name;
        String fileName = "";
        if (id > 0 && !TextUtils.isEmpty(name)) {
            fileName = id + "#" + name;
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        String resultPath = null;

        File folder = context.getExternalFilesDir("perf");
        if (folder == null) {
            Logger.logWarning("cannot get folder when to write perf");
        } else {
            if (!folder.exists()) {
                folder.mkdirs();
            }
            resultPath = new File(folder, fileName).getAbsolutePath();
        }

        return resultPath;
    }

    /**
     * Matches the file name from buildFilePath, so the entries grouped under this key share a
     * file.
     */
    public static String keyOf(PerfEntry record) {
        return record.id + "#" + record.name;
    }

    // 找一个可写入的文件路径
    private String reserveFilePath(PerfEntry record) {
        // Appends suffix 0 to 19 to the base, e.g. ".../7#load0", and returns the first path
        // ReportUtils accepts. If all 20 are rejected it returns null and that group is not saved.
        String base = buildFilePath(record);

        if (TextUtils.isEmpty(base)) {
            return null;
        }

        for (int i = 0; i < MAX_FILE_COUNT; i++) {
            String path = base + i;
            if (ReportUtils.isFileWithinLimit(context, path)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public void setCache(HashMap<String, HashMap<String, PerfEntry>> cache) {
        this.cache = cache;
    }

    @Override
    public void record(PerfEntry perf) {
        // Entries that are not PerfRecord are ignored.
        if (!(perf instanceof PerfRecord)) {
            return;
        }
        if (cache == null) {
            return;
        }
        PerfRecord record = (PerfRecord) perf;
        String subKey = PerfFileUtil.formatKey(record);
        String fileKey = keyOf(record);

        HashMap<String, PerfEntry> records = cache.get(fileKey);
        if (records == null) {
            records = new HashMap<>();
        }

        // The incoming record is changed to hold the running total and replaces the cached one;
        // e.g. cached count 3 and cost 120 plus a new count 2 and cost 50 leaves the new object
        // with 5 and 170.
        PerfRecord lastRecord = (PerfRecord) records.get(subKey);
        if (lastRecord != null) {
            record.count += lastRecord.count;
            record.cost += lastRecord.cost;
        }

        records.put(subKey, record);
        cache.put(fileKey, records);
    }

    // 上传数据
    public void uploadLines(List<String> lines) {
        ReportUtils.uploadFiles(context, lines);
    }

    // 写入数据
    public void saveRecords(PerfEntry[] records) {
        // Takes the path from the first entry's id and name; flush groups entries by that key, so
        // all entries in the array share it. The array must be non-empty.
        String reservedPath = reserveFilePath(records[0]);
        if (TextUtils.isEmpty(reservedPath)) {
            return;
        }
        PerfFileUtil.appendRecords(reservedPath, records);
    }

    // 上传
    @Override
    public void upload() {
        // Only the "perfUploading" folder that moveReportFiles targets is read.
        ReportUtils.moveReportFiles(context, "perf", "perfUploading");
        File[] files = ReportUtils.listReportFiles(context, "perfUploading");
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            if (file == null) {
                continue;
            }
            List<String> lines = PerfFileUtil.takeRecords(context, file.getAbsolutePath());
            // The file is deleted before uploadLines runs, whatever the upload outcome.
            file.delete();
            uploadLines(lines);
        }
    }

    // 存入文件后清空缓存
    @Override
    public void flush() {
        if (cache == null) {
            return;
        }
        if (cache.size() > 0) {
            for (String recordKey : cache.keySet()) {
                HashMap<String, PerfEntry> records = cache.get(recordKey);
                if (records == null || records.size() <= 0) {
                    continue;
                }
                PerfEntry[] array = new PerfEntry[records.size()];
                records.values().toArray(array);
                saveRecords(array);
            }
        }

        // The cache is cleared even when a group was not saved because no path was reserved, so
        // those totals are dropped.
        cache.clear();
    }
}
