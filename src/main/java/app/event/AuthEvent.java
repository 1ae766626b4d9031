package app.event;

/**
 * Result of a WeChat auth request, posted by the WeChat entry activity; code is the auth code to
 * exchange for a login token.
 */
public class AuthEvent {
    public boolean success;
    public String code;

    public AuthEvent(boolean success, String code) {
        this.success = success;
        this.code = code;
    }
}
