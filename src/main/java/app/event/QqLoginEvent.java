package app.event;

/**
 * Result of a QQ login, posted by QqLoginManager; message tells the reason of a failure.
 */
public class QqLoginEvent {
    public boolean success;
    public String message;

    public QqLoginEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
