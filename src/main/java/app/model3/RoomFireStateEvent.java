package app.model3;

/**
 * 房间火力值开关：1开，2关
 */
public class RoomFireStateEvent {
    public int state;

    public RoomFireStateEvent(int state) {
        this.state = state;
    }
}
