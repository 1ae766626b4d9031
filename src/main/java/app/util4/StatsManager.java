/*
 * Singleton that queues stat events in the shared StatsStore and, while a timed "dot" window is
 * open, packs them into a size-limited StatsEvents batch. init must run first, because newStat and
 * batch building read the ConnectionStats it creates. enableDot opens the window, shouldUploadDot
 * closes it once it has run out, and collectUploadBatch builds a batch only while the window is
 * open and the buffer holds events. Events that do not fit within the byte limit are put back for
 * a later batch.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import app.logging.Logger;

import app.connection.CloudConfigStore;

public class StatsManager {
    /**
     * Open while true; resetDotIfExpired clears it once more than dotDurationMs has passed since
     * dotStartTime.
     */
    private boolean dotEnabled = false;
    private long dotStartTime;
    /**
     * Window length in milliseconds, capped by enableDot at 604800000, which is seven days.
     */
    private int dotDurationMs;
    private ConnectionStats config;
    private String dotHost;
    private StatsStore statsBuffer;

    /**
     * Turns a stored stat into an event. Type 0 carries a ready StatsEvent in value, and anything
     * else in value yields null. Any other type becomes a CHANNEL_STATS_COUNTER event whose
     * subvalue is that type, so type 3 gives subvalue 3.
     */
    private StatsEvent toStatsItem(StatsStore.StoredStat stat) {
        StatsEvent item = null;
        if (stat.type == 0) {
            if (stat.value instanceof StatsEvent)
                item = (StatsEvent) stat.value;
        } else {
            item = newStat();
            item.setType(StatKey.CHANNEL_STATS_COUNTER.getValue());
            item.setSubvalue(stat.type);
            item.setAnnotation(stat.annotation);
        }
        return item;
    }

    private StatsEvents buildUploadBatch(int dotSizeLimit) {
        List<StatsEvent> items = new ArrayList<StatsEvent>();
        StatsEvents thriftObject = new StatsEvents(dotHost, items);
        // The operator name is added only when the service is not on Wi-Fi.
        if (!NetworkUtils.isWifi(config.service)) {
            thriftObject.setOperator(StringUtil.getNetworkName(config.service));
        }
        // The header is serialized into the same size-limited transport first, so its bytes count
        // against dotSizeLimit before any event is added.
        MemoryTransport mos = new MemoryTransport(dotSizeLimit);
        StructProtocol tProtocol = new OutputProtocol.Factory().getProtocol(mos);
        try {
            thriftObject.write(tProtocol);
        } catch (iz e) {
        }

        LinkedList<StatsStore.StoredStat> stats = statsBuffer.takeAll();

        try {
            // Stop once the serialized batch exceeds the size limit
            while (stats.size() > 0) {
                // Takes events from the tail. An event that pushes the size past the limit is
                // written but neither added nor removed, so it stays queued. For example, with a
                // limit of 375 and 360 bytes so far, a third event that brings the total to 410
                // stops the loop and stays in stats.
                StatsEvent item = toStatsItem(stats.getLast());
                if (item != null) {
                    item.write(tProtocol);
                }
                if (mos.size() > dotSizeLimit) {
                    break;
                }
                // A stat that converts to null is still removed below, so it is dropped rather
                // than kept for retry.
                if (item != null) {
                    items.add(item);
                }
                stats.removeLast();
            }
            // What did not fit goes back to the buffer for the next batch.
            statsBuffer.putBack(stats);
        } catch (NoSuchElementException | iz e) {
        }

        return thriftObject;
    }

    /**
     * Backed by InstanceHolder, whose static field is created when getInstance first loads that
     * class.
     */
    public static StatsManager getInstance() {
        return InstanceHolder.instance;
    }

    public static ConnectionStats getConfig() {
        StatsManager manager = getInstance();
        // Locks the same monitor as the synchronized instance methods, so it waits for a running
        // init to finish before reading config.
        synchronized (manager) {
            return manager.config;
        }
    }

    /**
     * With dotDurationMs 60000 and start t, a call at t+60001 closes the window. A call at t+60000
     * keeps it open, because the test is strictly greater.
     */
    private void resetDotIfExpired() {
        if (!dotEnabled) {
            return;
        } else if (System.currentTimeMillis() - dotStartTime > dotDurationMs) {
            dotEnabled = false;
            dotStartTime = 0;
        }
    }

    public synchronized void addStat(StatsEvent stat) {
        statsBuffer.add(stat);
    }

    /**
     * Needs init first, since config.service is read here. The time is whole seconds since the
     * epoch, truncated to int.
     */
    public synchronized StatsEvent newStat() {
        StatsEvent event = new StatsEvent();
        event.setConnpt(NetworkUtils.getConnectionPoint(config.service));
        event.chid = 0;
        event.value = 1;
        event.setTime((int) (System.currentTimeMillis() / 1000));
        return event;
    }

    public synchronized StatsEvents collectUploadBatch() {
        if (!shouldUploadDot()) {
            return null;
        }

        // Batch byte limit: 750 on Wi-Fi, 375 otherwise.
        int dotSizeLimit = NetworkUtils.isWifi(config.service) ? 750 : 375;
        return buildUploadBatch(dotSizeLimit);
    }

    /**
     * duration is in seconds. Zero or a negative value leaves the current window unchanged.
     */
    public void enableDot(int duration) {
        if (duration <= 0) {
            return;
        }

        // Multiplying as long keeps large inputs from overflowing int before the cap. For example,
        // 3,000,000 seconds gives 3,000,000,000 ms, which is capped to 604800000.
        int durationInMills = (int) Math.min((long) duration * 1000, 604800000L);
        if (durationInMills > 604800000) {
            durationInMills = 604800000;
        }

        // The same length while the window is already open keeps the current start time, so
        // repeated calls do not extend the window.
        if (dotDurationMs == durationInMills && dotEnabled) {
            return;
        }

        dotEnabled = true;
        dotStartTime = System.currentTimeMillis();
        dotDurationMs = durationInMills;

        Logger.log("enable dot duration = " + durationInMills + " start = " + dotStartTime);
    }

    /**
     * Each call replaces config and adds one more CommandResultListener to the cloud config store.
     */
    public synchronized void init(XMPushService service) {
        config = new ConnectionStats(service);
        dotHost = "";
        CloudConfigStore.getInstance().addListener(new CommandResultListener(this));
    }

    public boolean isDotEnabled() {
        return dotEnabled;
    }

    /**
     * True when the cloud config names its own host-list server.
     */
    public boolean hasCustomServer() {
        return CloudConfigStore.getServerUrl() != null;
    }

    /**
     * Checks expiry first, so a window that has run out reports false and is closed by this call.
     */
    public boolean shouldUploadDot() {
        resetDotIfExpired();
        return dotEnabled && statsBuffer.size() > 0;
    }

    public static class InstanceHolder {
        public static final StatsManager instance = new StatsManager();
    }

    /**
     * statsBuffer is the shared StatsStore instance, so takeAll and putBack work on the same
     * buffer that addStat fills.
     */
    public StatsManager() {
        this.dotEnabled = false;
        this.statsBuffer = StatsStore.getInstance();
    }
}
