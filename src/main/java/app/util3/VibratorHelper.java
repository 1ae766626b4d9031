/*
 * Keeps one lazily created helper that holds the system Vibrator; initVibrator must run first, or
 * vibrate does nothing.
 */
package app.util3;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {
    private Vibrator vibrator;
    private static VibratorHelper instance;

    public static VibratorHelper getInstance() {
        if (instance == null) {
            instance = new VibratorHelper();
        }
        return instance;
    }

    public void initVibrator(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * The duration in milliseconds is passed to Vibrator.vibrate unchanged.
     */
    public void vibrate(long ms) {
        if (vibrator != null) {
            vibrator.vibrate(ms);
        }
    }
}
