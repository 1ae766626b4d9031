// Stand-in for the MiPush SDK's holder of the app context (the SDK is not served): the context
// that MiPushClient.initialize was given, and class loading through it.
package app.util4;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return MiPushClient.sContext;
    }

    /** 1 on a MIUI phone, else 0. */
    public static int getMiFlag() {
        return CompatUtils.isMiui() ? 1 : 0;
    }

    public static Class<?> loadClass(Context context, String name) throws ClassNotFoundException {
        return context.getClassLoader().loadClass(name);
    }
}
