// Stand-in for the MiPush SDK's host manager (the SDK is not served; app/util4's TcpConnection and
// app/connection's BucketManager use it). It keeps a HostEntry per host name, saved in
// SharedPreferences. Host lists would come from MiPush's host-list server; no such server is
// configured on this host, so updateHost only marks an entry as checked and each host name is
// served by itself. requestHosts asks a given server through the Fetcher.
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.logging.Logger;

public class HostManager {
    /** Downloads the text at a URL. */
    public interface Fetcher {
        String fetch(String url);
    }

    /** Makes the host manager that init installs. */
    public interface Callback {
        HostManager createHostManager(Context context, UserDetailPresenter filter, Fetcher fetcher, String type);
    }

    public static Context appContext;

    private static Callback callback;
    private static HostManager instance;

    private final Fetcher fetcher;
    private final String type;
    private final Map<String, HostEntry> entries = new HashMap<>();

    protected HostManager(Context context, UserDetailPresenter filter, Fetcher fetcher, String type) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        this.fetcher = fetcher;
        this.type = type;
        reload();
    }

    public static synchronized void setCallback(Callback cb) {
        callback = cb;
    }

    public static synchronized void init(Context context, UserDetailPresenter filter, Fetcher fetcher,
                                         String userId, String process, String version) {
        instance = callback != null ? callback.createHostManager(context, filter, fetcher, process)
                : new HostManager(context, filter, fetcher, process);
    }

    public static synchronized HostManager getInstance() {
        if (instance == null) {
            instance = new HostManager(appContext, null, null, "push");
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences("mipush_hosts_" + type, Context.MODE_PRIVATE);
    }

    /** The entry of a host name, made when missing. */
    public synchronized HostEntry getEntry(String host, boolean refresh) {
        HostEntry entry = entries.get(host);
        if (entry == null) {
            entry = new HostEntry(host);
            entries.put(host, entry);
        }
        if (refresh) {
            updateHost(host, true);
        }
        return entry;
    }

    /** The entry of a host name, or null when none is kept. */
    public synchronized HostEntry getHostEntry(String host) {
        return entries.get(host);
    }

    /** Fallback hosts of a host name; none are known here. */
    public synchronized HostEntry getFallbackEntry(String host) {
        return null;
    }

    public synchronized void updateHost(String host, boolean force) {
        getEntry(host, false).markUpdated();
    }

    /** Asks a host-list server for the hosts that serve the given names. */
    public String requestHosts(ArrayList<String> hosts, String type, String serverUrl, boolean force) throws IOException {
        if (fetcher == null || serverUrl == null) {
            throw new IOException("no host-list server");
        }
        return fetcher.fetch(serverUrl + "?list=" + IdGenerator.join(hosts, ",") + "&type=" + type);
    }

    public synchronized void resetState() {
        for (HostEntry entry : entries.values()) {
            entry.resetFailures();
        }
    }

    public synchronized void reload() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        entries.clear();
        try {
            JSONArray list = new JSONArray(prefs.getString("entries", "[]"));
            for (int i = 0; i < list.length(); i++) {
                HostEntry entry = HostEntry.fromJson(list.getJSONObject(i));
                entries.put(entry.getName(), entry);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    public synchronized void save() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        JSONArray list = new JSONArray();
        try {
            for (HostEntry entry : entries.values()) {
                list.put(entry.toJson());
            }
        } catch (JSONException e) {
            Logger.error(e);
            return;
        }
        prefs.edit().putString("entries", list.toString()).apply();
    }
}
