// Stand-in for the MiPush SDK's host-list entry (the SDK is not served): the hosts that serve one
// host name, each with its connect successes and failures; getHosts(true) lists the ones that
// failed least first. An entry is fresh for a day after it was last updated.
package app.util4;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HostEntry {
    private static final long FRESH_MS = 24 * 60 * 60 * 1000L;

    private final String name;
    private final Map<String, int[]> hosts = new LinkedHashMap<>();
    private long updatedAt;

    public HostEntry(String name) {
        this.name = name;
        hosts.put(name, new int[2]);
    }

    public String getName() {
        return name;
    }

    public synchronized void setHosts(ArrayList<String> list) {
        for (String host : list) {
            if (!hosts.containsKey(host)) {
                hosts.put(host, new int[2]);
            }
        }
        updatedAt = System.currentTimeMillis();
    }

    public ArrayList<String> getHosts() {
        return getHosts(false);
    }

    /** The hosts; sorted by fewest failures first when asked. */
    public synchronized ArrayList<String> getHosts(boolean sorted) {
        ArrayList<String> list = new ArrayList<>(hosts.keySet());
        if (sorted) {
            Collections.sort(list, (a, b) -> Integer.compare(hosts.get(a)[1], hosts.get(b)[1]));
        }
        return list;
    }

    public synchronized void recordSuccess(String host, long cost, long size) {
        int[] counts = hosts.get(host);
        if (counts != null) {
            counts[0]++;
            counts[1] = 0;
        }
    }

    public synchronized void markFailure(String host, long cost, long size, Exception e) {
        int[] counts = hosts.get(host);
        if (counts != null) {
            counts[1]++;
        }
    }

    public synchronized void resetFailures() {
        for (int[] counts : hosts.values()) {
            counts[1] = 0;
        }
    }

    public synchronized void markUpdated() {
        updatedAt = System.currentTimeMillis();
    }

    public synchronized boolean isFresh() {
        return System.currentTimeMillis() - updatedAt < FRESH_MS;
    }

    synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("updated", updatedAt);
        JSONArray list = new JSONArray();
        for (Map.Entry<String, int[]> host : hosts.entrySet()) {
            list.put(new JSONArray().put(host.getKey()).put(host.getValue()[0]).put(host.getValue()[1]));
        }
        json.put("hosts", list);
        return json;
    }

    static HostEntry fromJson(JSONObject json) throws JSONException {
        HostEntry entry = new HostEntry(json.getString("name"));
        entry.updatedAt = json.optLong("updated");
        JSONArray list = json.optJSONArray("hosts");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONArray host = list.getJSONArray(i);
                entry.hosts.put(host.getString(0), new int[]{host.optInt(1), host.optInt(2)});
            }
        }
        return entry;
    }
}
