/*
 * Event that carries the room's current online user count.
 */
package app.room.event;

/**
 * 在线人数
 */
public class OnlineEvent {
    public int onlineNum;

    public OnlineEvent(int onlineNum) {
        this.onlineNum = onlineNum;
    }
}
