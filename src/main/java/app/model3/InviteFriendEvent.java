package app.model3;

/**
 * The room menu's invite entry. The room pager takes it as PageSelectEvent: page 0 holds the
 * invite list.
 */
public class InviteFriendEvent extends PageSelectEvent {
    public int type;

    public InviteFriendEvent(int type) {
        super(type);
        this.type = type;
    }
}
