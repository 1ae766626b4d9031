/*
 * Resolves the app's storage directories. A directory is placed under the internal files
 * directory, under the app-specific external files directory, or, for public folders, under a
 * package-named folder at the external storage root. Most getters create the directory before
 * returning its path. Every method reads App.appContext, so that context must be set before any
 * call.
 */
package app.util3;

import android.os.Environment;

import com.telvavan.yindui.base.application.App;

import java.io.File;

public class StoragePaths {
    private final static String LOG_TAG = "PathUtils_";
    private static final String ATMOSPHERE_DIR_NAME = "atmosphere";
    private static final String CRASH_DIR_NAME = "crash";
    private static final String GOODS_DIR_NAME = "goods";
    private static final String HTTP_CACHE_DIR_NAME = "HttpCache";
    private static final String LEVEL_DIR_NAME = "level";
    private static final String LOG_DIR_NAME = "YtLog";
    private static final String VOICE_DIR_NAME = "voice";
    private static final String APK_DIR_NAME = "apk";

    /**
     * The result of mkdirs is not checked, so the path is returned even if the directory could not
     * be created.
     */
    private static void ensureDirectory(String path){
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    public static String getLevelDir(){
        String path = getFilesSubDir(LEVEL_DIR_NAME);
        ensureDirectory(path);
        return path;
    }

    /**
     * Only builds the path. Creating the directory is left to the callers that run
     * ensureDirectory.
     */
    public  static String getFilesSubDir(String subDir){
        return new File(App.appContext.getFilesDir(), subDir).getPath();
    }

    public static String getDownloadDir(){
        String dir = getPublicDir(Environment.DIRECTORY_DOWNLOADS);
        ensureDirectory(dir);
        return dir;
    }

    public static String getHttpCacheDir(){
        String dir = getFilesSubDir(HTTP_CACHE_DIR_NAME);
        ensureDirectory(dir);
        return dir;
    }

    public static String getAtmosphereDir() {
        String path = getFilesSubDir(ATMOSPHERE_DIR_NAME);
        ensureDirectory(path);
        return path;
    }

    public static String getApkDir() {
        String path = getExternalFilesSubDir(APK_DIR_NAME);
        ensureDirectory(path);
        return path;
    }

    public static String getCrashDir() {
        String path = getExternalFilesSubDir(CRASH_DIR_NAME);
        ensureDirectory(path);
        return path;
    }

    public static String getGoodsDir() {
        String path = getFilesSubDir(GOODS_DIR_NAME);
        ensureDirectory(path);
        return path;
    }

    public static String getPicturesDir() {
        String path = getPublicDir(Environment.DIRECTORY_PICTURES);
        ensureDirectory(path);
        return path;
    }

    public static String getVoiceDir() {
        String path = getFilesSubDir(VOICE_DIR_NAME);
        ensureDirectory(path);
        return path;
    }

    public static String getPublicDir(String subDir) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. When storage is mounted,
        // getDownloadDir resolves to <external root>/<package name>/<Download folder>; otherwise
        // it falls back to the app-specific external directory.
        if (Environment.getExternalStorageState().equals("mounted")) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + App.appContext.getPackageName() + File.separator + subDir;
            return new File(path).getPath();
        }
        return getExternalFilesSubDir(subDir);
    }

    public static String getLogDir(){
        String path = getExternalFilesSubDir(LOG_DIR_NAME);
        ensureDirectory(path);
        return path;
    }

    public static String getExternalFilesSubDir(String subDir) {
        File dir = App.appContext.getExternalFilesDir(subDir);
        // When getExternalFilesDir returns null, the cache directory itself is returned, not a
        // subdirectory, so the crash, log and apk getters then all resolve to the same folder.
        if (dir == null) {
            return App.appContext.getCacheDir().getPath();
        }
        return dir.getPath();
    }
}
