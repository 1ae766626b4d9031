// Stand-in for the TLS helpers of Huawei's secure-SSL library (not served), used by the socket
// factories in app.ssl: a TLS context, and sockets limited to TLS 1.2 and later with no null,
// anonymous, export, RC4 or DES cipher suites.
package tls;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class TlsSocketUtils {
    private TlsSocketUtils() {
    }

    public static SSLContext createSslContext() throws NoSuchAlgorithmException {
        return SSLContext.getInstance("TLS");
    }

    public static void setEnabledProtocols(SSLSocket socket) {
        List<String> protocols = new ArrayList<>();
        for (String protocol : socket.getSupportedProtocols()) {
            if (protocol.equals("TLSv1.2") || protocol.equals("TLSv1.3")) {
                protocols.add(protocol);
            }
        }
        if (!protocols.isEmpty()) {
            socket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
    }

    public static void setEnabledCipherSuites(SSLSocket socket) {
        List<String> suites = new ArrayList<>();
        for (String suite : socket.getEnabledCipherSuites()) {
            String name = suite.toUpperCase();
            if (!name.contains("NULL") && !name.contains("ANON") && !name.contains("EXPORT")
                    && !name.contains("RC4") && !name.contains("_DES")) {
                suites.add(suite);
            }
        }
        if (!suites.isEmpty()) {
            socket.setEnabledCipherSuites(suites.toArray(new String[0]));
        }
    }
}
