/*
 * Builds TLS sockets from an SSLContext whose only trust manager is either a KeyStoreTrustManager
 * (stream and password) or a ContextTrustManager (Android Context). Every creation path goes
 * through that context's socket factory, and each SSLSocket it yields has its protocols and cipher
 * suites set by TlsSocketUtils in configureSocket. The InetAddress and local-bind overloads reduce
 * to the host-and-port form, and getInstance keeps one shared instance for the Context path.
 */
package app.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import tls.TlsSocketUtils;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class ContextSocketFactory extends SSLSocketFactory {
    public static final X509HostnameVerifier browserCompatVerifier;
    public static final X509HostnameVerifier strictVerifier;

    /**
     * volatile lets the unlocked read in getInstance see a fully constructed factory published by
     * another thread.
     */
    private static volatile ContextSocketFactory instance;
    private Context context;
    private SSLContext sslContext;

    static {
        browserCompatVerifier = new BrowserCompatHostnameVerifier();
        strictVerifier = new StrictHostnameVerifier();
        instance = null;
    }

    @Deprecated
    public ContextSocketFactory(InputStream inputStream, String password) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException {
        this.sslContext = null;
        // The context field stays null on this path, and trust comes only from the key store read
        // from inputStream with password.
        SSLContext tlsContext = TlsSocketUtils.createSslContext();
        this.sslContext = tlsContext;
        tlsContext.init(null, new X509TrustManager[]{new KeyStoreTrustManager(inputStream, password)}, null);
    }

    private void configureSocket(Socket socket) {
        SSLSocket sSLSocket = (SSLSocket) socket;
        TlsSocketUtils.setEnabledProtocols(sSLSocket);
        TlsSocketUtils.setEnabledCipherSuites(sSLSocket);
    }

    @Deprecated
    public static ContextSocketFactory getInstance(Context context2) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        // The first call wins: later calls return the same factory and ignore their context2
        // argument. The second null check inside the lock stops two racing threads from both
        // constructing one.
        if (instance == null) {
            synchronized (ContextSocketFactory.class) {
                if (instance == null) {
                    instance = new ContextSocketFactory(context2);
                }
            }
        }
        return instance;
    }

    private ContextSocketFactory(Context context2) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException, IllegalAccessException {
        this.sslContext = null;
        this.context = context2;
        SSLContext tlsContext = TlsSocketUtils.createSslContext();
        this.sslContext = tlsContext;
        tlsContext.init(null, new X509TrustManager[]{new ContextTrustManager(this.context)}, null);
    }

    @Override
    public Socket createSocket(String str, int i) throws IOException, UnknownHostException {
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(str, i);
        if (createSocket instanceof SSLSocket) {
            configureSocket(createSocket);
        }
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // Layers TLS over an already connected socket; z is the standard autoClose flag, deciding
        // whether closing the TLS socket also closes the one underneath.
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(socket, str, i, z);
        if (createSocket instanceof SSLSocket) {
            configureSocket(createSocket);
        }
        return createSocket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException, UnknownHostException {
        return createSocket(str, i);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Reports no suites; the suites actually enabled are the ones configureSocket sets on each
        // socket.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }
}
