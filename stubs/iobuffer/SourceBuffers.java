// Stand-in for the byte-source helpers of the Meizu push SDK's networking code (the SDK is not
// served; app/http/response/HttpHelper calls them under the SDK's obfuscated member names): wraps
// a source in a buffer that reads it to the end.
package iobuffer;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class SourceBuffers {
    private SourceBuffers() {
    }

    public static Buffered from(Source source) {
        return new Buffered(Okio.buffer(source));
    }

    public static final class Buffered {
        private final BufferedSource source;

        Buffered(BufferedSource source) {
            this.source = source;
        }

        /** Reads all the bytes left in the source. */
        public byte[] i() throws IOException {
            return source.readByteArray();
        }
    }
}
