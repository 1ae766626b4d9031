package app.audio;

import android.net.Uri;

/**
 * Playback events of AudioPlayManager for one clip: started, stopped (by stop(), by a new clip or
 * by a failure to start) and played to its end.
 */
public interface PlayCallback {

    void onStart(Uri uri);

    void onStop(Uri uri);

    void onCompletion(Uri uri);
}
