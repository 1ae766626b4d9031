/*
 * Runnable that writes one key and string value into a named SharedPreferences file through the
 * owning PrefsCache's context, then commits. PrefsCache.putString posts one of these to the main
 * looper for each write.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsWriter implements Runnable
{
    public final String prefsName;
    public final PrefsCache owner;
    public final String key;
    public final String value;

    public PrefsWriter(PrefsCache owner, String prefsName, String key, String value)
    {
        this.owner = owner;
        this.prefsName = prefsName;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run()
    {
        // Uses the same file name and MODE_MULTI_PROCESS as the reader in PrefsCache.getString.
        SharedPreferences.Editor editor = PrefsCache.getContext(owner).getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, value);
        // commit writes synchronously on the thread running this, which is the main thread when
        // posted by PrefsCache.
        editor.commit();
    }
}
