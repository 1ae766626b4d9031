/*
 * Appends a common set of query parameters to every outgoing URL and adds a form-urlencoded
 * Content-Type header before passing the request on. Whether ConfigCache treats the full URL
 * string as a preload URL decides which set is used. Preload requests leave out the Android ID and
 * model, and other requests carry them. The token, network type and millisecond timestamp are read
 * again on each call, so they reflect the current session state.
 */
package params;

import java.io.IOException;

import app.http.ConfigCache;
import app.session.UserSession;
import app.util3.AppUtils;
import app.util3.DeviceUtils;
import app.util3.NetworkUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class QueryParamInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        HttpUrl.Builder modifiedUrlBuilder = originalRequest.url().newBuilder();
        boolean isPreloadRequest = ConfigCache.isPreloadUrl(originalRequest.url().url().toString());
        // 两类请求附带的公共参数不同，非预加载请求额外附带设备信息
        if (isPreloadRequest) {
            // addQueryParameter appends, so a URL that already holds one of these names ends up
            // with a second value rather than a replaced one.
            modifiedUrlBuilder
                    .addQueryParameter("_t", "200")
                    .addQueryParameter("_v", String.valueOf(10170))
                    .addQueryParameter("_app", "3")
                    .addQueryParameter("_s_v", String.valueOf(DeviceUtils.getReleaseVersion()))
                    .addQueryParameter("_net", NetworkUtils.currentNetworkType.name())
                    .addQueryParameter("_token", UserSession.getInstance().getToken())
                    .addQueryParameter("_c", AppUtils.getChannelName())
                    .addQueryParameter("_at", String.valueOf(8))
                    .addQueryParameter("_time", System.currentTimeMillis() + "");
        } else {
            // Both _dzch and _imei carry the Android ID, and _s_n adds the device model.
            modifiedUrlBuilder
                    .addQueryParameter("_dzch", DeviceUtils.getAndroidId())
                    .addQueryParameter("_imei", DeviceUtils.getAndroidId())
                    .addQueryParameter("_t", "200")
                    .addQueryParameter("_v", String.valueOf(10170))
                    .addQueryParameter("_app", "3")
                    .addQueryParameter("_s_v", String.valueOf(DeviceUtils.getReleaseVersion()))
                    .addQueryParameter("_s_n", DeviceUtils.getModel())
                    .addQueryParameter("_net", NetworkUtils.currentNetworkType.name())
                    .addQueryParameter("_token", UserSession.getInstance().getToken())
                    .addQueryParameter("_c", AppUtils.getChannelName())
                    .addQueryParameter("_at", String.valueOf(8))
                    .addQueryParameter("_time", System.currentTimeMillis() + "");
        }
        // addHeader appends, so any Content-Type already on the request is kept alongside this
        // one; the method and body are copied over unchanged.
        Request modifiedRequest = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .method(originalRequest.method(), originalRequest.body())
                .url(modifiedUrlBuilder.build())
                .build();


        return chain.proceed(modifiedRequest);
    }
}
