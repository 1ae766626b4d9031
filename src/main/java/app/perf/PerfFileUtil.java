/*
 * Persists perf counters in a text file of lines "key%%%count#cost", where key is
 * "id#name#category#scene". appendRecords takes an exclusive lock on a sibling ".lock" file, reads
 * the saved map, adds each entry's count and cost to its saved totals, and rewrites the file via a
 * ".tmp" file renamed over it. takeRecords, under the same lock, parses each line back into a
 * PerfRecord and returns its toLine() form for upload. Writer and reader coordinate through that
 * ".lock" file, so code that touches the data file directly gets no locking.
 */
package app.perf;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.report.data.PerfEntry;
import app.report.data.PerfRecord;

import app.logging.Logger;

import app.util4.IoUtil;

public class PerfFileUtil {

    /**
     * Splits "count#cost" on '#', e.g. "3#120" gives {3, 120} and parts past the second are
     * ignored. With fewer than two parts, e.g. "5", the array stays {0, 0} instead of null; a
     * non-number or null input is logged and gives null.
     */
    public static long[] parseLongPair(String pair) {
        long[] array = new long[2];
        try {
            String[] keys = pair.split("#");
            if (keys.length >= 2) {
                array[0] = Long.parseLong(keys[0].trim());
                array[1] = Long.parseLong(keys[1].trim());
            }
        } catch (Exception e) {
            Logger.logException(e);
            array = null;
        }
        return array;
    }

    /**
     * Returns null when either the record or the pair is unusable, so takeRecords can skip a bad
     * line with one null check; a pair without '#' still yields count 0 and cost 0.
     */
    private static PerfRecord applyLongPair(PerfRecord record, String pair) {
        if (record == null) {
            return null;
        }

        long[] array = parseLongPair(pair);
        if (array == null) {
            return null;
        }

        record.count = array[0];
        record.cost = array[1];

        return record;
    }

    /**
     * Returns null for an empty key, fewer than four parts, or an empty part. A number that fails
     * to parse is logged and gives null.
     */
    private static PerfRecord parseRecord(String line) {
        PerfRecord record = null;

        try {
            String[] keys = splitKey(line);
            // Parts past the fourth are ignored, so a name containing '#' shifts the fields:
            // "7#a#b#1#2" reads category from "b", the parse throws, and the catch gives null.
            if (keys != null && keys.length >= 4) {
                if (!TextUtils.isEmpty(keys[0])
                        && !TextUtils.isEmpty(keys[1])
                        && !TextUtils.isEmpty(keys[2])
                        && !TextUtils.isEmpty(keys[3])) {

                    record = PerfRecord.obtain();
                    record.id = Integer.parseInt(keys[0]);
                    record.name = keys[1];
                    record.category = Integer.parseInt(keys[2]);
                    record.scene = Integer.parseInt(keys[3]);
                }
            }
        } catch (Exception e) {
            Logger.logError("parse per key error");
            record = null;
        }

        return record;
    }

    /**
     * Builds the key that parseRecord reverses, e.g. id 7, name "load", category 1, scene 2 gives
     * "7#load#1#2"; the round trip holds only while the name has no '#'.
     */
    public static String formatKey(PerfRecord record) {
        return record.id + "#" + record.name + "#" + record.category + "#" + record.scene;
    }

    // 从文件中读取一个映射
    private static HashMap<String, String> readMap(String path) {
        // Returns an empty map for an empty path or a missing file but null on a read error, which
        // appendRecords takes as a signal to stop rather than overwrite the file.
        HashMap<String, String> result = new HashMap<>();

        if (TextUtils.isEmpty(path)) {
            return result;
        }

        File file = new File(path);
        if (!file.exists()) {
            return result;
        }

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(path));

            String line;
            while ((line = reader.readLine()) != null) {
                // Segments after the second "%%%" are dropped.
                String[] array = line.split("%%%");
                if (array.length < 2) {
                    continue;
                }
                if (TextUtils.isEmpty(array[0]) || TextUtils.isEmpty(array[1])) {
                    continue;
                }
                // When a key repeats, the later line wins.
                result.put(array[0], array[1]);
            }
        } catch (Exception e) {
            Logger.logException(e);
            result = null;
        } finally {
            IoUtil.closeQuietly(reader);
        }

        return result;
    }

    // 写入一个映射和它的值
    private static void writeMap(String path, HashMap<String, String> records) {
        // A null or empty map writes nothing, leaving any existing file as it was.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (records == null) {
            return;
        }

        if (records.size() == 0) {
            return;
        }

        File file = new File(path);
        // Writing to "<path>.tmp" and renaming afterwards keeps a failed write from truncating the
        // existing file.
        File tempFile = new File(path + ".tmp");

        BufferedWriter writer = null;
        boolean written = false;
        try {
            writer = new BufferedWriter(new FileWriter(tempFile));
            for (String key : records.keySet()) {
                writer.write(key + "%%%" + records.get(key));
                writer.newLine();
            }
            // Closing inside the try flushes the buffer there, so a flush failure leaves written
            // false; closeQuietly in finally covers the error path.
            writer.close();
            written = true;
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            IoUtil.closeQuietly(writer);
        }

        if (!written) {
            tempFile.delete();
        } else if (!tempFile.renameTo(file)) {
            if (file.exists()) {
                file.delete();
            }
            tempFile.renameTo(file);
        }
    }

    // 加锁读取文件中的记录，转成上报行
    public static List<String> takeRecords(Context context, String path) {
        // Returns an empty list for an empty path or a missing file; an exception stops reading
        // and keeps the lines gathered so far.
        List<String> result = new ArrayList<>();

        if (TextUtils.isEmpty(path)) {
            return result;
        }

        File file = new File(path);
        if (!file.exists()) {
            return result;
        }

        FileLock lock = null;
        RandomAccessFile accessor = null;
        File lockFile = null;
        BufferedReader reader = null;

        try {
            // Uses the same lock file as appendRecords, so a merge cannot rewrite the data file
            // while it is being read; lock() blocks until the lock is granted.
            lockFile = new File(path + ".lock");
            IoUtil.ensureFile(lockFile);

            accessor = new RandomAccessFile(lockFile, "rw");
            lock = accessor.getChannel().lock();

            reader = new BufferedReader(new FileReader(path));

            String line;
            while ((line = reader.readLine()) != null) {
                String[] array = line.split("%%%");
                if (array.length < 2) {
                    continue;
                }
                if (TextUtils.isEmpty(array[0]) || TextUtils.isEmpty(array[1])) {
                    continue;
                }
                // A null from parseRecord passes through applyLongPair, so the single check below
                // drops both bad keys and bad counts.
                PerfRecord record = parseRecord(array[0]);
                record = applyLongPair(record, array[1]);
                if (record == null) {
                    continue;
                }
                result.add(record.toLine());
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {

            // The lock is released before its channel is closed.
            if (lock != null && lock.isValid()) {
                try {
                    lock.release();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }

            IoUtil.closeQuietly(accessor);

            IoUtil.closeQuietly(reader);

            // The lock file is removed after release; the next caller recreates it through
            // ensureFile.
            if (lockFile != null) {
                lockFile.delete();
            }
        }

        return result;
    }

    // 记录数据
    public static void appendRecords(String path, PerfEntry[] records) {
        // Does nothing for a null or empty array or an empty path.
        if (records == null || records.length <= 0) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileLock mLock = null;
        RandomAccessFile accessor = null;
        try {
            File lockFile = new File(path + ".lock");
            IoUtil.ensureFile(lockFile);

            accessor = new RandomAccessFile(lockFile, "rw");
            // The lock is held across read, merge and write so that two appenders cannot lose each
            // other's increments.
            mLock = accessor.getChannel().lock();

            HashMap<String, String> savedRecords = readMap(path);
            // A null map means the read failed; returning here keeps the file from being replaced
            // by a partial map, and finally still releases the lock. Unlike takeRecords, the lock
            // file is left in place.
            if (savedRecords == null) {
                return;
            }

            for (PerfEntry _entry : records) {
                if (_entry == null) {
                    continue;
                }
                // Each entry must be a PerfRecord; any other PerfEntry type throws
                // ClassCastException, which the Throwable catch logs, and the whole batch is
                // dropped unwritten.
                PerfRecord entry = ((PerfRecord) _entry);
                String key = formatKey(entry);
                long count = entry.count;
                long cost = entry.cost;

                // Entries with count 0 or less or a negative cost are skipped, e.g. count 0 and
                // cost 40 adds nothing.
                if (!TextUtils.isEmpty(key) && count > 0 && cost >= 0) {
                    mergeCount(savedRecords, key, count, cost);
                }
            }

            writeMap(path, savedRecords);
        } catch (Throwable e) {
            Logger.logError("failed to write perf to file ");
        } finally {
            if (mLock != null && mLock.isValid()) {
                try {
                    mLock.release();
                } catch (IOException e) {
                    Logger.logException(e);
                }
            }
            IoUtil.closeQuietly(accessor);
        }
    }

    // 合并次数到一个映射中
    private static void mergeCount(HashMap<String, String> records, String key, long count, long cost) {
        // Adds the new count and cost to the saved "count#cost"; e.g. saved "3#120" plus 2 and 50
        // stores "5#170". A missing, unparsable, zero-or-negative-count or negative-cost saved
        // value is discarded, e.g. saved "0#10" plus 2 and 50 stores "2#50".
        String recordValue = records.get(key);
        boolean goodValue = true;
        long savedCount = 0;
        long savedCost = 0;
        if (TextUtils.isEmpty(recordValue)) {
            goodValue = false;
        } else {
            long[] array = parseLongPair(recordValue);
            if (array == null) {
                goodValue = false;
            } else {
                if (array[0] <= 0) {
                    goodValue = false;
                } else if (array[1] < 0) {
                    goodValue = false;
                }

                if (goodValue) {
                    savedCount = array[0];
                    savedCost = array[1];
                }
            }
        }
        if (goodValue) {
            count += savedCount;
            cost += savedCost;
        }
        records.put(key, new StringBuilder().append(count).append("#").append(cost).toString());
    }

    // 拆分键
    private static String[] splitKey(String key) {
        // Returns null for an empty key so that parseRecord's length check rejects it.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return key.split("#");
    }
}
