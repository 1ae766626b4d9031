package app.config;

import android.content.Context;

import java.io.InputStream;

import service.impl.ConfigUtils;

/**
 * Loader be used for loading stream.
 */
@Deprecated
public abstract class ConfigStreamLoader {

    private final Context context;
    private InputStream stream;

    public ConfigStreamLoader(Context context) {
        this.context = context;
    }

    /**
     * Open stream
     *
     * @param context Context
     * @return An {@link InputStream} object
     */
    public abstract InputStream openStream(Context context);

    /**
     * Get stream
     *
     * @return An {@link InputStream} object
     */
    public InputStream getStream() {
        // Opens the stream lazily. Once it is non-null, later calls return the same stream.
        if (stream == null) {
            stream = openStream(context);
        }
        return stream;
    }

    /**
     * Closes only a stream that getStream already opened. It never triggers openStream.
     */
    public final void close() {
        ConfigUtils.close(stream);
    }
}
