// Stand-in for the MiPush SDK's com.xiaomi.push.c (the SDK is not served): the coded output stream
// its protobuf messages are written to (app/connection/CloudConfigStore saves its config through
// it). Writes go to the wrapped stream; OooOOo0 flushes it.
package com.xiaomi.push;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class c {
    private final OutputStream out;

    private c(OutputStream out) {
        this.out = out;
    }

    public static c OooOOO(OutputStream out) {
        return new c(out);
    }

    /** Writes a varint. */
    public void writeRawVarint(long value) throws IOException {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Writes a field tag. */
    public void writeTag(int field, int wireType) throws IOException {
        writeRawVarint((field << 3) | wireType);
    }

    /** Writes a length-delimited string field. */
    public void writeString(int field, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(field, 2);
        writeRawVarint(bytes.length);
        out.write(bytes);
    }

    /** Writes a varint field. */
    public void writeInt(int field, long value) throws IOException {
        writeTag(field, 0);
        writeRawVarint(value);
    }

    /** Flushes the stream. */
    public void OooOOo0() throws IOException {
        out.flush();
    }
}
