/*
 * Sets the connect, read and write timeouts of each OkHttp call from a request header. Requests
 * whose upload_or_download header parses to 1 get 60 seconds, and all others get 10 seconds. The
 * three timeout headers are stripped before the request proceeds down the chain.
 */
package app.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {

    public static final String UPLOAD_OR_DOWNLOAD_HEADER = "upload_or_download";
    public static final String CONNECT_TIMEOUT_HEADER = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT_HEADER = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT_HEADER = "WRITE_TIMEOUT";

    public TimeoutInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String isUploadOrDownload = request.header(UPLOAD_OR_DOWNLOAD_HEADER);
        // For example, a header of "1" gives 60000 ms, while a missing, empty or "0" header gives
        // 10000 ms; a non-numeric value makes Integer.valueOf throw NumberFormatException out of
        // intercept.
        boolean isUploadOrDownloadRequest = !TextUtils.isEmpty(isUploadOrDownload)
                && Integer.valueOf(isUploadOrDownload) == 1;
        // 上传/下载请求使用更长的超时时间
        int connectTimeOut = isUploadOrDownloadRequest ? 60 * 1000 : 10 * 1000;
        // These headers are removed without their values being read, and the upload_or_download
        // header stays on the request.
        request = request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT_HEADER)
                .removeHeader(READ_TIMEOUT_HEADER)
                .removeHeader(WRITE_TIMEOUT_HEADER)
                .build();
        // One value is used for all three timeouts.
        return chain
                .withConnectTimeout(connectTimeOut, TimeUnit.MILLISECONDS)
                .withReadTimeout(connectTimeOut, TimeUnit.MILLISECONDS)
                .withWriteTimeout(connectTimeOut, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
