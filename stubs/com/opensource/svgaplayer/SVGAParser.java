// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// loads an animation file from the assets, a stream or a URL on a worker thread and hands the
// result to the completion on the main thread (onError when it can't be read).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Each decode method wraps its read in a Loader and passes it to run, which reads the bytes and
 * builds the SVGAVideoEntity on a new thread named svga-parser, then posts to the main looper
 * either onComplete with the entity or, after an IOException or RuntimeException, onError; a null
 * completion gets nothing.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        run(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                return new SVGAVideoEntity(readAll(in), name);
            }
        }, callback);
    }

    public void decodeFromInputStream(final InputStream inputStream, final String cacheKey, final ParseCompletion callback) {
        run(() -> {
            try (InputStream in = inputStream) {
                return new SVGAVideoEntity(readAll(in), cacheKey);
            }
        }, callback);
    }

    /** As the three-argument form; the stream is closed after reading only when asked. */
    public void decodeFromInputStream(final InputStream inputStream, final String cacheKey, final ParseCompletion callback,
                                      final boolean closeInputStream) {
        if (closeInputStream) {
            decodeFromInputStream(inputStream, cacheKey, callback);
            return;
        }
        run(() -> new SVGAVideoEntity(readAll(inputStream), cacheKey), callback);
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        run(() -> {
            try (InputStream in = url.openStream()) {
                return new SVGAVideoEntity(readAll(in), url.toString());
            }
        }, callback);
    }

    private interface Loader {
        SVGAVideoEntity load() throws IOException;
    }

    private void run(final Loader loader, final ParseCompletion callback) {
        new Thread(() -> {
            SVGAVideoEntity entity;
            try {
                entity = loader.load();
            } catch (IOException | RuntimeException e) {
                entity = null;
            }
            final SVGAVideoEntity result = entity;
            mainHandler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }, "svga-parser").start();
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
