/*
 * Pairs an Android Context with an int code in two public, reassignable fields.
 */
package app.context;

import android.content.Context;

public class ContextWithCode {
    public Context context;

    public int code;

    public ContextWithCode(Context context, int code) {
        this.context = context;
        this.code = code;
    }
}
