package app.model3;

/**
 * 房间动图开关：1开，2关
 * The gift-value switch from the room's attributes; the gift-value panel and the mic seats take
 * it as IntHolderD, the same state they post and show.
 */
public class RoomGifStateEvent extends IntHolderD {
    public int state;

    public RoomGifStateEvent(int state) {
        super(state);
        this.state = state;
    }
}
