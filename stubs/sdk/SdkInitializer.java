package sdk;

import android.app.Application;

/**
 * Stand-in for the third-party SDK bundle that the app starts in Application.onCreate (analytics,
 * crash report and device-id SDKs, none served by a registry). It only keeps the application, so
 * the app runs without those SDKs.
 */
public final class SdkInitializer {

    private static Application application;

    private SdkInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }

}
