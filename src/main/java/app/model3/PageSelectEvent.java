/*
 * The room pager selects this value's page; InviteFriendEvent and ShowRoomInviteEvent pass 0.
 */
package app.model3;

public class PageSelectEvent {
    public int value;

    public PageSelectEvent(int value) {
        this.value = value;
    }
}
