/*
 * Stores small upload items: submit filters by category and schedules a TinyDataLockTask, and
 * writeItem appends an item to a per-app file after encrypting it with a key kept in preferences.
 * recentItems keeps a short in-memory history of items added through addRecent.
 */
package app.connection;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.logging.Logger;
import app.util4.AesCipher;
import app.util4.ByteUtils;
import app.util4.ClientUploadDataItem;
import app.util4.ConfigMessageUtils;
import app.util4.IdGenerator;
import app.util4.IoUtil;
import app.util4.JobScheduler2;
import app.util4.KeyUtils;
import app.util4.PrefsCache;

public class TinyDataCache {
    public static final Object LOCK = new Object();
    public static ArrayList<ClientUploadDataItem> recentItems = new ArrayList<>();

    public static void clear() {
        recentItems.clear();
    }

    public static void submit(Context ctx, ClientUploadDataItem item) {
        // Items whose category StatsReporter does not allow are dropped before any work is
        // scheduled.
        if (!StatsReporter.isAllowed(item.getCategory())) {
            return;
        }
        JobScheduler2.getInstance(ctx).schedule(new TinyDataLockTask(ctx, item));
    }

    public static void addRecent(ClientUploadDataItem item) {
        // The list grows to 11 entries; after that each add drops the oldest first, so it stays at
        // 11.
        if (recentItems.size() > 10) {
            recentItems.remove(0);
        }
        recentItems.add(item);
    }

    public static byte[] getKey(Context ctx) {
        // The key string is created once, stored under td_key, and returned to later calls, so
        // items are encrypted with the same key.
        String sz = PrefsCache.getInstance(ctx).getString("mipush", "td_key", "");
        if (TextUtils.isEmpty(sz)) {
            sz = IdGenerator.generate(20);
            PrefsCache.getInstance(ctx).putString("mipush", "td_key", sz);
        }
        return toAesKey(sz);
    }

    public static void writeItem(Context context, ClientUploadDataItem item) {
        writeToFile(context, item);
    }

    private static byte[] toAesKey(String key) {
        byte[] aesKey = KeyUtils.toBytes(key);
        // copyOf forces a 16-byte key, truncating longer input or zero-padding shorter input; the
        // first and last bytes are then overwritten with fixed values.
        aesKey = Arrays.copyOf(aesKey, 16);
        aesKey[0] = (byte) 68;
        aesKey[15] = (byte) 84;
        return aesKey;
    }

    private static void writeToFile(Context ctx, ClientUploadDataItem item) {
        byte[] keyBytes = getKey(ctx);
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // keyBytes holds the ciphertext from here on, no longer the key.
            keyBytes = AesCipher.encrypt(keyBytes, ConfigMessageUtils.serialize(item));
            if (keyBytes == null || keyBytes.length < 1) {
                Logger.warn("TinyData write to cache file failed case encryption fail item:" + item.getId() + "  ts:" + System.currentTimeMillis());
            } else if (keyBytes.length > 10240) {
                Logger.warn("TinyData write to cache file failed case too much data content item:" + item.getId() + "  ts:" + System.currentTimeMillis());
            } else {
                File file = new File(ctx.getFilesDir(), "tiny_data.data");
                // The file is opened in append mode, so each write adds a record after earlier
                // ones.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, true));
                // Each record is the length prefix followed by the encrypted item.
                bufferedOutputStream.write(ByteUtils.intToBytes(keyBytes.length));
                bufferedOutputStream.write(keyBytes);
                bufferedOutputStream.flush();
            }
        } catch (IOException e) {
            Logger.error("TinyData write to cache file failed cause io exception item:" + item.getId(), e);
        } catch (Exception e2) {
            Logger.error("TinyData write to cache file  failed item:" + item.getId(), e2);
        } finally {
            IoUtil.close(null);
            IoUtil.close(bufferedOutputStream);
        }
    }
}
