package app.event;

/**
 * Posted when a friend's title has been cleared.
 */
public class FriendTitleResetEvent {
    public final int userId;

    public FriendTitleResetEvent(int userId) {
        this.userId = userId;
    }
}
