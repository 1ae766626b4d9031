/*
 * Builds a zip holding one nested entry and one entry whose name climbs out with "../", and
 * unpacks it into an "out" folder under the temporary root. It checks that the nested file arrives
 * with its content and that nothing appears beside "out".
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A downloaded resource pack (gifts, faces, effects) is unpacked by ZipExtractor. */
public class ZipExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unpacksNestedEntriesAndSkipsOnesThatLeaveTheFolder() throws Exception {
        // TemporaryFolder deletes this zip and everything under its root after the test.
        File zip = tmp.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("gift/12/anim.svga"));
            out.write("svga".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("../escape.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
        }
        // The target sits one level below the temp root, so an escaping entry would land in the
        // root itself, which is where the last assertion looks.
        File target = new File(tmp.getRoot(), "out");

        // The target folder does not exist yet, so the extractor has to create out/gift/12 itself
        // for the nested file to be found.
        ZipExtractor.unzip(zip.getPath(), target.getPath());

        assertEquals("svga", new String(Files.readAllBytes(new File(target, "gift/12/anim.svga").toPath()),
                StandardCharsets.UTF_8));
        assertFalse(new File(tmp.getRoot(), "escape.txt").exists());
    }
}
