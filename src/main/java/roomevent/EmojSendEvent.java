/*
 * Holds the two ints of one sent emoji; both fields are public and mutable.
 */
package roomevent;

/**
 * 自己发送表情
 */
public class EmojSendEvent {
    public int emojId;
    public int index;

    public EmojSendEvent(int emojId, int index) {
        this.emojId = emojId;
        this.index = index;
    }
}
