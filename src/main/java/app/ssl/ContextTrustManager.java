/*
 * Wraps BaseTrustManager's Context constructor so the socket factories can pass trust built from
 * an Android Context to SSLContext.init as an X509TrustManager.
 */
package app.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import tls.BaseTrustManager;

@Deprecated
public class ContextTrustManager extends BaseTrustManager {

    @Deprecated
    public ContextTrustManager(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException {
        super(context);
    }
}
