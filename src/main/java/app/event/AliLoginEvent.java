package app.event;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Result of an Ali one-key login token request, posted by AliAuthManager.
 */
public class AliLoginEvent {
    public boolean success;
    public TokenRet result;

    public AliLoginEvent(boolean success, TokenRet result) {
        this.success = success;
        this.result = result;
    }
}
