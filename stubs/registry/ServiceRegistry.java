// Stand-in for the service registry of Huawei's AGConnect core (not served): keeps the
// interceptors and service descriptor providers that the app registers.
package registry;

import java.util.ArrayList;
import java.util.List;

import api.RedTimerHelper;
import api.RoomManager;
import api.SplashAdView;

public class ServiceRegistry extends RedTimerHelper {
    private final List<SplashAdView> interceptors = new ArrayList<>();
    private final List<RoomManager> descriptorProviders = new ArrayList<>();

    public synchronized void addInterceptor(SplashAdView interceptor) {
        interceptors.add(interceptor);
    }

    public synchronized void addServiceDescriptor(RoomManager provider) {
        descriptorProviders.add(provider);
    }
}
