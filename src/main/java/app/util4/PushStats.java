/*
 * Builds StatsEvent records from StatsManager and hands them back through addStat, covering
 * counters, errors, request outcomes and timed spans. A timed span pairs putStatsStart, which
 * stores a start time under a key packing channel id and type, with recordStatEnd, which turns the
 * elapsed milliseconds into an event and removes the key. The ping helpers wrap this pair using
 * PING_KEY on channel 0. getCurrentContainerBytes serializes whatever batch StatsManager collects
 * for upload.
 */
package app.util4;

import android.os.SystemClock;

import com.xiaomi.push.service.XMPushService;

import java.util.Hashtable;

import app.logging.Logger;

import app.connection.ClientManager;

/**
 * Records statistics events through StatsManager. Timed stats are held in StatsCache, keyed by
 * channel id and type, between start and end calls.
 */
public class PushStats {
    private static final int PING_KEY = StatKey.PING_RTT.getValue();

    /**
     * Time of the last started ping span in elapsedRealtime milliseconds; 0 means no span has
     * started yet.
     */
    private static long lastPingTime = 0;

    public static byte[] getCurrentContainerBytes() {
        StatsEvents sc = StatsManager.getInstance().collectUploadBatch();
        if (sc != null) {
            // Returns null when StatsManager has no batch to upload.
            return ConfigMessageUtils.serialize(sc);
        } else {
            return null;
        }
    }

    public static void recordPingStart() {
        // Starts a ping span at most once per 7,200,000 ms, which is two hours. For example, a
        // call one hour after the last start does nothing. This gate uses elapsedRealtime, while
        // the span itself is timed with currentTimeMillis.
        if (lastPingTime == 0 || SystemClock.elapsedRealtime() - lastPingTime > 7200000) {
            lastPingTime = SystemClock.elapsedRealtime();
            putStatsStart(0, PING_KEY);
        }
    }

    public static void recordChannelStats(int channelFlag) {
        StatsEvent pe = StatsManager.getInstance().newStat();
        pe.setType(StatKey.CHANNEL_STATS_COUNTER.getValue());
        pe.setSubvalue(channelFlag);
        StatsManager.getInstance().addStat(pe);
    }

    public synchronized static void putStatsStart(int chid, int type) {
        // The type must fit in the low 24 bits, and the channel id goes in the top 8. For example,
        // chid 5 with type 10 gives key 0x0500000A. A second start on the same key overwrites the
        // first start time.
        if (type < 0xffffff) {
            type |= (chid << 24);
            StatsCache.entries.put(type, System.currentTimeMillis());
        } else {
            Logger.log("stats key should less than 16777215");
        }
    }

    public static void recordStat(int chid, int type, int subType, String host, int value) {
        StatsEvent pe = StatsManager.getInstance().newStat();
        pe.setChid((byte) chid);
        pe.setType(type);
        pe.setValue(subType);
        pe.setHost(host);
        pe.setSubvalue(value);
        StatsManager.getInstance().addStat(pe);
    }

    /**
     * Creates a BindController for the service and connection, then calls its initialize.
     */
    public static void runTask(XMPushService XMPushService, ClientManager.ClientInfo connection) {
        BindController task = new BindController(XMPushService, connection);
        task.initialize();
    }

    public synchronized static void recordStatEnd(int chid, int type, String host, int value) {
        long dot = System.currentTimeMillis();
        // Must build the same key as putStatsStart. The channel id is used only for this key and
        // isn't set on the event.
        int key = chid << 24 | type;
        if (StatsCache.entries.containsKey(key)) {
            StatsEvent pe = StatsManager.getInstance().newStat();
            pe.setType(type);
            // The value is the elapsed milliseconds since the matching start. Because the key is
            // removed afterwards, a second end call for it only logs that the key was not found.
            pe.setValue((int) (dot - StatsCache.entries.get(Integer.valueOf(key))));
            pe.setHost(host);
            // Passing -1, as recordPing does, leaves subvalue unset.
            if (value > -1) {
                pe.setSubvalue(value);
            }
            StatsManager.getInstance().addStat(pe);
            StatsCache.entries.remove(Integer.valueOf(key));
        } else {
            Logger.log("stats key not found");
        }
    }

    public static void recordRequest(String host, int value, Exception exception) {
        StatsEvent pe = StatsManager.getInstance().newStat();
        // Subvalue is 1 on Wi-Fi and 0 otherwise, and is set only when a config with a service
        // exists.
        if ((StatsManager.getConfig() != null) && StatsManager.getConfig().service != null) {
            pe.setSubvalue(NetworkUtils.isWifiConnected(StatsManager.getConfig().service) ? 1 : 0);
        }
        // A positive value records a success carrying that value. Zero or a negative value records
        // a failure whose type comes from the exception.
        if (value > 0) {
            pe.setType(StatKey.GSLB_REQUEST_SUCCESS.getValue());
            pe.setHost(host);
            pe.setValue(value);
            StatsManager.getInstance().addStat(pe);
        } else {
            // A NullPointerException raised while building the failure event drops that event
            // without recording anything.
            try {
                ExceptionHelper.ErrorInfo errInfo = ExceptionHelper.parseRequestError(exception);
                pe.setType(errInfo.type.getValue());
                pe.setAnnotation(errInfo.annotation);
                pe.setHost(host);
                StatsManager.getInstance().addStat(pe);
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Works like recordErrorOnly, except the exception is parsed with parseError.
     */
    public static void recordError(String host, Exception exception) {
        try {
            ExceptionHelper.ErrorInfo errInfo = ExceptionHelper.parseError(exception);
            StatsEvent pe = StatsManager.getInstance().newStat();
            pe.setType(errInfo.type.getValue());
            pe.setAnnotation(errInfo.annotation);
            pe.setHost(host);
            if ((StatsManager.getConfig() != null) && (StatsManager.getConfig().service != null)) {
                pe.setSubvalue(NetworkUtils.isWifiConnected(StatsManager.getConfig().service) ? 1 : 0);
            }
            StatsManager.getInstance().addStat(pe);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Closes the ping span that recordPingStart opened on channel 0. If no span is open, it only
     * logs.
     */
    public static void recordPing() {
        recordStatEnd(0, PING_KEY, null, -1);
    }

    public static void recordErrorOnly(String host, Exception exception) {
        try {
            ExceptionHelper.ErrorInfo errInfo = ExceptionHelper.parseErrorOnly(exception);
            StatsEvent pe = StatsManager.getInstance().newStat();
            pe.setType(errInfo.type.getValue());
            pe.setAnnotation(errInfo.annotation);
            pe.setHost(host);
            if ((StatsManager.getConfig() != null) && (StatsManager.getConfig().service != null)) {
                pe.setSubvalue(NetworkUtils.isWifiConnected(StatsManager.getConfig().service) ? 1 : 0);
            }
            StatsManager.getInstance().addStat(pe);
        } catch (NullPointerException e) {
        }
    }

    public static class StatsCache {
        /**
         * Maps packed chid/type keys to start times from currentTimeMillis. Only the two
         * synchronized span methods use it.
         */
        public static Hashtable<Integer, Long> entries = new Hashtable<>();
    }
}
