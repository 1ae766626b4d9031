/*
 * Keeps one process-wide cloud configuration message, read lazily from the app-private file
 * XMCloudCfg and written back there, together with a list of listeners and a cached device UUID.
 * getConfig and getVersion load the file on first use and fall back to an empty PushMessage if
 * reading or parsing fails. dispatch compares an update's version with the loaded one, posts a
 * single CloudConfigLoadTask through JobDispatcher when the update is newer, then calls onPacket
 * on a snapshot of the listeners. Static accessors let other classes set the config and loadTask,
 * read the listener list and trigger save.
 */
package app.connection;

import android.content.SharedPreferences;

import com.xiaomi.push.c;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import app.util4.AppContextProvider;
import app.util4.ConfigUpdates;
import app.util4.IoUtil;
import app.util4.JobDispatcher;
import app.util4.PushMessages;
import app.util4.StreamUtil;
import app.util4.StringUtil;
import app.util4.TaskDispatcher;

/**
 * 云配置存储
 */
public class CloudConfigStore {
    /**
     * Created eagerly; the private constructor means this is the only instance.
     */
    private static CloudConfigStore instance = new CloudConfigStore();
    private List<ConfigListener> listeners = new ArrayList<>();
    /**
     * ensureLoaded treats null here as not yet loaded.
     */
    private PushMessages.PushMessage config;
    /**
     * While this is non-null, scheduleLoad posts nothing more; only setLoadTask changes it again.
     */
    private TaskDispatcher.Task loadTask;

    public static CloudConfigStore getInstance() {
        return instance;
    }

    private CloudConfigStore() {
    }

    /**
     * These static accessors expose private state to other classes, such as the load task, without
     * making the fields public.
     */
    public static TaskDispatcher.Task setLoadTask(CloudConfigStore store, TaskDispatcher.Task task) {
        store.loadTask = task;
        return task;
    }

    public static PushMessages.PushMessage getLoadedConfig(CloudConfigStore store) {
        return store.config;
    }

    public static PushMessages.PushMessage setConfig(CloudConfigStore store, PushMessages.PushMessage config) {
        store.config = config;
        return config;
    }

    public static List getListeners(CloudConfigStore store) {
        return store.listeners;
    }

    public static void saveConfig(CloudConfigStore store) {
        store.save();
    }

    private void scheduleLoad() {
        if (this.loadTask != null) {
            return;
        }

        this.loadTask = new CloudConfigLoadTask(this);

        JobDispatcher.post(loadTask);
    }

    private void ensureLoaded() {
        if (this.config == null) {
            load();
        }
    }

    private void load() {
        BufferedInputStream bufferedInputStream = null;
        try {
            try {
                FileInputStream fileInputStream = AppContextProvider.getContext().openFileInput("XMCloudCfg");
                bufferedInputStream = new BufferedInputStream(fileInputStream);
                this.config = PushMessages.PushMessage.parseFrom(StreamUtil.readFully(bufferedInputStream));
                // Closed here on success and again by closeQuietly in finally, which also covers
                // the failure path.
                bufferedInputStream.close();
            } catch (Exception e) {
                Logger.info("load config failure: " + e.getMessage());
            }
        } finally {
            IoUtil.closeQuietly(bufferedInputStream);
        }

        // A missing, unreadable or unparsable file all end with a fresh empty message, so
        // getConfig does not return null straight after a load.
        if (this.config == null) {
            this.config = new PushMessages.PushMessage();
        }
    }

    private void save() {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // With no config, nothing is written and the file is left as it is.
            if (this.config != null) {
                // Mode 0 is MODE_PRIVATE, so each save replaces the whole file.
                FileOutputStream fileOutputStream = AppContextProvider.getContext().openFileOutput("XMCloudCfg", 0);
                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                c codedOutputByteBufferNano = c.OooOOO(bufferedOutputStream);
                this.config.writeTo(codedOutputByteBufferNano);
                codedOutputByteBufferNano.OooOOo0();
                bufferedOutputStream.close();
            }
        } catch (Exception e) {
            Logger.info("save config failure: " + e.getMessage());
        } finally {
            IoUtil.closeQuietly(bufferedOutputStream);
        }
    }

    public synchronized void clearListeners() {
        this.listeners.clear();
    }

    /**
     * The host-list server that the cloud config names, or null when it names none.
     */
    public static String getServerUrl() {
        // Goes through getConfig, so the first call may read the file.
        String url = getInstance().getConfig().getServerUrl();
        return url == null || url.isEmpty() ? null : url;
    }

    public int getVersion() {
        ensureLoaded();
        // Example: loaded version 3 gives 3; without a config the answer is 0, so any update
        // version above 0 counts as newer.
        return this.config != null ? this.config.getVersion() : 0;
    }

    public PushMessages.PushMessage getConfig() {
        ensureLoaded();
        return this.config;
    }

    public void dispatch(ConfigUpdates.ConfigUpdate event) {
        // Example: with version 3 loaded, an update with version 5 triggers scheduleLoad, while
        // one with version 3 or none does not; listeners get the event in every case.
        if (event.hasVersion() && event.getVersion() > getVersion()) {
            scheduleLoad();
        }

        ConfigListener[] snapshot;
        // The copy is taken under the lock so that callbacks run outside it and adding or clearing
        // listeners during a callback does not disturb the loop.
        synchronized (this) {
            snapshot = this.listeners.toArray(
                    new ConfigListener[this.listeners.size()]);
        }

        for (ConfigListener listener : snapshot) {
            listener.onPacket(event);
        }

    }

    public synchronized void addListener(ConfigListener listener) {
        listeners.add(listener);
    }

    /**
     * Both callbacks default to no-ops; this class itself only calls onPacket.
     */
    public static abstract class ConfigListener {
        public void onPacket(ConfigUpdates.ConfigUpdate event) {
        }

        public void onConfigLoaded(PushMessages.PushMessage config) {
        }
    }

    private static String deviceUuid;

    /**
     * Synchronized so that one value is resolved per process. Example: with no DeviceUUID in
     * preferences, StringUtil.getDeviceId supplies it and it is saved with commit; if that also
     * returns null, nothing is stored and the next call tries again.
     */
    public static synchronized String getDeviceUuid() {
        if (deviceUuid == null) {
            SharedPreferences prefs = AppContextProvider.getContext()
                    .getSharedPreferences("XMPushServiceConfig", 0);
            deviceUuid = prefs.getString("DeviceUUID", null);
            if (deviceUuid == null) {
                deviceUuid = StringUtil.getDeviceId(AppContextProvider.getContext(), false);
                if (deviceUuid != null) {
                    prefs.edit().putString("DeviceUUID", deviceUuid).commit();
                }
            }
        }
        return deviceUuid;
    }

}
