// Stand-in for the app instance type of Huawei's AGConnect core (not served), which
// service.impl.AppInstance implements: the settings and registrations of one app package.
package api;

public abstract class HelperTitleClearEvent {
    public abstract void setCpId(String cpId);

    public abstract void setAppId(String appId);

    public abstract void setApiKey(String apiKey);

    public abstract void setClientId(String clientId);

    public abstract void setClientSecret(String clientSecret);

    public abstract void setProductId(String productId);

    public abstract void setConfigValue(String path, String value);

    public abstract void registerInterceptor(SplashAdView interceptor);

    public abstract void registerServiceDescriptor(RoomManager provider);
}
