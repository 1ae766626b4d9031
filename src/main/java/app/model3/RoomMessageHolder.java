/*
 * Holds one RoomMessage; getMessage returns the current value of the public field, so both ways of
 * reading agree.
 */
package app.model3;

import com.telvavan.yindui.lantaren.bean.RoomMessage;

public class RoomMessageHolder {
    public RoomMessage message;
    public RoomMessageHolder(RoomMessage message) { this.message = message; }
    public RoomMessage getMessage() { return message; }
}
