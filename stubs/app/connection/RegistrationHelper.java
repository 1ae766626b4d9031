// Stand-in for the MiPush SDK's registration keeper (the SDK is not served): a registration
// request waiting for the connection is kept per app id until it can be sent; an error is logged
// and answers the app's registration (the app runs in this process: its PushMessageHandler).
package app.connection;

import android.content.Context;

import com.xiaomi.mipush.sdk.PushMessageHandler;

import java.util.HashMap;
import java.util.Map;

import app.logging.Logger;

public final class RegistrationHelper {
    private static final Map<String, byte[]> PENDING = new HashMap<>();

    private RegistrationHelper() {
    }

    public static synchronized void saveRegistration(String appId, byte[] payload) {
        PENDING.put(appId, payload);
    }

    public static synchronized byte[] takeRegistration(String appId) {
        return PENDING.remove(appId);
    }

    public static void reportError(Context context, int code, String reason) {
        Logger.warn("registration error " + code + ":" + reason);
        PushMessageHandler.onRegisterResult(code);
    }
}
