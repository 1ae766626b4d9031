package app.event;

/**
 * Result of a QQ or Qzone share, posted by QqLoginManager.
 */
public class QqShareEvent {
    public boolean success;
    public String message;

    public QqShareEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
