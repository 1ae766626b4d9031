package app.model3;

/**
 * The toolbar's invite entry. The room pager takes it as PageSelectEvent: page 0 holds the
 * invite list.
 */
public class ShowRoomInviteEvent extends PageSelectEvent {
    public int type;

    public ShowRoomInviteEvent(int type) {
        super(type);
        this.type = type;
    }
}
