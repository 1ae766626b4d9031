/*
 * Process-wide handler for uncaught exceptions. init stores a context, remembers the previous
 * default handler and installs the singleton. On a crash it collects the app's version and the
 * Build fields into a map, logs the stack trace, and writes both to a time-named file in the crash
 * directory before exiting the app. init must run before any crash, because the collection step
 * needs the stored context.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Created eagerly. This same instance is what init installs as the default handler.
     */
    private static CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    /**
     * Entries persist across collections; each collection overwrites existing keys rather than
     * clearing the map.
     */
    private Map<String, String> deviceInfo = new HashMap();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false only for a null throwable, and that result decides in uncaughtException
     * whether the previous handler or exitApp runs.
     */
    private boolean handleException(Throwable th) {
        if (th == null) {
            return false;
        }
        collectDeviceInfo(this.context);
        saveCrashLog(th);
        return true;
    }

    private String saveCrashLog(Throwable th) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : this.deviceInfo.entrySet()) {
            stringBuffer.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // printStackTrace on th already includes its causes, and this loop writes each cause's
        // trace again after it.
        for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        String stackTrace = stringWriter.toString();
        Logger.e("Crash", stackTrace);
        stringBuffer.append(stackTrace);
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The name combines the formatted local time with epoch milliseconds, so two crashes
            // in the same second still get different names.
            String fileName = "crash-" + this.dateFormat.format(new Date()) + "-" + currentTimeMillis + ".txt";
            String crashDir = StoragePaths.getCrashDir();
            File file = new File(crashDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(crashDir + "/" + fileName, true);
            try {
                fileOutputStream.write(stringBuffer.toString().getBytes());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            return fileName;
        } catch (Exception e) {
            Logger.e(TAG, "an error occured while writing file...", e);
            return null;
        }
    }

    public void collectDeviceInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                // A missing versionName is stored as the text "null", so the key is always
                // present.
                if (versionName == null) {
                    versionName = "null";
                }
                this.deviceInfo.put("versionName", versionName);
                this.deviceInfo.put("versionCode", packageInfo.versionCode + "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "an error occured when collect package info", e);
        }
        // Reads every declared field of Build by reflection. A field whose read fails, or whose
        // value is null so that toString throws, is logged and left out.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                this.deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e2) {
                Logger.e(TAG, "an error occured when collect crash info", e2);
            }
        }
        Logger.d(TAG, this.deviceInfo.toString());
    }

    public void init(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable th) {
        // Any non-null throwable ends in exitApp and never reaches the previous default handler;
        // only a null throwable with a saved handler is passed on.
        if (!handleException(th) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, th);
        } else {
            AppUtils.exitApp(this.context);
        }
    }
}
