/*
 * Holds a list of RoomMicListMessage.MicInfo2 entries, the same list object the caller passed.
 */
package app.model3;

import app.im.message.RoomMicListMessage;

import java.util.List;

public class OptionList {
    public List<RoomMicListMessage.MicInfo2> items;
    public OptionList(List<RoomMicListMessage.MicInfo2> items) { this.items = items; }
}
