package app.event;

/**
 * 房间管理员变化
 */
public class RoomRefreshEvent2 {
    public int type;

    public RoomRefreshEvent2(int type) {
        this.type = type;
    }
}
