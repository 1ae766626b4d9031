/*
 * Building this object writes hasRead under one preference key at once, with no other state kept;
 * both branches use the same key, storing true or false.
 */
package app.model3;

import app.util3.PreferenceStore;

/** Stores the gift package read flag when created. */
public class GifPackageReadNotifier {
    public GifPackageReadNotifier(boolean hasRead) {
        if (hasRead) {
            PreferenceStore.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
        } else {
            PreferenceStore.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", false);
        }
    }
}
