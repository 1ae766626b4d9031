// Stand-in for the MiPush SDK's buffer of stats waiting for upload (the SDK is not served;
// app/util4's StatsManager fills and drains it). A stored stat is either a ready StatsEvent
// (type 0) or a counter of a type with an annotation; the buffer keeps at most the newest 100.
package app.util4;

import java.util.LinkedList;

public final class StatsStore {
    private static final int MAX = 100;
    private static final StatsStore INSTANCE = new StatsStore();

    public static final class StoredStat {
        public final int type;
        public final Object value;
        public final String annotation;

        public StoredStat(int type, Object value, String annotation) {
            this.type = type;
            this.value = value;
            this.annotation = annotation;
        }
    }

    private LinkedList<StoredStat> stats = new LinkedList<>();

    private StatsStore() {
    }

    public static StatsStore getInstance() {
        return INSTANCE;
    }

    public synchronized void add(StatsEvent event) {
        stats.add(new StoredStat(0, event, null));
        while (stats.size() > MAX) {
            stats.removeFirst();
        }
    }

    public synchronized int size() {
        return stats.size();
    }

    /** Takes every stored stat out of the buffer. */
    public synchronized LinkedList<StoredStat> takeAll() {
        LinkedList<StoredStat> all = stats;
        stats = new LinkedList<>();
        return all;
    }

    /** Puts taken stats back in front of those stored since, keeping at most the newest 100. */
    public synchronized void putBack(LinkedList<StoredStat> taken) {
        stats.addAll(0, taken);
        while (stats.size() > MAX) {
            stats.removeFirst();
        }
    }
}
