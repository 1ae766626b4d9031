/*
 * Adapts an InputStream and an OutputStream to the transport's read and write. A missing stream,
 * an IOException or the end of the stream becomes a jq carrying one of the codes listed below.
 */
package app.util4;

import com.xiaomi.push.jq;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends TTransport {
  public InputStream inputStream = null;
  public OutputStream outputStream = null;

  public StreamTransport() {}

  
  public StreamTransport(OutputStream outputStream) {
    this.outputStream = outputStream;
  }

  // Exception type codes: 0 = unknown, 1 = not open, 4 = end of file
  @Override
  public int read(byte[] buf, int off, int len) throws jq {
    // Either stream may be null. The one-argument constructor sets only the output side, so
    // reading then fails with code 1.
    if (inputStream == null) {
        throw new jq(1,
            "Cannot read from null inputStream");
      }
      int ret;
      try {
        ret = inputStream.read(buf, off, len);
      } catch(IOException iox) {
        throw new jq(0, iox);
      }
      // End of stream is reported as code 4 instead of -1, while a count below len is returned as
      // it is.
      if (ret < 0) {
        throw new jq(4);
      }
      return ret;
  }

  @Override
  public void write(byte[] buf, int off, int len) throws jq {
      if (outputStream == null) {
        throw new jq(1,
            "Cannot write to null outputStream");
      }
      try {
        outputStream.write(buf, off, len);
      } catch(IOException iox) {
        throw new jq(0, iox);
      }
  }

}
