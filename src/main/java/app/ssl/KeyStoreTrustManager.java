/*
 * Wraps BaseTrustManager's stream-and-password constructor so the socket factories can hand trust
 * read from a key store stream to SSLContext.init as an X509TrustManager.
 */
package app.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import tls.BaseTrustManager;

@Deprecated
public class KeyStoreTrustManager extends BaseTrustManager {

    @Deprecated
    public KeyStoreTrustManager(InputStream keyStoreFile, String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        super(keyStoreFile, password);
    }
}
