/*
 * Keeps a short in-memory history of posted notifications. record turns a StatusBarNotification
 * into a NotificationRecord holding its key, elapsed-realtime timestamp, the flags value and its
 * actions. addRecord appends it and then trimRecords prunes the list. The CopyOnWriteArrayList
 * gives each iteration a snapshot while entries are removed.
 */
package app.connection;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util4.CompatUtils;

public class NotificationRecorder {
    private static List<NotificationRecord> records = new CopyOnWriteArrayList<>();

    // Drops records older than 5 seconds and keeps at most 10 entries
    private static void trimRecords() {
        // Walks backwards so a removal does not shift entries that have not been visited yet.
        for (int i = records.size() - 1; i >= 0; i--) {
            NotificationRecord record = records.get(i);
            if (SystemClock.elapsedRealtime() - record.timestamp > 5000L) {
                records.remove(record);
            }
        }

        // Only one oldest entry is dropped per call. Because every add trims, the list never grows
        // past 10.
        if (records.size() > 10) {
            records.remove(0);
        }
    }

    public static void record(Context context, StatusBarNotification sbn, int flags) {
        // Flags of zero or below are ignored.
        if (!CompatUtils.isSupported(context) || flags <= 0) {
            return;
        }

        // getKey needs API 20, so older platforms record nothing.
        if (sbn != null && Build.VERSION.SDK_INT >= 20) {
            NotificationRecord record = new NotificationRecord(sbn.getKey(), SystemClock.elapsedRealtime(),
                    flags, PermissionTypes.getActions(sbn.getNotification()));
            addRecord(record);
        }
    }

    private static void addRecord(NotificationRecord record) {
        records.add(record);
        trimRecords();
    }

    public static class NotificationRecord {
        public final String key;
        public final long timestamp;
        /**
         * Stores the flags value passed to record.
         */
        public final int count;
        public final Notification.Action[] actions;

        public NotificationRecord(String key, long timestamp, int count, Notification.Action[] actions) {
            this.key = key;
            this.timestamp = timestamp;
            this.count = count;
            this.actions = actions;
        }
    }
}
