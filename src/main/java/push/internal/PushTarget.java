/*
 * Holds a version int and a token string; equality and hashing use only the token, so two targets
 * that differ only in version are equal.
 */
package push.internal;

import android.text.TextUtils;

public class PushTarget {
    public int version = 0;
    public String token = "";

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof PushTarget) {
            PushTarget pushTarget = (PushTarget) o;
            // The argument's token must be non-empty, so a target with an empty token equals no
            // target, including itself.
            return !TextUtils.isEmpty(pushTarget.token) && pushTarget.token.equals(this.token);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return token == null ? 0 : token.hashCode();
    }
}
