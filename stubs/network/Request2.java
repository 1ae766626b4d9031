// Stand-in for the request class of the Meizu push SDK's networking code (the SDK is not served;
// app/http copies its factory and helpers under this name): a method, a URL and the way its
// response is handed over; the nested classes are the kinds of request the factory makes.
package network;

import com.meizu.cloud.pushsdk.network.error.a;

import java.io.IOException;

import httpresponse.Response2;

public class Request2 {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    private final int method;
    private final String url;
    private ResponseCode responseCode = ResponseCode.PARSED;

    public Request2(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    /** Reads the failed response's body, if any, into the error and returns the error. */
    public a wrapError(a error) {
        Response2 response = error.getResponse();
        if (response != null && response.getBody() != null) {
            try {
                error.b(response.getBody().getSource().readUtf8());
            } catch (IOException e) {
                Logger.warn("Unable to read the error body of " + url);
            }
        }
        return error;
    }

    public static class PostRequest extends Request2 {
        public PostRequest(String url) {
            super(METHOD_POST, url);
        }
    }

    public static class GetRequest extends Request2 {
        public GetRequest(String url) {
            super(METHOD_GET, url);
        }
    }

    /** A download: the file at the URL is saved under dirPath as fileName. */
    public static class TripleArgRequest extends Request2 {
        private final String dirPath;
        private final String fileName;

        public TripleArgRequest(String url, String dirPath, String fileName) {
            super(METHOD_GET, url);
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public String getDirPath() {
            return dirPath;
        }

        public String getFileName() {
            return fileName;
        }
    }

    /** A POST whose response is read as raw bytes. */
    public static class BytesRequest extends Request2 {
        public BytesRequest(String url) {
            super(METHOD_POST, url);
        }
    }
}
