/*
 * Pairs a MicInfo with an int slot and an optional count, and defines three seat-state constants
 * valued 0, 1 and 2.
 */
package app.model3;

import com.telvavan.yindui.lantaren.bean.MicInfo;

public class MicSlot {
    public static final int SEAT_EMPTY = 0;
    public static final int SEAT_OCCUPIED = 1;
    public static final int SEAT_LOCKED = 2;

    public MicInfo mic;
    public int slot;
    public int count;

    /**
     * count is not set here and stays 0.
     */
    public MicSlot(MicInfo mic, int slot) { this.mic = mic; this.slot = slot; }
    public MicSlot(MicInfo mic, int slot, int count) { this.mic = mic; this.slot = slot; this.count = count; }
}
