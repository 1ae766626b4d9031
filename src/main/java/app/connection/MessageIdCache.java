/*
 * Detects repeated message ids for each package. Each package has a queue of its recent ids in
 * memory, filled on first use from the "push_message_ids" preferences, where they are kept as a
 * comma-joined string. Every check runs under one static lock. A new id is appended, the queue is
 * trimmed to 25 entries, and the whole list is written back.
 */
package app.connection;

import android.content.SharedPreferences;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import app.util4.IdGenerator;

public class MessageIdCache {
    private static Object lock = new Object();
    private static Map<String, Queue<String>> queues = new HashMap<String, Queue<String>>();

    public static boolean isDuplicateMessage(XMPushService xmPushService, String packageName, String id) {
        synchronized (lock) {
            SharedPreferences prefs = xmPushService.getSharedPreferences("push_message_ids", 0);
            Queue<String> queue = MessageIdCache.queues.get(packageName);

            // The first lookup for a package loads its stored list. Later calls use only the
            // in-memory queue, so the preferences are read once per package per process.
            if (queue == null) {
                String string = prefs.getString(packageName, "");
                String[] strings = string.split(",");
                queue = new LinkedList<String>();
                String[] storedIds = strings;
                int count = strings.length;

                for (int i = 0; i < count; ++i) {
                    String str = storedIds[i];
                    queue.add(str);
                }

                MessageIdCache.queues.put(packageName, queue);
            }

            // A repeated id returns true without changing the queue or storage.
            if (queue.contains(id)) {
                return true;
            }

            queue.add(id);

            // Capacity is 25, and the oldest id is evicted first. With ids 1 to 25 stored, adding
            // 26 leaves 2 to 26.
            if (queue.size() > 25) {
                queue.poll();
            }

            String joined = IdGenerator.join(queue, ",");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(packageName, joined);
            // commit writes synchronously while the lock is held, so every new id costs one
            // blocking preferences write.
            editor.commit();

            return false;
        }
    }
}
