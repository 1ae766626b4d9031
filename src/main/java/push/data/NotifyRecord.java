/*
 * Extends UpsNotificationMessage with a second title, content, skip type, show-time flag and
 * notify type. It also adds flags, a visibility value and a display type derived from the flags.
 */
package push.data;

public class NotifyRecord extends UpsNotificationMessage {
    private int flags;
    private int visibility;
    private String title2;
    private String content2;
    private int skipType2;
    private boolean showTime2;
    private int notifyType2;
    /**
     * Derived state: only setFlags updates it, so it stays 0 until flags are set.
     */
    private int displayType;

    // Flag 0x20 takes precedence over flag 0x10.
    private int computeDisplayType() {
        // Example: flags 0x30 give 0, 0x10 gives 1 and 0x00 gives 0; all other bits are ignored.
        if ((this.flags & 0x20) != 0) {
            return 0;
        }
        if ((0x10 & this.flags) != 0) {
            return 1;
        }
        return 0;
    }

    public String getContent2() {
        return this.content2;
    }

    public int getSkipType2() {
        return this.skipType2;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getNotifyType2() {
        return this.notifyType2;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public int getDisplayType() {
        return this.displayType;
    }

    public String getTitle2() {
        return this.title2;
    }

    /**
     * Recomputes the display type on every call, which keeps it consistent with the stored flags.
     */
    public void setFlags(int flags) {
        this.flags = flags;
        this.displayType = this.computeDisplayType();
    }

    public boolean isShowTime2() {
        return this.showTime2;
    }

    public void setSkipType2(int skipType) {
        this.skipType2 = skipType;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setNotifyType2(int notifyType) {
        this.notifyType2 = notifyType;
    }

    public void setTitle2(String title) {
        this.title2 = title;
    }

    public void setContent2(String content) {
        this.content2 = content;
    }

    public void setShowTime2(boolean showTime) {
        this.showTime2 = showTime;
    }
}
