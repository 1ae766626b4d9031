package app.event;

/**
 * Posted when the remark of the friend userId was saved.
 */
public class FriendRemarkEvent {
    public int userId;
    public String remark;

    public FriendRemarkEvent(int userId, String remark) {
        this.userId = userId;
        this.remark = remark;
    }
}
