/*
 * Commits an editor's pending preference changes asynchronously through apply.
 */
package app.util4;

import android.content.SharedPreferences;

public final class PrefsUtil {
    public static void applyPrefs(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
