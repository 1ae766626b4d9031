package app.model3;

/**
 * 房间火力值开关：1开，2关
 * Reaches the fire settings panel and the mic seats as a FireStateEvent.
 */
public class RoomFireStateEvent extends FireStateEvent {

    public RoomFireStateEvent(int state) {
        super(state);
    }
}
