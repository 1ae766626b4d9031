package event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A libMonitor monitoring point: the point code, of the form "1-4-0-2&ROOM_SEND_GIFT", whether it
 * is urgent, and up to three key/value pairs. The points in app.stats.report build it through
 * FACTORY and hand it to monitor.ImageUrlUtils.Dispatcher.
 */
public final class DialogHelper {
    public static final Factory FACTORY = new Factory();

    private final String pointCode;
    private final boolean urgent;
    private final Map<String, String> values;
    private final long time;

    private DialogHelper(String pointCode, boolean urgent, Map<String, String> values, long time) {
        this.pointCode = pointCode;
        this.urgent = urgent;
        this.values = Collections.unmodifiableMap(values);
        this.time = time;
    }

    /**
     * The numbered part before '&', e.g. "1-4-0-2".
     */
    public String getCode() {
        int index = pointCode.indexOf('&');
        return index < 0 ? pointCode : pointCode.substring(0, index);
    }

    /**
     * The name after '&', e.g. "ROOM_SEND_GIFT"; empty when the code has none.
     */
    public String getName() {
        int index = pointCode.indexOf('&');
        return index < 0 ? "" : pointCode.substring(index + 1);
    }

    public boolean isUrgent() {
        return urgent;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return pointCode + (urgent ? " urgent " : " ") + values;
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * A pair whose key is null is left out; a null value is kept as null.
         */
        public DialogHelper create(String pointCode, boolean urgent, String key1, String value1,
                                   String key2, String value2, String key3, String value3) {
            Map<String, String> values = new LinkedHashMap<>();
            if (key1 != null) {
                values.put(key1, value1);
            }
            if (key2 != null) {
                values.put(key2, value2);
            }
            if (key3 != null) {
                values.put(key3, value3);
            }
            return new DialogHelper(pointCode, urgent, values, System.currentTimeMillis());
        }

        // Each set bit of the mask stands for an argument left to its default (bit n for the n-th
        // argument): false for urgent, null for the keys and values.
        public static DialogHelper create$default(Factory factory, String pointCode, boolean urgent,
                                                  String key1, String value1, String key2, String value2,
                                                  String key3, String value3, int mask, Object marker) {
            if ((mask & 2) != 0) {
                urgent = false;
            }
            if ((mask & 4) != 0) {
                key1 = null;
            }
            if ((mask & 8) != 0) {
                value1 = null;
            }
            if ((mask & 16) != 0) {
                key2 = null;
            }
            if ((mask & 32) != 0) {
                value2 = null;
            }
            if ((mask & 64) != 0) {
                key3 = null;
            }
            if ((mask & 128) != 0) {
                value3 = null;
            }
            return factory.create(pointCode, urgent, key1, value1, key2, value2, key3, value3);
        }
    }
}
