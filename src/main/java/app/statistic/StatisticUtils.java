/*
 * Collects statistic records, persists them and delivers them on background threads. The log
 * helpers forward to the event log of a non-null AppConfig. StatRecordStore keeps one ordered map,
 * saved as a JSON string in ConfigStore, and rewrites the whole map on every change.
 * StatSender.save builds a record id through the event log, appends it to the store and starts a
 * StatSendTask thread that sends it and then drains older entries. init and flush start that
 * thread without adding a record, and StatCounter keeps a persisted counter that rises by one per
 * call.
 */
package app.statistic;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.RequestHandler;

import config.AppConfig;

import common.ConfigStore;

import common.Logger;

import org.json.JSONArray;

import app.pay.core.DynamicConfig;

public class StatisticUtils {

    private StatisticUtils() {
    }

    /**
     * A null config makes this a no-op, as with every log helper below.
     */
    public static void logEvent(AppConfig appConfig, String action, String paramName, String paramValue) {
        if (appConfig == null) {
            return;
        }

        appConfig.eventLog.addEvent(action, paramName, paramValue);
    }

    /**
     * Starts a send thread that only retries stored records, so records left from an earlier
     * failed send get another attempt.
     */
    public static synchronized void init(Context context) {
        StatSender.flush(context);
    }

    /**
     * Each public method loads the whole map, changes it and saves it back, all under the class
     * monitor, so concurrent calls cannot interleave their read and write.
     */
    public static final class StatRecordStore {

        private static final String TAG = "RecordPref";
        /**
         * Single ConfigStore key that holds the whole record map as a JSON array of pairs.
         */
        private static final String PREF_KEY = "alipay_cashier_statistic_record";

        private StatRecordStore() {
        }

        /**
         * In-memory form of the stored map; LinkedHashMap keeps insertion order, so the first
         * entry is the earliest inserted key, and re-putting an existing key keeps its original
         * position.
         */
        public static final class StatRecord {

            public final LinkedHashMap<String, String> entries = new LinkedHashMap<String, String>(); // ts, data

            public StatRecord() {
            }

            /**
             * Each entry becomes a two-element array, so {"k1"->"v1"} gives [["k1","v1"]]; if
             * serialization fails, an empty array "[]" is returned instead.
             */
            public String toJson() {
                try {
                    final JSONArray arr = new JSONArray();
                    for (Map.Entry<String, String> e : entries.entrySet()) {
                        final JSONArray item = new JSONArray();
                        item.put(e.getKey()).put(e.getValue());
                        arr.put(item);
                    }
                    return arr.toString();
                } catch (Throwable tr) {
                    Logger.printException(tr);
                }

                return new JSONArray().toString();
            }

            /**
             * Parses the toJson format; if the input is malformed, pairs read before the failure
             * are kept and the rest are dropped, and a repeated key keeps its first position with
             * the later value.
             */
            public StatRecord(String s) {
                try {
                    final JSONArray arr = new JSONArray(s);
                    for (int i = 0; i < arr.length(); ++i) {
                        final JSONArray item = arr.getJSONArray(i);
                        entries.put(item.getString(0), item.getString(1));
                    }
                } catch (Throwable tr) {
                    Logger.printException(tr);
                }
            }
        }

        /**
         * Removes every entry whose value, not key, equals ts, then saves the map and returns how
         * many were removed; a null context, empty ts or empty store removes nothing and returns
         * 0.
         */
        public static synchronized int removeRecords(Context context, String ts) {
            Logger.debug(TAG, "stat remove " + ts);

            if (context == null) {
                return 0;
            }

            if (TextUtils.isEmpty(ts)) {
                return 0;
            }

            final StatRecord records = loadRecords(context);
            if (records.entries.isEmpty()) {
                return 0;
            }

            try {
                // Keys are gathered first because removing from the map while iterating its entry
                // set would throw ConcurrentModificationException.
                ArrayList<String> keys = new ArrayList<String>();
                for (Map.Entry<String, String> entry : records.entries.entrySet()) {
                    final String value = entry.getValue();
                    if (ts.equals(value)) {
                        keys.add(entry.getKey());
                    }
                }
                for (String key : keys) {
                    records.entries.remove(key);
                }
                saveRecords(context, records);
                return keys.size();
            } catch (Throwable tr) {
                // On any failure the whole store is replaced with an empty map, and the count
                // returned is the number of entries just discarded.
                Logger.printException(tr);
                final int size = records.entries.size();
                saveRecords(context, new StatRecord());
                return size;
            }
        }

        /**
         * Returns the value of the earliest-inserted entry without removing it, or null for a null
         * context or an empty store; removal happens only through removeRecords after a successful
         * send.
         */
        public static synchronized String peekRecord(Context context) {
            Logger.debug(TAG, "stat peek");

            if (context == null) {
                return null;
            }

            StatRecord records = loadRecords(context);
            if (records.entries.isEmpty()) {
                return null;
            }

            try {
                Map.Entry<String, String> entry = records.entries.entrySet().iterator().next();
                return entry.getValue();
            } catch (Throwable tr) {
                Logger.printException(tr);
            }

            return null;
        }

        /**
         * Stores data as the value under key ts and returns that key; an empty ts is replaced by a
         * random UUID, and a null context or empty data stores nothing and returns null.
         */
        public static synchronized String appendRecord(Context context, String data, String ts) {
            Logger.debug(TAG, "stat append " + ts + " , " + data);

            if (context == null) {
                return null;
            }

            if (TextUtils.isEmpty(data)) {
                return null;
            }

            if (TextUtils.isEmpty(ts)) {
                ts = UUID.randomUUID().toString();
            }

            final StatRecord records = loadRecords(context);

            // Caps the store by discarding everything once it holds more than 20 entries: with 21
            // stored, the map is cleared and then holds only the new entry, so at most 21 entries
            // are ever kept.
            if (records.entries.size() > 20) {
                records.entries.clear();
            }

            // An existing key has its value replaced and keeps its place in the order.
            records.entries.put(ts, data);
            saveRecords(context, records);

            return ts;
        }

        private static synchronized void saveRecords(Context context, StatRecord records) {
            try {
                // A null map is saved as an empty array, which clears the stored records.
                if (records == null) {
                    records = new StatRecord();
                }
                ConfigStore.putString(null, context, PREF_KEY, records.toJson());
            } catch (Throwable tr) {
                Logger.printException(tr);
            }
        }

        /**
         * Never returns null: a missing or empty stored string, or a read failure, yields an empty
         * map.
         */
        private static synchronized StatRecord loadRecords(Context context) {
            try {
                String record = ConfigStore.getString(null, context, PREF_KEY, null);
                if (TextUtils.isEmpty(record)) {
                    return new StatRecord();
                } else {
                    return new StatRecord(record);
                }
            } catch (Throwable tr) {
                Logger.printException(tr);
                return new StatRecord();
            }
        }
    }

    /**
     * Stores the id built from ts as the entry value, keyed by data (a random UUID when data is
     * empty), and starts no send thread, unlike submitStat.
     */
    public static synchronized void saveStat(Context context, AppConfig appConfig, String ts, String data) {
        if (context == null) {
            return;
        }

        if (appConfig == null) {
            return;
        }

        try {
            final ImageUrlUtils eventLog = appConfig.eventLog;
            final String id = eventLog.buildRecord(ts);
            StatRecordStore.appendRecord(context, id, data);
        } catch (Throwable e) {
            Logger.printException(e);
        }
    }

    public static void logMessage(AppConfig appConfig, String category, String message) {
        if (appConfig == null) {
            return;
        }

        appConfig.eventLog.addMessage(category, message);
    }

    public static void logError(AppConfig appConfig, String category, String type, String message) {
        if (appConfig == null) {
            return;
        }

        appConfig.eventLog.addError(category, type, message);
    }

    public static void logExceptionDetail(AppConfig appConfig, String category, String type, Throwable throwable, String detail) {
        if (appConfig == null) {
            return;
        }

        appConfig.eventLog.addExceptionDetail(category, type, throwable, detail);
    }

    public static void logException(AppConfig appConfig, String category, String type, Throwable throwable) {
        if (appConfig == null) {
            return;
        }

        appConfig.eventLog.addException(category, type, throwable);
    }

    // uses the throwable's simple class name as the type
    public static void logThrowable(AppConfig appConfig, String category, Throwable throwable) {
        // Skips logging when the config or throwable is null, so callers need not check either.
        if (appConfig != null && throwable != null && throwable.getClass() != null) {
            appConfig.eventLog.addException(category, throwable.getClass().getSimpleName(), throwable);
        }
    }

    /**
     * Stores the record and starts a send thread through StatSender.save; a null context or config
     * does nothing.
     */
    public static synchronized void submitStat(Context context, AppConfig appConfig, String statId, String data) {
        if (context == null) {
            return;
        }

        if (appConfig == null) {
            return;
        }

        StatSender.save(context, appConfig.eventLog, statId, data);
    }

    /**
     * Persisted counter under its own ConfigStore key.
     */
    public static final class StatCounter {

        private static final String KEY = "alipay_cashier_statistic_v";

        /**
         * A missing or unparseable stored value counts as 0, so the first call returns 1; the new
         * value is returned even if writing it fails.
         */
        public static synchronized long nextCount(Context context) {
            long v = 0;
            try {
                String vs = ConfigStore.getString(null, context, KEY, null);
                if (!TextUtils.isEmpty(vs)) {
                    v = Long.parseLong(vs);
                }
            } catch (Throwable tr) {
            }

            ++v;

            try {
                ConfigStore.putString(null, context, KEY, Long.toString(v));
            } catch (Throwable tr) {
            }

            return v;
        }
    }

    public static final class StatSender {

        private StatSender() {
        }

        /**
         * With a null record id nothing is appended, and the started task only drains stored
         * records.
         */
        public static synchronized void flush(Context context) {
            submit(context, null, null);
        }

        /**
         * A null context, event log or statId does nothing; otherwise the id comes from the event
         * log's buildRecord.
         */
        public static synchronized void save(Context context, ImageUrlUtils eventLog, String statId, String data) {
            if (context == null) {
                return;
            }

            if (eventLog == null) {
                return;
            }

            if (statId == null) {
                return;
            }

            final String recordId = eventLog.buildRecord(statId);
            submit(context, recordId, data);
        }

        private static synchronized void submit(final Context context, final String recordId, final String data) {
            if (context == null) {
                return;
            }

            // The id becomes the stored value keyed by data, which is what peekRecord returns and
            // what removeRecords matches after a send.
            if (!TextUtils.isEmpty(recordId)) {
                StatRecordStore.appendRecord(context, recordId, data);
            }

            // A new thread is started on every call; the class monitor covers only appending and
            // starting the thread, not the network send.
            new Thread(new StatSendTask(recordId, context)).start();
        }

        public static boolean trySend(Context context, String data) {
            return sendStat(context, data);
        }

        /**
         * A lock separate from the class monitor, so a slow post does not block save or flush,
         * which are synchronized on StatSender.
         */
        private static final Object SEND_LOCK = new Object();

        /**
         * Synchronized on a dedicated send lock, so only one send runs at a time. Any non-null
         * response counts as delivered, and only then are stored entries with this value removed.
         */
        private static boolean sendStat(Context context, String data) {
            synchronized (SEND_LOCK) {
                Logger.debug("mspl", "stat sub " + data);

                // The transport is chosen on each send from the DynamicConfig flag, so a change to
                // that flag applies to the next send.
                RequestHandler connection = DynamicConfig.getInstance().isDegLogMcgw() ? new transport.McgwLogRequest() : new transport.DefaultLogRequest();
                try {
                    String response = connection.post(null, context, data);
                    boolean sent = response != null;
                    if (sent) {
                        StatRecordStore.removeRecords(context, data);
                    }
                    return sent;
                } catch (Throwable tr) {
                    Logger.printException(tr);
                    return false;
                }
            }
        }
    }
}
