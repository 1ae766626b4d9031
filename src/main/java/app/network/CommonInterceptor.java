package app.network;

import java.io.IOException;

import app.util3.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Room calls carry a "CylaRa" header naming the room action (see ApiService). The action is
 * logged with the request URL and the header is removed, so it never reaches the server.
 */
public class CommonInterceptor implements Interceptor {

    public static final String ACTION_HEADER = "CylaRa";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String action = request.header(ACTION_HEADER);
        if (action != null) {
            Logger.log(ACTION_HEADER, action + " -> " + request.url());
            request = request.newBuilder().removeHeader(ACTION_HEADER).build();
        }
        return chain.proceed(request);
    }
}
