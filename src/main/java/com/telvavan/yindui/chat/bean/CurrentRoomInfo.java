/*
 * Holds a room id and a room state as two public int fields. Callers can use the fields directly
 * or through the accessor pairs, and nothing checks the values.
 */
package com.telvavan.yindui.chat.bean;

import java.util.List;

public class CurrentRoomInfo {

    public int roomId;
    public int roomState;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

}
