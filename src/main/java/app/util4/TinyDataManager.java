/*
 * Process-wide entry point for queuing tiny-data items. A single instance, created from the first
 * non-null context, keeps a map of ResultListeners by provider name. uploadEvent and uploadItem
 * build or check an item, stamp its id and package name, and submit it to TinyDataCache.
 * getDefaultUploader prefers the push-channel uploader over the HTTP one.
 */
package app.util4;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.logging.Logger;

import app.connection.TinyDataCache;
import app.connection.StatsReporter;

public class TinyDataManager {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile TinyDataManager instance;
    private final Context context;
    private Map<String, ResultListener> uploaders = null;


    private TinyDataManager(Context context) {
        this.uploaders = new HashMap<>();
        this.context = context;
    }

    /**
     * Returns null for a null context; otherwise every later call gets the instance built from the
     * first context, whatever context it passes.
     */
    public static TinyDataManager getInstance(Context context) {
        if (context == null) {
            Logger.warn("[TinyDataManager]:mContext is null, TinyDataManager.getInstance(Context) failed.");
            return null;
        } else {
            if (instance == null) {
                synchronized (TinyDataManager.class) {
                    if (instance == null) {
                        instance = new TinyDataManager(context);
                    }
                }
            }

            return instance;
        }
    }

    /**
     * Builds an SDK-flagged item from the given fields and routes it through uploadItem, so the
     * same package-name and validity checks apply.
     */
    private boolean enqueueItem(String pkgName, String sourcePackage, String category, String name, long counter, String data) {
        ClientUploadDataItem item = new ClientUploadDataItem();
        item.setCategory(category);
        item.setName(name);
        item.setCounter(counter);
        item.setData(data);
        // These two settings mark the item as SDK data; fillDefaults in TinyDataCacheUploader
        // would also set this channel for such items.
        item.setFromSdk(true);
        item.setChannel("push_sdk_channel");
        item.setSourcePackage(sourcePackage);
        return this.uploadItem(item, pkgName);
    }

    public ResultListener getDefaultUploader() {
        ResultListener pushUploader = this.uploaders.get("UPLOADER_PUSH_CHANNEL");
        if (pushUploader != null) {
            return pushUploader;
        } else {
            ResultListener httpUploader = this.uploaders.get("UPLOADER_HTTP");
            // Yields null when neither the push-channel nor the HTTP uploader has been added.
            return httpUploader != null ? httpUploader : null;
        }
    }

    /**
     * The live map is returned, so changes made by callers affect which uploaders
     * getDefaultUploader finds.
     */
    public Map<String, ResultListener> getUploaders() {
        return this.uploaders;
    }

    public void addUploader(ResultListener tinyDataUploader, String provider) {
        if (tinyDataUploader == null) {
            Logger.warn("[TinyDataManager]: please do not add null mUploader to TinyDataManager.");
        } else {
            if (TextUtils.isEmpty(provider)) {
                Logger.warn("[TinyDataManager]: can not add a provider from unkown resource.");
                return;
            }

            Map<String, ResultListener> uploaderMap = this.getUploaders();
            // Adding under an existing provider name replaces the earlier uploader.
            uploaderMap.put(provider, tinyDataUploader);
        }
    }



    public boolean uploadEvent(String category, String eventName, long timestamp, String content) {
        // The app's own package serves as both package name and source package, and the third
        // argument becomes the item's counter.
        return this.enqueueItem(this.context.getPackageName(), this.context.getPackageName(), category, eventName, timestamp, content);
    }

    public boolean uploadItem(ClientUploadDataItem item, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            Logger.debug("pkgName is null or empty, upload ClientUploadDataItem failed.");
            return false;
        } else if (StatsReporter.isInvalidItem(item, false)) {
            return false;
        } else {
            if (TextUtils.isEmpty(item.getId())) {
                item.setId(StatsReporter.generateId());
            }

            // The given package name overwrites the item's own, and only after the item has passed
            // validation.
            item.setPkgName(pkgName);
            TinyDataCache.submit(this.context, item);
            return true;
        }
    }
}
