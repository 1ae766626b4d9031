package app.model3;

/**
 * 房间动图开关：1开，2关
 */
public class RoomGifStateEvent {
    public int state;

    public RoomGifStateEvent(int state) {
        this.state = state;
    }
}
