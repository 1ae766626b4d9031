/*
 * Process-wide singleton that caches the region and the country code. Each value is persisted in
 * its own file under the app's files directory. Reads and writes hold a per-value monitor plus an
 * exclusive FileLock on a separate ".lock" file. A getter loads from disk only while its cached
 * value is empty. A setter skips values equal to the cache, updates the cache, then writes
 * through.
 */
package app.connection;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import app.logging.Logger;
import app.util4.IoUtil;

public class RegionStore {
    /**
     * volatile so the double-checked getInstance publishes a fully constructed instance to other
     * threads.
     */
    private static volatile RegionStore instance;

    private Context context;

    private final Object regionLock = new Object();

    private final String regionFileName = "mipush_region";

    /**
     * volatile so a value set on one thread is seen by getters on others. A null or empty value
     * means it has not been loaded yet.
     */
    private volatile String region;
    private final Object countryCodeLock = new Object();

    private final String countryCodeFileName = "mipush_country_code";

    private volatile String countryCode;

    private final String regionLockFileName = "mipush_region.lock";

    private final String countryCodeLockFileName = "mipush_country_code.lock";

    public RegionStore(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static RegionStore getInstance(Context context) {
        if (instance == null) {
            synchronized (RegionStore.class) {
                if (instance == null) {
                    instance = new RegionStore(context);
                }
            }
        }
        return instance;
    }

    // Reads the data file while holding an exclusive lock on the separate lock file.
    private String readData(Context context, String fileName, String lockFileName, Object lockObject) {
        // A missing data file returns null without locking. The getter then retries the read on
        // every call until something is written.
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            Logger.info("No ready file to get data from " + fileName);
            return null;
        }
        // The monitor is needed alongside FileLock because a second overlapping lock from this
        // same JVM would throw OverlappingFileLockException rather than wait.
        synchronized (lockObject) {
            RandomAccessFile randomAccessFile = null;
            FileLock fileLock = null;
            try {
                File lockFile = new File(context.getFilesDir(), lockFileName);
                IoUtil.prepareFile(lockFile);
                randomAccessFile = new RandomAccessFile(lockFile, "rw");
                // lock() blocks until the whole lock file is free, which also serializes other
                // processes that lock the same file.
                fileLock = randomAccessFile.getChannel().lock();
                return IoUtil.readString(file);
            } catch (Exception e) {
                Logger.error(e);
                return null;
            } finally {
                // A lock that is still valid is released first, then the file is closed.
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                        Logger.error(e);
                    }
                }
                IoUtil.closeQuietly(randomAccessFile);
            }
        }
    }

    // Writes the data file while holding an exclusive lock on the separate lock file.
    private void writeData(Context context, String content, String fileName, String lockFileName, Object lockObject) {
        synchronized (lockObject) {
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            try {
                File lockFile = new File(context.getFilesDir(), lockFileName);
                IoUtil.prepareFile(lockFile);
                randomAccessFile = new RandomAccessFile(lockFile, "rw");
                fileLock = randomAccessFile.getChannel().lock();
                File dataFile = new File(context.getFilesDir(), fileName);
                IoUtil.writeString(dataFile, content);
            } catch (Exception e) {
                // Write errors are only logged. The caller has already stored the value in memory,
                // so the cache and the file can differ until the next successful write.
                Logger.error(e);
            } finally {
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                        Logger.error(e);
                    }
                }
                IoUtil.closeQuietly(randomAccessFile);
            }
        }
    }

    public String getRegion() {
        // Only a null or empty cache triggers a disk read. Once a non-empty value is cached, the
        // file is not read again.
        if (TextUtils.isEmpty(this.region)) {
            this.region = readData(this.context, "mipush_region", "mipush_region.lock", this.regionLock);
        }
        return this.region;
    }

    public String getCountryCode() {
        if (TextUtils.isEmpty(this.countryCode)) {
            this.countryCode = readData(this.context, "mipush_country_code", "mipush_country_code.lock", this.countryCodeLock);
        }
        return this.countryCode;
    }

    public void setRegion(String newRegion) {
        // The comparison uses only the cache, without loading from disk. TextUtils.equals treats
        // two nulls as equal, so setting null on an unloaded store writes nothing.
        if (TextUtils.equals(newRegion, this.region)) {
            return;
        }
        // The cache is updated before the write, so getters see the new value even if the file
        // write fails.
        this.region = newRegion;
        writeData(this.context, this.region, "mipush_region", "mipush_region.lock", this.regionLock);
    }

    public void setCountryCode(String newCountryCode) {
        if (TextUtils.equals(newCountryCode, this.countryCode)) {
            return;
        }
        // The same ordering as setRegion: cache first, then the locked write.
        this.countryCode = newCountryCode;
        writeData(this.context, this.countryCode, "mipush_country_code", "mipush_country_code.lock", this.countryCodeLock);
    }
}
