/*
 * Holds one Android Context in a public, reassignable field.
 */
package app.context;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
