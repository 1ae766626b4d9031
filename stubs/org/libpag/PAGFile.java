// Stand-in for libpag (org.libpag), which no registry here serves: a loaded .pag file. The
// stand-in keeps the file's bytes and the texts and images put into it; it does not decode the
// file, so it knows of no layers of its own (numImages and numTexts count only what was put in),
// save the image layers a placeholder file names ("images N", as the stand-in server's cars do).
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {

    private final byte[] data;
    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private final int fileImages;

    private PAGFile(byte[] data, String path) {
        this.data = data;
        this.path = path;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^PAG placeholder.*images (\\d+)")
                .matcher(new String(data, java.nio.charset.StandardCharsets.UTF_8));
        this.fileImages = m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** Null for empty bytes. */
    public static PAGFile Load(byte[] bytes) {
        return bytes == null || bytes.length == 0 ? null : new PAGFile(bytes, null);
    }

    /** Null when the file can't be read. */
    public static PAGFile Load(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return new PAGFile(readAll(in), path);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Null when the asset can't be read. */
    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile(readAll(in), "assets://" + fileName);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public int numImages() {
        return Math.max(fileImages, images.size());
    }

    /** A copy of the text of layer index; empty when none was put in. */
    public PAGText getTextData(int index) {
        PAGText text = new PAGText();
        PAGText current = texts.get(index);
        if (current != null) {
            text.text = current.text;
        }
        return text;
    }

    public void replaceText(int index, PAGText text) {
        if (text == null) {
            texts.remove(index);
        } else {
            texts.put(index, text);
        }
    }

    public void replaceImage(int index, PAGImage image) {
        if (image == null) {
            images.remove(index);
        } else {
            images.put(index, image);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
