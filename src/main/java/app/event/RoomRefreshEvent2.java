/*
 * A manager-change event that adds an int type code, set at construction.
 */
package app.event;

import app.model3.ManagerChangeEvent;

/**
 * 房间管理员变化
 */
public class RoomRefreshEvent2 extends ManagerChangeEvent {
    public int type;

    public RoomRefreshEvent2(int type) {
        this.type = type;
    }
}
