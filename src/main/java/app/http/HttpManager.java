/*
 * Lazily builds one process-wide Retrofit ApiService over an OkHttp client and runs a one-minute
 * keep-online timer. The constructor sets up TLS with the platform's default trust store,
 * 10-second timeouts, a proxy selector that answers NO_PROXY for every URI, and four interceptors,
 * then binds the service to a base URL taken from a system property. DataExtractor unwraps each
 * BaseBean response and, on every call, pushes the keep-online timer back through scheduleRefresh.
 */
package app.http;

import android.os.Handler;
import android.os.Message;

import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.activity.AccountSelectActivity;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.session.UserSession;

import app.network.CommonInterceptor;
import app.network.TimeoutInterceptor;

import app.api.UserRequests;
import app.api.ApiService;

import app.util3.Logger;

import io.reactivex.functions.Function;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.lifecycle.AppActivityTracker;

import app.network.NetworkInterceptor;

import params.QueryParamInterceptor;

import okhttp3.OkHttpClient;

public class HttpManager {

    /**
     * Ten seconds, applied to the connect, read and write timeouts of the shared client.
     */
    public static final int TIMEOUT_MS = 10000;
    public static final int LONG_TIMEOUT_MS = 1000 * 60;
    private static final int CACHE_SIZE = 50 * 1024 * 1024;
    private static final int MESSAGE_DELAY_MS = 1000 * 60;

    private ApiService apiService;

    public ApiService getApiService() {
        return apiService;
    }

    private HttpManager() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trusted CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is used both to initialise the SSLContext and in
            // sslSocketFactory, which needs the trust manager matching the socket factory.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new KeyStoreException("No X509TrustManager available");
            }


            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext

                    .init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // Interceptors run in the order they are added, so CommonInterceptor sees each request
            // first and QueryParamInterceptor last before the network call.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .proxySelector(new ProxySelector() {
                        @Override
                        public List<Proxy> select(URI uri) {
                            // Every URI connects directly, so any system or Wi-Fi proxy setting is
                            // ignored.
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                        }
                    })
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new CommonInterceptor())
                    .addInterceptor(new NetworkInterceptor())
                    .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(new QueryParamInterceptor());

            // The base URL comes from the "echat.api.base" system property with a fixed fallback
            // address; Retrofit rejects a base URL that does not end in "/".
            apiService = new Retrofit.Builder()
                    .client(builder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(System.getProperty("echat.api.base", "https://99.99.99.99/")).build().create(ApiService.class);
        } catch (NoSuchAlgorithmException e) {
            // On any of these failures the exception is only printed and apiService stays null, so
            // getApiService returns null for the life of the process.
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static HttpManager instance;

    /**
     * The outer check avoids locking once the instance exists; the inner check, under the class
     * lock, stops two racing threads from both constructing one.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                    Logger.info("HttpManager初始化成功");
                }
            }
        }
        return instance;
    }

    // Keeps a logged-in user online, then reschedules itself; skipped on the account selection screen.
    private Handler refreshHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that first calls getInstance,
        // since the field is initialised during construction; messages are handled on that thread.
        @Override
        public void handleMessage(Message msg) {
            if (UserSession.getInstance().isLoggedIn()) {
                // Returning here skips scheduleRefresh, so the cycle stops until something calls
                // it again, such as the next DataExtractor.apply.
                if (AppActivityTracker.getInstance().getCurrentActivity() instanceof AccountSelectActivity) {
                    return;
                }
                UserRequests.keepUserOnline();
            }
            // When no user is logged in nothing is sent, but the timer still re-arms, so the check
            // repeats every minute.
            scheduleRefresh();
        }
    };

    public void scheduleRefresh() {
        // Removing the pending message first keeps at most one 111 message queued, so repeated
        // calls restart the 60-second delay instead of stacking pings.
        refreshHandler.removeMessages(111);
        refreshHandler.sendEmptyMessageDelayed(111, MESSAGE_DELAY_MS);
    }

    public void cancelRefresh() {
        // Stops the cycle until the next scheduleRefresh call.
        refreshHandler.removeMessages(111);
    }


    /**
     * Used as an RxJava map function: returns dataInfo for a successful response and throws
     * ApiException otherwise, which RxJava delivers to onError.
     */
    public static class DataExtractor<T> implements Function<BaseBean<T>, T> {
        @Override
        public T apply(BaseBean<T> data) {
            // Every response, successful or not, pushes the next keep-online ping a full minute
            // out.
            HttpManager.getInstance().scheduleRefresh();
            if (!data.requestSuccess()) {
                // The failure carries the code, timestamp and whatever dataInfo came back.
                throw new ApiException(data.code, data.timestamp, data.dataInfo);
            }
            T result = data.dataInfo;
            // A successful response with null data is also treated as an error, since RxJava 2
            // does not allow a map function to return null.
            if (result == null) {
                throw new ApiException(data.code, data.timestamp);
            }
            return result;
        }
    }
}
