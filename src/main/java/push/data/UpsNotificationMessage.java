/*
 * Plain data holder for a notification: text, image URLs, skip target, display mode, priority,
 * target and a string parameter map, each with a getter and a setter. Apart from storage, its only
 * logic is isTimedShow, the two URL-clearing methods and toString. NotifyRecord extends this
 * class.
 */
package push.data;

import java.util.HashMap;
import java.util.Map;

public class UpsNotificationMessage {
    /**
     * MODE_ONE and MODE_ONE_ALT share the value 1, so a comparison against either one matches the
     * same mode.
     */
    public static final int MODE_FOUR = 4;
    public static final int MODE_ONE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_TWO = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE_ALT = 1;

    /**
     * showMode starts at 0, so a new message is not a timed show until setShowMode(1) is called.
     */
    private int showMode;
    private int notifyType;
    private String skipContent;
    private int skipType;
    private boolean showTime;
    private String iconUrl;
    private String purePicUrl;
    private String coverUrl;
    private String content;
    private long msgId;
    /**
     * Starts as an empty HashMap. setParams can replace it with any map, including null, so after
     * a set, getParams may return null.
     */
    private Map<String, String> params;
    private String extraUrl;
    private String title;
    /**
     * priority and targetType are plain ints, and their setters do no range check.
     */
    private int priority;
    private int targetType;
    private String targetContent;

    public UpsNotificationMessage() {
        this.params = new HashMap();
    }

    public long getMsgId() {
        return this.msgId;
    }

    /**
     * Sets the URL to an empty string rather than null, so a later getIconUrl returns "".
     */
    public void clearIconUrl() {
        this.iconUrl = "";
    }

    /**
     * Works like clearIconUrl, but for the pure-picture URL.
     */
    public void clearPurePicUrl() {
        this.purePicUrl = "";
    }

    public String getExtraUrl() {
        return this.extraUrl;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getContent() {
        return this.content;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getShowMode() {
        return this.showMode;
    }

    public int getNotifyType() {
        return this.notifyType;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getPurePicUrl() {
        return this.purePicUrl;
    }

    public int getSkipType() {
        return this.skipType;
    }

    public String getSkipContent() {
        return this.skipContent;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * True only when showMode equals 1 (MODE_ONE); modes 0, 2, 3 and 4 all return false.
     */
    public boolean isTimedShow() {
        return this.showMode == 1;
    }

    public String getTargetContent() {
        return this.targetContent;
    }

    public boolean isShowTime() {
        return this.showTime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExtraUrl(String extraUrl) {
        this.extraUrl = extraUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setPurePicUrl(String purePicUrl) {
        this.purePicUrl = purePicUrl;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the target, title, content, notify type, image URLs, skip fields, show time, id and
     * params. showMode, priority and extraUrl do not appear in the output.
     */
    @Override
    public String toString() {
        return "UPSNotificationMessage{mTargetType=" + this.targetType + ", mTragetContent='" + this.targetContent + '\'' +
                ", mTitle='" + this.title + '\'' + ", mContent='" + this.content + '\'' + ", mNotifyType=" + this.notifyType +
                ", mPurePicUrl='" + this.purePicUrl + '\'' + ", mIconUrl='" + this.iconUrl + '\'' + ", mCoverUrl='" + this.coverUrl + '\'' +
                ", mSkipContent='" + this.skipContent + '\'' + ", mSkipType=" + this.skipType + ", mShowTime=" + this.showTime +
                ", mMsgId=" + this.msgId + ", mParams=" + this.params + '}';
    }
}
