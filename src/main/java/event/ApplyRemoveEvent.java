package event;

/**
 * Posted when a friend application to userId has gone out; the ex-friend list drops that user.
 */
public class ApplyRemoveEvent {
    public int userId;

    public ApplyRemoveEvent(int userId) {
        this.userId = userId;
    }
}
