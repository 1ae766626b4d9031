// Stand-in for the MiPush SDK's address resolver (the SDK is not served): a host given as
// "name" or "name:port" becomes a socket address, with the given port when it names none.
package app.util4;

import java.net.InetSocketAddress;

public final class InetAddressResolver {
    private InetAddressResolver() {
    }

    public static InetSocketAddress resolve(String host, int defaultPort) {
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            try {
                return new InetSocketAddress(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1)));
            } catch (NumberFormatException ignored) {
                // not a port: the whole text is the name
            }
        }
        return new InetSocketAddress(host, defaultPort);
    }
}
