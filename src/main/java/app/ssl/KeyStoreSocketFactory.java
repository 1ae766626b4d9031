/*
 * Builds TLS sockets for the Apache HttpClient connection layer. The Apache superclass is built
 * from the given KeyStore and supplies the hostname verifier, while the sockets themselves come
 * from this class's own SSLContext, which trusts either a KeyStoreTrustManager or a
 * ContextTrustManager. Each socket has its protocols and cipher suites set by TlsSocketUtils, and
 * layered sockets are hostname-checked before being returned.
 */
package app.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import tls.TlsSocketUtils;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class KeyStoreSocketFactory extends SSLSocketFactory {
    public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();
    public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();
    private static volatile KeyStoreSocketFactory instance = null;
    private Context context;
    private SSLContext sslContext;

    private KeyStoreSocketFactory(KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(keyStore);
    }

    @Deprecated
    public KeyStoreSocketFactory(KeyStore bks, InputStream inputStream, String str) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException {
        // bks goes to the superclass only; the SSLContext built next trusts the key store read
        // from inputStream with password str, not bks.
        super(bks);
        SSLContext tlsContext = TlsSocketUtils.createSslContext();
        this.sslContext = tlsContext;
        tlsContext.init(null, new X509TrustManager[]{new KeyStoreTrustManager(inputStream, str)}, null);
    }

    private void configureSocket(Socket socket) {
        SSLSocket sSLSocket = (SSLSocket) socket;
        TlsSocketUtils.setEnabledProtocols(sSLSocket);
        TlsSocketUtils.setEnabledCipherSuites(sSLSocket);
    }

    @Deprecated
    public static KeyStoreSocketFactory getInstance(KeyStore keyStore, Context context2) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        // The first call wins: the keyStore and context2 of later calls are ignored, and the inner
        // check keeps racing threads from building two factories.
        if (instance == null) {
            synchronized (KeyStoreSocketFactory.class) {
                if (instance == null) {
                    instance = new KeyStoreSocketFactory(keyStore, context2);
                }
            }
        }
        return instance;
    }

    private KeyStoreSocketFactory(KeyStore keyStore, Context context2) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        // keyStore also goes only to the superclass; trust for sockets created here comes from
        // ContextTrustManager.
        super(keyStore);
        this.context = context2;
        SSLContext tlsContext = TlsSocketUtils.createSslContext();
        this.sslContext = tlsContext;
        tlsContext.init(null, new X509TrustManager[]{new ContextTrustManager(context2)}, null);
    }

    @Override // org.apache.http.conn.ssl.SSLSocketFactory, org.apache.http.conn.scheme.SocketFactory
    public Socket createSocket() throws IOException {
        // The socket is unconnected and is configured before the caller connects it.
        Socket createSocket = this.sslContext.getSocketFactory().createSocket();
        configureSocket(createSocket);
        return createSocket;
    }

    @Override
    public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(socket, str, i, z);
        configureSocket(createSocket);
        // Checks str against the peer's certificate with the superclass verifier, which throws on
        // mismatch; configuration comes first so the session being checked is negotiated with the
        // configured protocols and suites.
        getHostnameVerifier().verify(str, (SSLSocket) createSocket);
        return createSocket;
    }
}
