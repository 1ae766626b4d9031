/*
 * Returns a storage-scoped Context when the ro.crypto.type system property reads "file", and
 * otherwise returns the caller's Context unchanged. One resolved context is cached in static
 * state. It is created by reflectively calling either createCredentialProtectedStorageContext or
 * createDeviceProtectedStorageContext, chosen by the useDeviceStorage flag. The first getContext
 * call builds it, and setUseDeviceStorage rebuilds it only if it already exists. If reflection
 * fails, the Context that was passed in is used.
 */
package app.storage2;

import android.content.Context;

import java.lang.reflect.Method;

import push.util.AppUtil;

public class FbeContextDelegate {

    private static final String TAG = "ContextDelegate";

    /**
     * Looked up once and reused; stays null until the first successful lookup.
     */
    private static Method credentialStorageMethod;

    private static Method deviceStorageMethod;

    /**
     * Defaults to false, so the credential-protected context is chosen unless
     * setUseDeviceStorage(true) is called.
     */
    private static boolean useDeviceStorage;

    /**
     * Once set, getContext returns this for every later call, whatever Context is passed.
     */
    private static Context storageContext;

    /**
     * Null means not yet determined; it stays null if reading the property throws, so the read is
     * retried on the next call.
     */
    private static Boolean fbeProject;

    public static Context getContext(Context context) {
        // Non-FBE devices and a null argument pass straight through without touching the cache.
        if (!isFbeProject() || context == null) {
            return context;
        }
        if (storageContext != null) {
            return storageContext;
        }
        initStorageContext(context);
        return storageContext;
    }

    private static Context createCredentialContext(Context context) {
        try {
            if (credentialStorageMethod == null) {
                credentialStorageMethod = Context.class.getMethod("createCredentialProtectedStorageContext");
            }

            // On any lookup or invoke failure, the catch below returns the argument itself as the
            // storage context.
            return (Context) credentialStorageMethod.invoke(context);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }

    private static Context createDeviceContext(Context context) {
        try {
            if (deviceStorageMethod == null) {
                deviceStorageMethod = Context.class.getMethod("createDeviceProtectedStorageContext");
            }
            return (Context) deviceStorageMethod.invoke(context);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }

    /**
     * The instance holds no state of its own; all behaviour lives in the static members.
     */
    public static FbeContextDelegate getInstance() {
        return InstanceHolder.getInstance();
    }

    private static void refreshContext() {
        // With nothing cached, the new flag is applied when getContext first builds the context.
        if (storageContext == null) {
            return;
        }
        // Rebuilds from the currently cached context, not from the Context originally given to
        // getContext.
        initStorageContext(storageContext);
    }

    /**
     * 是否为FBE工程
     */
    public static boolean isFbeProject() {
        if (fbeProject == null) {
            try {
                // Only the exact value "file" gives true; any other value, including the default
                // when the property is absent, gives false.
                fbeProject = "file".equals(AppUtil.getSystemProperty("ro.crypto.type", "unknow"));
                LogUtil.debug(TAG, "mIsFbeProject = " + fbeProject.toString());
            } catch (Exception e) {
                LogUtil.e(TAG, "mIsFbeProject = " + e.getMessage());
            }
        }

        // A failed property read leaves the field null, which is reported as false.
        return fbeProject == null ? false : fbeProject;
    }

    private static void initStorageContext(Context context) {
        if (!useDeviceStorage) {
            storageContext = createCredentialContext(context);
            return;
        }

        storageContext = createDeviceContext(context);
    }

    public static void setUseDeviceStorage(boolean useDeviceStorage) {
        FbeContextDelegate.useDeviceStorage = useDeviceStorage;
        refreshContext();
    }

    private static final class InstanceHolder {
        private static FbeContextDelegate INSTANCE = new FbeContextDelegate();

        public static FbeContextDelegate getInstance() {
            return INSTANCE;
        }
    }

}
