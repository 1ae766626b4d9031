// Stand-in for the HTTP response class of the Meizu push SDK's networking code (the SDK is not
// served; app/http/response copies its helpers under this name): a status code and a body that
// is read as a stream of bytes.
package httpresponse;

import java.io.InputStream;

import okio.BufferedSource;

public class Response2 {
    private final int code;
    private final Body body;

    public Response2(int code, Body body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public Body getBody() {
        return body;
    }

    /** The response body: one source of bytes, read once. */
    public static class Body {
        private final BufferedSource source;

        public Body(BufferedSource source) {
            this.source = source;
        }

        public BufferedSource getSource() {
            return source;
        }

        public InputStream getByteStream() {
            return source.inputStream();
        }
    }
}
