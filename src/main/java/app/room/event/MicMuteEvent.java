/*
 * Event whose refresh flag asks for the mic seats to reload.
 */
package app.room.event;

/**
 * 麦位重新加载
 */
public class MicMuteEvent {
    public boolean refresh;

    public MicMuteEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
