package app.event;

/**
 * Posted when a friend's title has been set: the friend's id and the new title.
 */
public class FriendTitleEvent {
    public final int userId;
    public final String title;

    public FriendTitleEvent(int userId, String title) {
        this.userId = userId;
        this.title = title;
    }
}
