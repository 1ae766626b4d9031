/*
 * Keeps one shared, byte-limited cache of effect bitmaps keyed by an integer id, builds file paths
 * for one effect's corner, background and color assets, and reads its color text file. Every path
 * getter and readColorText pass the given path through StaticResourceManager.stripExtension and
 * append a fixed file name after File.separator. The getters add no base directory, while
 * readColorText resolves its path under StoragePaths.getGoodsDir().
 */
package app.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.download2.StaticResourceManager;
import app.util3.StoragePaths;

public class EffectResourceCache {
    private static EffectResourceCache instance;
    /**
     * The limit is 1024 × 1024 = 1,048,576 units, and sizeOf reports bytes, so the cache holds
     * about 1 MiB. A single 512×512 bitmap at 4 bytes per pixel fills it on its own, and least
     * recently used entries are evicted to stay under the limit.
     */
    private LruCache<Integer, CacheEntry> bitmapCache = new LruCache<Integer, CacheEntry>(1024 * 1024) {
        @Override
        public int sizeOf(Integer key, CacheEntry value) {
            return value.getSize();
        }
    };
    private static final String MES_BG_PNG = "mes_bg.png";
    private static final String LEFT_TOP_PAG = "left_top.pag";
    private static final String LEFT_BOTTOM_PNG = "left_bottom.png";
    private static final String RIGHT_TOP_JSON = "right_top.json";
    private static final String RIGHT_BOTTOM_JSON = "right_bottom.json";
    private static final String LEFT_TOP_PNG = "left_top.png";
    private static final String RIGHT_TOP_PNG = "right_top.png";
    private static final String COLOR_TXT = "color.txt";
    private static final String RIGHT_TOP_PAG = "right_top.pag";
    private static final String RIGHT_BOTTOM_PAG = "right_bottom.pag";
    private static final String RIGHT_BOTTOM_PNG = "right_bottom.png";
    private static final String LEFT_BOTTOM_PAG = "left_bottom.pag";
    private static final String LEFT_TOP_JSON = "left_top.json";
    private static final String LEFT_BOTTOM_JSON = "left_bottom.json";

    /**
     * Unit stored in the cache; its size in bytes, not the number of entries, is what counts
     * toward the limit.
     */
    public static class CacheEntry {
        public Bitmap bitmap;
        public int extraBytes;

        public int getSize() {
            int totalBytes = 0;
            if (bitmap != null) {
                totalBytes += bitmap.getByteCount();
            }
            if (extraBytes != 0) {
                // extraBytes adds the length of its decimal text, not its value: 5000 adds 4 and
                // -12 adds 3.
                totalBytes += String.valueOf(extraBytes).getBytes().length;
            }
            return totalBytes;
        }
    }

    public static EffectResourceCache getInstance() {
        if (instance == null) {
            instance = new EffectResourceCache();
        }
        return instance;
    }

    /**
     * If stripExtension returns "fx/abc" for the path and the separator is "/", this returns
     * "fx/abc/left_top.png". The other getters differ only in the file name.
     */
    public String getLeftTopPngPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + LEFT_TOP_PNG;
    }

    public String getRightTopPngPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + RIGHT_TOP_PNG;
    }

    public String getLeftBottomPngPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + LEFT_BOTTOM_PNG;
    }

    public String getRightBottomPngPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + RIGHT_BOTTOM_PNG;
    }

    public String getMesBgPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + MES_BG_PNG;
    }

    public String getLeftTopJsonPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + LEFT_TOP_JSON;
    }

    public String getRightTopJsonPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + RIGHT_TOP_JSON;
    }

    public String getLeftBottomJsonPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + LEFT_BOTTOM_JSON;
    }

    public String getRightBottomJsonPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + RIGHT_BOTTOM_JSON;
    }

    public String getLeftTopPagPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + LEFT_TOP_PAG;
    }

    public String getRightTopPagPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + RIGHT_TOP_PAG;
    }

    public String getLeftBottomPagPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + LEFT_BOTTOM_PAG;
    }

    public String getRightBottomPagPath(String path) {
        return StaticResourceManager.getInstance().stripExtension(path) + File.separator + RIGHT_BOTTOM_PAG;
    }

    public void removeBitmap(Integer cacheId) {
        bitmapCache.remove(cacheId);
    }

    /**
     * Only the first entry for an id is kept, and a later put with the same id is ignored.
     * Replacing an entry therefore needs removeBitmap first.
     */
    public void putBitmap(Integer cacheId, CacheEntry entry) {
        if (bitmapCache.get(cacheId) == null) {
            bitmapCache.put(cacheId, entry);
        }
    }

    /**
     * Returns null when the id was never stored or has since been evicted.
     */
    public CacheEntry getBitmap(int cacheId) {
        return bitmapCache.get(cacheId);
    }

    public String readColorText(String content) {
        String path = StaticResourceManager.getInstance().stripExtension(content) + File.separator + COLOR_TXT;
        File file = new File(StoragePaths.getGoodsDir(), path);
        // The buffer is sized from the file length before the file is opened. A missing file gives
        // length 0 and then a FileNotFoundException from the stream, which ends in null.
        byte[] data = new byte[(int) file.length()];
        String jsonText = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(data);
            fis.close();
            // The bytes are decoded as UTF-8. Any IOException leaves the result null, so callers
            // must handle null.
            jsonText = new String(data, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
        return jsonText;
    }
}
