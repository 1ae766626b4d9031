package service.impl;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import api.HelperTitleClearEvent;
import api.RedTimerHelper;
import api.RoomManager;
import api.SplashAdView;

import app.config.AppConfig;

import registry.ServiceRegistry;

/**
 * Implementation of {@link HelperTitleClearEvent}, one instance per package name.
 */
public class AppInstance extends HelperTitleClearEvent {

    /**
     * One instance per package name. Entries are never removed.
     */
    private static final Map<String, HelperTitleClearEvent> instances = new HashMap<>();

    private static final Object instanceLock = new Object();

    /**
     * Only initialize sets this. Until then getDefaultInstance looks up a null key and throws
     * IllegalStateException.
     */
    private static String defaultPackageName;

    private AppConfig options;

    private AppInstance(Context context, String packageName) {
        // Shares the AppConfig cached for this package, so values set here are visible to
        // AppConfig.getInstanceForPackage callers with the same name.
        options = AppConfig.getInstanceForPackage(context, packageName);
    }

    /**
     * Get the default instance.
     *
     * @return {@link HelperTitleClearEvent}
     */
    public static HelperTitleClearEvent getDefaultInstance() {
        return getInstanceByPackage(defaultPackageName);
    }

    /**
     * Initialize the default instance for the application's package name.
     *
     * @param context Context
     * @return {@link HelperTitleClearEvent}
     */
    public static HelperTitleClearEvent initialize(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        // Calling initialize again only repoints the default package. Instances created earlier
        // stay cached.
        defaultPackageName = context.getPackageName();
        return getInstance(context, defaultPackageName);
    }

    /**
     * Get the {@link HelperTitleClearEvent} instance corresponding to packageName.
     *
     * @param context     Context
     * @param packageName The name of the package to which the service belongs
     * @return {@link HelperTitleClearEvent} instance
     */
    public static HelperTitleClearEvent getInstance(Context context, String packageName) {
        // Null or empty names are rejected before locking, so nothing is ever cached under an
        // empty key.
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName can not be empty");
        }
        synchronized (instanceLock) {
            HelperTitleClearEvent instance = instances.get(packageName);
            if (instance == null) {
                // The context matters only on first creation. Later calls with another context
                // return the existing instance.
                instance = new AppInstance(context, packageName);
                instances.put(packageName, instance);
            }
            return instance;
        }
    }

    /**
     * Get the {@link HelperTitleClearEvent} instance corresponding to packageName.
     *
     * @param packageName The name of the package to which the service belongs
     * @return {@link HelperTitleClearEvent} instance
     */
    public static HelperTitleClearEvent getInstanceByPackage(String packageName) {
        synchronized (instanceLock) {
            HelperTitleClearEvent app = instances.get(packageName);
            // This lookup never creates an instance. Only getInstance and initialize add entries.
            if (app == null) {
                throw new IllegalStateException("you should call AGConnectApp.initialize first");
            }
            return app;
        }
    }

    /**
     * @param cpId cp Id of the app
     */
    @Override
    public void setCpId(String cpId) {
        options.setValue("/client/cp_id", cpId);
    }

    /**
     * @param appId id of the app
     */
    @Override
    public void setAppId(String appId) {
        options.setValue("/client/app_id", appId);
    }

    /**
     * @param apiKey api key of the app
     */
    @Override
    public void setApiKey(String apiKey) {
        options.setValue("/client/api_key", apiKey);

    }

    @Override
    public void setClientId(String clientId) {
        options.setValue("/client/client_id", clientId);
    }

    @Override
    public void setClientSecret(String clientSecret) {
        options.setValue("/client/client_secret", clientSecret);
    }

    /**
     * Register AGController
     *
     * @param agcController {@link SplashAdView}
     */
    @Override
    public void registerInterceptor(SplashAdView agcController) {
        ((ServiceRegistry) RedTimerHelper.getInstance()).addInterceptor(agcController);
    }

    /**
     * Register AGCServiceDescriptorProvider
     */
    @Override
    public void registerServiceDescriptor(RoomManager provider) {
        ((ServiceRegistry) RedTimerHelper.getInstance()).addServiceDescriptor(provider);
    }

    @Override
    public void setConfigValue(String path, String value) {
        // The path must be non-empty. A null value is stored, but getString treats it as absent
        // and falls through.
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path can not be empty");
        }
        options.setValue(path, value);
    }

    @Override
    public void setProductId(String productId) {
        options.setValue("/client/product_id", productId);
    }
}
