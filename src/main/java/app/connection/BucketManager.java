/*
 * Keeps the push connection's host list current and moves the connection when its host drops out
 * of that list. register adds the manager as a config listener, then sets it as the HostManager
 * callback and starts HostManager with a UrlFetcher. HostManager instances come from
 * createHostManager, so host requests pass through FallbackFetcher. A config update carrying the
 * fetch-bucket flag is acted on at most once an hour: the host list is reloaded, and if the
 * current host is no longer in it, two service calls follow.
 */
package app.connection;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import app.util4.AppContextProvider;
import app.util4.BaseConnection;
import app.util4.HostEntry;
import app.util4.HostManager;
import app.util4.NetworkUtils;
import app.util4.ConfigUpdates;
import app.util4.PushMessages;
import app.util4.PushStats;
import app.util4.StatKey;
import app.util4.StatsManager;
import app.util4.TextUtil;
import app.util4.UserDetailPresenter;
import app.logging.Logger;

public class BucketManager extends CloudConfigStore.ConfigListener implements HostManager.Callback {
    private XMPushService service;
    /**
     * Wall-clock time of the last accepted fetch-bucket update; its start value of 0 lets the
     * first flagged update always pass the one-hour check.
     */
    private long lastFetchTime;

    public BucketManager(XMPushService service) {
        this.service = service;
    }

    /**
     * The listener is added before HostManager is initialised, and the callback is set before init
     * is called.
     */
    public static void register(XMPushService service) {
        BucketManager manager = new BucketManager(service);
        CloudConfigStore.getInstance().addListener(manager);
        // Setting the callback and calling init share one block locked on HostManager.class, so
        // other code locking that class sees both steps done together.
        synchronized (HostManager.class) {
            HostManager.setCallback(manager);
            HostManager.init(service, null, new UrlFetcher(), "0", "push", "2.2");
        }
    }

    @Override
    public HostManager createHostManager(Context context, UserDetailPresenter presenter, HostManager.Fetcher fetcher, String type) {
        // Returns a FallbackFetcher, so host requests made by HostManager go through its
        // requestHosts override.
        return new FallbackFetcher(context, presenter, fetcher, type);
    }

    @Override
    public void onConfigLoaded(PushMessages.PushMessage config) {

    }

    @Override
    public void onPacket(ConfigUpdates.ConfigUpdate payload) {
        if (payload.hasFetchBucket() && payload.getFetchBucket()) {
            // For example, a flagged update 1,800,000 ms after the last fetch is ignored, while
            // one 3,600,001 ms after it goes ahead.
            long elapsed = System.currentTimeMillis() - this.lastFetchTime;
            if (elapsed > 3600000L) {
                Logger.log("fetch bucket :" + payload.getFetchBucket());
                // The timestamp is updated before the early returns below, so the one-hour window
                // restarts even if there is no connection or no host entry.
                this.lastFetchTime = System.currentTimeMillis();
                HostManager hostManager = HostManager.getInstance();
                hostManager.resetState();
                hostManager.reload();
                BaseConnection config = this.service.OooO0o0();
                if (config == null) {
                    return;
                }
                HostEntry entry = hostManager.getHostEntry(config.getSettings().getHost());
                if (entry == null) {
                    return;
                }
                ArrayList<String> hosts = entry.getHosts();
                // Stays true unless some host in the entry equals the connection's current host;
                // an empty list also leaves it true, but the isEmpty check below then skips the
                // reconnect.
                boolean changed = true;
                Iterator<String> iterator = hosts.iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().equals(config.getHost())) {
                        changed = false;
                        break;
                    }
                }

                // the connected host is no longer in the bucket
                if (changed && !hosts.isEmpty()) {
                    Logger.log("bucket changed, force reconnect");
                    // Runs only when the list is non-empty and the current host is missing from
                    // it, right after logging the forced reconnect.
                    this.service.OooOOo(0, null);
                    this.service.Oooo00o(false);
                }

            }
        }
    }

    public static class UrlFetcher implements HostManager.Fetcher {
        @Override
        public String fetch(String url) {
            try {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                // Appends four query parameters before the request: SDK version 48, the OS API
                // level, the encoded device model and build, and the flag from AppContextProvider.
                builder.appendQueryParameter("sdkver", String.valueOf(48));
                builder.appendQueryParameter("osver", String.valueOf(Build.VERSION.SDK_INT));
                builder.appendQueryParameter("os", TextUtil.encode(Build.MODEL + ":" + Build.VERSION.INCREMENTAL));
                builder.appendQueryParameter("mi", String.valueOf(AppContextProvider.getMiFlag()));
                url = builder.toString();
                Logger.logVerbose("fetch bucket from : " + url);
                URL target = new URL(url);
                int port;
                // getPort returns -1 when the URL gives no explicit port; 80 is then used in the
                // stats key, e.g. "host:80".
                if (target.getPort() == -1) {
                    port = 80;
                } else {
                    port = target.getPort();
                }

                try {
                    // lets the IOException handler below compile; the callee declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    long startTime = System.currentTimeMillis();
                    String response = NetworkUtils.downloadAsString(AppContextProvider.getContext(), target);
                    long duration = System.currentTimeMillis() - startTime;
                    // Records the request under "host:port" with its elapsed time in milliseconds,
                    // cast to int, and no error.
                    PushStats.recordRequest(target.getHost() + ":" + port, (int) duration, null);
                    return response;
                } catch (IOException e) {
                    // On failure, records -1 as the duration together with the exception, then
                    // rethrows it.
                    PushStats.recordRequest(target.getHost() + ":" + port, -1, e);
                    throw e;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class FallbackFetcher extends HostManager {
        public FallbackFetcher(Context context, UserDetailPresenter presenter, HostManager.Fetcher fetcher, String type) {
            super(context, presenter, fetcher, type);
        }

        @Override
        public String requestHosts(ArrayList<String> hosts, String type, String serverUrl, boolean force) {
            try {
                try {
                    // lets the IOException handler below compile; the callee declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    // When StatsManager reports a custom server, CloudConfigStore's server URL
                    // replaces the one passed in; hosts, type and force are passed through
                    // unchanged.
                    return super.requestHosts(hosts, type, StatsManager.getInstance().hasCustomServer() ? CloudConfigStore.getServerUrl() : serverUrl, force);
                } catch (IOException e) {
                    // On an IOException, records one GSLB_ERR stat along with whether the network
                    // was connected (1) or not (0), then rethrows.
                    int connected = NetworkUtils.isNetworkConnected(HostManager.appContext) ? 1 : 0;
                    PushStats.recordStat(0, StatKey.GSLB_ERR.getValue(), 1, null, connected);
                    throw e;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
