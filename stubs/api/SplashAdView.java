// Stand-in for the request interceptor type of Huawei's AGConnect core (not served), which
// service.impl.AppInstance registers with the service registry.
package api;

public interface SplashAdView {
}
