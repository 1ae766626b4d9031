/*
 * Static front for device identifiers kept by DeviceIdStore. init must run first: it creates the
 * store with the application context, keeps create's boolean result in SdkStateHolder.ready and
 * sets SdkStateHolder.initialized. Every other method throws a RuntimeException until then. Each
 * getter reads one identifier by its key string.
 */
package app.identity;

import android.content.Context;

import sdk.DeviceIdStore;
import sdk.SdkStateHolder;

public class DeviceIds {
    public static void init(Context context) {
        SdkStateHolder.ready = DeviceIdStore.Holder.INSTANCE.create(context.getApplicationContext());
        SdkStateHolder.initialized = true;
    }

    /**
     * Returns the boolean that create gave back during init, not just whether init ran; throws if
     * init hasn't run.
     */
    public static boolean isInitialized() {
        if (!SdkStateHolder.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return SdkStateHolder.ready;
        }
    }

    public static String getGuid(Context context) {
        if (!SdkStateHolder.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return DeviceIdStore.Holder.INSTANCE.read(context.getApplicationContext(), "GUID");
        }
    }

    public static String getOuid(Context context) {
        if (!SdkStateHolder.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return DeviceIdStore.Holder.INSTANCE.read(context.getApplicationContext(), "OUID");
        }
    }

    public static String getAuid(Context context) {
        if (!SdkStateHolder.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return DeviceIdStore.Holder.INSTANCE.read(context.getApplicationContext(), "AUID");
        }
    }

    public static String getDuid(Context context) {
        if (!SdkStateHolder.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            return DeviceIdStore.Holder.INSTANCE.read(context.getApplicationContext(), "DUID");
        }
    }
}
