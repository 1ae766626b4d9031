/*
 * Checks that readStringValues, given a file whose signing block holds one id-value pair, returns
 * one string per requested id in request order, with "" for an id the block lacks.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The install channel is read from the id/value pairs of the APK's signing block. */
public class ApkChannelReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static byte[] apkWithSigningBlock(int id, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        ByteBuffer pair = ByteBuffer.allocate(12 + bytes.length).order(ByteOrder.LITTLE_ENDIAN);
        // Each pair is a 64-bit length counting the 4-byte id plus the value, then the id, then
        // the value bytes.
        pair.putLong(4 + bytes.length).putInt(id).put(bytes);
        // The stored size covers the pair, the trailing size and the 16-byte magic but not the
        // leading size, hence the extra 8 below; the test's 20-byte value gives pair 32, size 56,
        // block 64.
        long size = pair.capacity() + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).put(pair.array()).putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        byte[] entries = "zip entries".getBytes(StandardCharsets.US_ASCII);
        // The end record's directory offset points just past the block, which is where the APK
        // signing format puts the block, right before the central directory; that directory is
        // left empty here.
        int centralDirOffset = entries.length + block.capacity();
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(centralDirOffset).putShort((short) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(entries, 0, entries.length);
        out.write(block.array(), 0, block.capacity());
        out.write(eocd.array(), 0, eocd.capacity());
        return out.toByteArray();
    }

    @Test
    public void readsChannelValuesByIdAndLeavesMissingOnesEmpty() throws Exception {
        File apk = tmp.newFile("base.apk");
        Files.write(apk.toPath(), apkWithSigningBlock(0x71777777, "{\"channel\":\"douyin\"}"));

        String[] values = ApkChannelReader.readStringValues(apk, new int[]{0x99666666, 0x71777777});

        assertArrayEquals(new String[]{"", "{\"channel\":\"douyin\"}"}, values);
    }
}
