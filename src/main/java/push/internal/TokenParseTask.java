/*
 * Runnable that pulls a token out of a "~"-separated payload; when one is found, it stores it
 * through i.c for the given e type and then calls i.a_6. An empty or null payload does nothing.
 */
package push.internal;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.e;
import com.xiaomi.mipush.sdk.i;

import app.logging.Logger;

public final class TokenParseTask implements Runnable {

    public final String payload;
    public final Context context;
    public final e assemblePushType;

    public TokenParseTask(String payload, Context context, e type) {
        this.payload = payload;
        this.context = context;
        this.assemblePushType = type;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(payload)) {
            String token = "";
            // The first segment starting with "token:" wins, so "a:1~token:xyz~token:q" gives
            // "xyz".
            for (String param : payload.split("~")) {
                if (!TextUtils.isEmpty(param) && param.startsWith("token:")) {
                    // Only the text after the first colon is kept, so "token:ab:cd" yields
                    // "ab:cd".
                    token = param.substring(param.indexOf(":") + 1);
                    break;
                }
            }

            // A bare "token:" segment leaves token empty and is logged as incorrect, the same as a
            // payload with no token segment.
            if (!TextUtils.isEmpty(token)) {
                Logger.log("ASSEMBLE_PUSH : " + "receive correct token");
                i.c(context, assemblePushType, token);
                i.a_6(context);
            } else {
                Logger.log("ASSEMBLE_PUSH : " + "receive incorrect token");
            }
        }
    }
}
