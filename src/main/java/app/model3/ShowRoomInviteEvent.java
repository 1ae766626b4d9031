package app.model3;

public class ShowRoomInviteEvent {
    public int type;

    public ShowRoomInviteEvent(int type) {
        this.type = type;
    }
}
