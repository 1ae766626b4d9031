/*
 * Carries one line of room-log text in a public field.
 */
package app.event;

/**
 * 房间日志
 */
public class RoomLogEvent {
    public String text;

    public RoomLogEvent(String text) {
        this.text = text;
    }
}
