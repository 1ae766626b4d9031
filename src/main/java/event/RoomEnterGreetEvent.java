/*
 * Event carrying one int type set by whoever posts it; no type codes are defined here.
 */
package event;

/**
 * 进房欢迎语
 */
public class RoomEnterGreetEvent {
    public int type;

    public RoomEnterGreetEvent(int type) {
        this.type = type;
    }
}
