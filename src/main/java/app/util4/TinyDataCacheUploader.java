/*
 * Prepares tiny-data items and hands them to a ResultListener in batches by package.
 * uploadTinyData first fills each item's missing defaults and groups the items by package name,
 * then calls onResult once for every non-empty group. A null or empty list only logs a debug line.
 * An exception from one onResult call is caught and dropped, so the remaining groups are still
 * passed on.
 */
package app.util4;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.logging.Logger;

import app.connection.StatsReporter;

public class TinyDataCacheUploader {

    // Groups the items by package name; returns null for a null or empty list.
    private static HashMap<String, ArrayList<ClientUploadDataItem>> groupByChannel(Context context, List<ClientUploadDataItem> items) {
        HashMap<String, ArrayList<ClientUploadDataItem>> groups = null;
        if (items != null && items.size() != 0) {
            groups = new HashMap();
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                ClientUploadDataItem item = (ClientUploadDataItem) iterator.next();
                // Defaults are filled before the item is keyed because fillDefaults can set the
                // package name: an item with an empty package name and source package "com.a"
                // lands in group "com.a".
                fillDefaults(context, item);
                ArrayList<ClientUploadDataItem> group = (ArrayList) groups.get(item.getPkgName());
                if (group == null) {
                    group = new ArrayList();
                    groups.put(item.getPkgName(), group);
                }

                group.add(item);
            }

            return groups;
        }

        return groups;
    }

    private static void uploadGroups(Context context, ResultListener uploader, HashMap<String, ArrayList<ClientUploadDataItem>> groups) {
        Iterator iterator = groups.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            try {
                ArrayList<ClientUploadDataItem> group = (ArrayList) entry.getValue();
                if (group != null && group.size() != 0) {
                    // The source package comes from the first item alone; items in one group share
                    // a package name but may differ in source package.
                    uploader.onResult(group, group.get(0).getSourcePackage(), (String) entry.getKey());
                }
            } catch (Exception e) {
            }
        }

    }

    public static void uploadTinyData(Context context, ResultListener uploader, List<ClientUploadDataItem> items) {
        HashMap groups = groupByChannel(context, items);
        if (groups != null && groups.size() != 0) {
            uploadGroups(context, uploader, groups);
        } else {
            Logger.debug("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" + System.currentTimeMillis());
        }

    }

    private static void fillDefaults(Context context, ClientUploadDataItem item) {
        // SDK items get this channel even when they already have another one.
        if (item.fromSdk) {
            item.setChannel("push_sdk_channel");
        }

        if (TextUtils.isEmpty(item.getId())) {
            item.setId(StatsReporter.generateId());
        }

        // The timestamp is replaced on every item, so it holds the time of this call, not the time
        // the item was made.
        item.setTimestamp(System.currentTimeMillis());
        if (TextUtils.isEmpty(item.getSourcePackage())) {
            item.setSourcePackage(context.getPackageName());
        }

        // Runs after the source-package default, so an item with both fields empty in app "com.b"
        // ends up with "com.b" in both.
        if (TextUtils.isEmpty(item.getPkgName())) {
            item.setPkgName(item.getSourcePackage());
        }

    }
}
