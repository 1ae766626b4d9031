/*
 * Releases a response body's source after a request whose response code is anything but
 * OK_HTTP_RESPONSE. An OK response is left open, and a null response, body or source is skipped.
 */
package app.http.response;

import android.net.TrafficStats;

import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import network.Logger;
import network.Request2;
import network.ResponseCode;

import httpresponse.Response2;

public final class ResponseCloser {
    public static void closeResponseBody(Response2 response, Request2 request) {
        ResponseCode code = request.getResponseCode();
        if (code != ResponseCode.OK_HTTP_RESPONSE){
            if (response != null) {
                //closing the responseBody
                if (response.getBody() != null && response.getBody().getSource() != null) {
                    try {
                        response.getBody().getSource().close();
                    } catch (Exception e) {
                        Logger.warn("Unable to close source data");
                    } finally {
                        // A failed close is only logged; when MinSdkChecker's check passes, the
                        // thread's traffic stats tag is cleared whether or not the close
                        // succeeded.
                        if (MinSdkChecker.isSupportNotificationChannel()) {
                            TrafficStats.clearThreadStatsTag();
                        }
                    }
                }
            }
        }
    }
}
