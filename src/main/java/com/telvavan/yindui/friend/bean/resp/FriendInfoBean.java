/*
 * Holds one friend entry: the friend's user object and id, friendship state and time, remarks, and
 * room details with several flags. Beyond getters and setters it has conversion steps:
 * changeFriendTime rescales createTime, clone makes a shallow copy, and conversionBean builds an
 * entry from a loaded UserDetailBean. Two nested comparators sort lists of entries, one by the
 * user's last active time and one by the pinyin index.
 */
package com.telvavan.yindui.friend.bean.resp;

import com.telvavan.yindui.login.bean.UserInfo;

import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import java.util.Comparator;
import java.util.List;

public class FriendInfoBean implements Cloneable {

    private String applyMessage;
    private long createTime;
    /**
     * Starts at 0 and the setter takes an int, so the boxed value never becomes null through this
     * class's own methods.
     */
    private Integer friendIntegral = 0;
    private short friendState;
    private String friendTitle;
    private int onlineNum;
    private int passwordState;
    private String pinYinIndex;
    private String remarks;
    private int roomId;
    private String roomName;
    private int roomType;
    private UserInfo user;
    private int userId;
    private boolean invite;
    private boolean master;
    private boolean upMicro;
    private int friendIntegralPlay;

    public String getApplyMessage() {
        return applyMessage;
    }

    public void setApplyMessage(String applyMessage) {
        this.applyMessage = applyMessage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Integer getFriendIntegral() {
        return friendIntegral;
    }

    public void setFriendIntegral(int friendIntegral) {
        this.friendIntegral = friendIntegral;
    }

    public short getFriendState() {
        return friendState;
    }

    /**
     * The int is narrowed to a short by keeping its low 16 bits: 70000 is stored as 4464, and
     * 40000 as -25536.
     */
    public void setFriendState(int friendState) {
        this.friendState = (short) friendState;
    }

    public String getFriendTitle() {
        return friendTitle;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public String getPinYinIndex() {
        return pinYinIndex;
    }

    public void setPinYinIndex(String pinYinIndex) {
        this.pinYinIndex = pinYinIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isUpMicro() {
        return upMicro;
    }

    public void setUpMicro(boolean upMicro) {
        this.upMicro = upMicro;
    }

    public int getFriendIntegralPlay() {
        return friendIntegralPlay;
    }

    public void setFriendIntegralPlay(int friendIntegralPlay) {
        this.friendIntegralPlay = friendIntegralPlay;
    }

    /**
     * The server sends the friendship time in seconds; the app works in milliseconds.
     */
    public void changeFriendTime() {
        // Values between 1 and 99,999,999,999 are taken as seconds and multiplied by 1000, so
        // 1,600,000,000 becomes 1,600,000,000,000; that result is above the bound, so a second
        // call leaves it alone, and zero or negative values stay unchanged.
        if (createTime > 0 && createTime < 100000000000L) {
            createTime = createTime * 1000;
        }
    }

    /**
     * A field-by-field copy; the user object is shared with the original.
     */
    @Override
    public FriendInfoBean clone() {
        try {
            // Object.clone copies every field; the Strings and the Integer it shares cannot
            // change, so sharing them is harmless.
            return (FriendInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected to run; it turns the
            // checked exception into an unchecked error.
            throw new AssertionError(e);
        }
    }

    /**
     * A friend entry for the user whose detail page was loaded.
     */
    public static FriendInfoBean conversionBean(UserDetailBean detail) {
        FriendInfoBean bean = new FriendInfoBean();
        // Fields not set here keep their defaults: friendIntegral 0, strings null, flags false;
        // createTime is already in milliseconds, so changeFriendTime leaves it unchanged.
        bean.userId = detail.userId;
        bean.user = UserInfo.buildUserDetail(detail);
        bean.friendState = detail.friendState;
        bean.createTime = System.currentTimeMillis();
        return bean;
    }

    /**
     * Most recently active friend first; a friend with no user or no active time counts as never
     * active.
     */
    public static class CompareByActiveTime implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            // The arguments are swapped to sort newest first: with active times 500 and 200 the
            // result is Long.compare(200, 500) = -1, so the 500 entry comes first.
            return Long.compare(activeTime(o2), activeTime(o1));
        }

        private static long activeTime(FriendInfoBean bean) {
            // A missing value becomes 0, which puts such entries after all entries with positive
            // times; among themselves they compare equal.
            if (bean.user == null || bean.user.getLastActiveTime() == null) {
                return 0;
            }
            return bean.user.getLastActiveTime();
        }
    }

    /**
     * Orders by the pinyin index letter, with "#" (and no index) last.
     */
    public static class PinyinComparator implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            // A null index is treated exactly like "#", so both sort last and compare equal to
            // each other.
            String a = o1.pinYinIndex == null ? "#" : o1.pinYinIndex;
            String b = o2.pinYinIndex == null ? "#" : o2.pinYinIndex;
            if (a.equals(b)) {
                return 0;
            } else if (a.equals("#")) {
                return 1;
            } else if (b.equals("#")) {
                return -1;
            }
            // compareTo orders by character code and is case-sensitive: "B" comes before "a", and
            // an empty index comes before "A"; "B", "#", "A" sort to "A", "B", "#".
            return a.compareTo(b);
        }
    }
}
