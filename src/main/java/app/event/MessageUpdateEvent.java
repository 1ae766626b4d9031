/*
 * Carries the list position of the single message that changed.
 */
package app.event;

/**
 * 公屏某条消息更新
 */
public class MessageUpdateEvent {
    public int position;

    public MessageUpdateEvent(int position) {
        this.position = position;
    }
}
