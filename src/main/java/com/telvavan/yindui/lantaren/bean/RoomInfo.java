/*
 * A serializable bean for one room's state: type, owner, mic setup, moderation and display flags,
 * tags and text, with plain accessors. Identity rests on roomId alone. hashCode returns it and
 * equals compares hash codes, so two instances with the same roomId but different other fields
 * count as equal. The inner RoomMicrophoneInfoBean describes one mic seat. Its list has a getter
 * but no setter in this class.
 */
package com.telvavan.yindui.lantaren.bean;

import androidx.annotation.NonNull;

import com.telvavan.yindui.login.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

public class RoomInfo implements Serializable {

    /**
     * Int codes meant to be compared with roomType. Nothing in this class compares against them
     * itself.
     */
    public static final int ROOM_TYPE_TEXT = 1;
    public static final int ROOM_TYPE_1V1 = 2; //单身房
    public static final int ROOM_TYPE_6MICS = 3; //6麦位
    public static final int ROOM_TYPE_10MICS = 4; //10麦位
    public static final int ROOM_TYPE_15MICS = 5; //15麦位
    public static final int ROOM_LOCK = 1; //房间锁
    /**
     * A fixed serialVersionUID keeps the serialized form compatible when fields change. Changing
     * it makes previously serialized RoomInfo data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private int adminCount;
    private String backgroundDownloadSwitch;
    private boolean closeMessage;
    private int currentSurfing;
    private int currentUserId;
    private int doorId;
    /**
     * Starts at 1 on a newly constructed instance, while every other int field starts at 0.
     */
    private int voiceLuckDrawSwitch = 1;

    private boolean follow;
    private String headPic;
    private int hot;
    private int maxAdminNum;
    /**
     * Stored as a long, unlike the other numeric fields, which are int.
     */
    private long messageBanTime;
    private int microphoneNum;
    private int microphoneType;
    private String musicExtern;
    private String nickName;
    private boolean online;
    private int onlineNum;
    private int passwordState;
    private int residueInvitationNum;
    private String roomBackground;
    private String roomDesc;
    private int roomFollowNum;
    private int roomId;
    private int roomReverberationStatus;
    /**
     * 1:文字房，2：单身房
     */
    private int roomType;
    private int roomTypeId;
    /**
     * 变声开关
     */
    private int roomVoiceChangeStatus;
    private int sex;
    private boolean showFire;
    private boolean showInUser;
    private boolean showTalk;
    private boolean showGift;
    private int surfing;
    /**
     * setTagIds stores the given list and getTagIds returns that same object, so changes through
     * either reference show up in this bean.
     */
    private List<Integer> tagIds;
    private String talkExtern;
    private int talkId;
    private String talkName;
    private int userId;
    private String roomPlayDesc;//玩法介绍
    private String roomName;//房间名称
    private String roomPassword;//房间密码
    private List<RoomMicrophoneInfoBean> roomMicrophoneInfoBeanList; //房间麦位信息
    private String roomPic;// 封面
    /**
     * Exposed as getOwner and setOwner. It is kept apart from currentUserId and userId, and none
     * of these setters updates the others.
     */
    private UserInfo currentUser;

    // rooms are equal when their ids match
    @Override
    public boolean equals(@NonNull Object obj) {
        // instanceof is false for null, so equals(null) returns false despite the annotation. A
        // room with roomId 7 equals any other RoomInfo with roomId 7, whatever its names or flags.
        return obj instanceof RoomInfo && hashCode() == obj.hashCode();
    }

    public int getAdminCount() {
        return adminCount;
    }

    public void setAdminCount(int adminCount) {
        this.adminCount = adminCount;
    }

    public String getBackgroundDownloadSwitch() {
        return backgroundDownloadSwitch;
    }

    public void setBackgroundDownloadSwitch(String backgroundDownloadSwitch) {
        this.backgroundDownloadSwitch = backgroundDownloadSwitch;
    }

    public boolean isCloseMessage() {
        return closeMessage;
    }

    public void setCloseMessage(boolean closeMessage) {
        this.closeMessage = closeMessage;
    }

    public int getCurrentSurfing() {
        return currentSurfing;
    }

    public void setCurrentSurfing(int currentSurfing) {
        this.currentSurfing = currentSurfing;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public int getDoorId() {
        return doorId;
    }

    public void setDoorId(int doorId) {
        this.doorId = doorId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getMaxAdminNum() {
        return maxAdminNum;
    }

    public void setMaxAdminNum(int maxAdminNum) {
        this.maxAdminNum = maxAdminNum;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public int getMicrophoneNum() {
        return microphoneNum;
    }

    public void setMicrophoneNum(int microphoneNum) {
        this.microphoneNum = microphoneNum;
    }

    public int getMicrophoneType() {
        return microphoneType;
    }

    public void setMicrophoneType(int microphoneType) {
        this.microphoneType = microphoneType;
    }

    public String getMusicExtern() {
        return musicExtern;
    }

    public void setMusicExtern(String musicExtern) {
        this.musicExtern = musicExtern;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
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

    public int getResidueInvitationNum() {
        return residueInvitationNum;
    }

    public void setResidueInvitationNum(int residueInvitationNum) {
        this.residueInvitationNum = residueInvitationNum;
    }

    public String getRoomBackground() {
        return roomBackground;
    }

    public void setRoomBackground(String roomBackground) {
        this.roomBackground = roomBackground;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public int getRoomFollowNum() {
        return roomFollowNum;
    }

    public void setRoomFollowNum(int roomFollowNum) {
        this.roomFollowNum = roomFollowNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomReverberationStatus() {
        return roomReverberationStatus;
    }

    public void setRoomReverberationStatus(int roomReverberationStatus) {
        this.roomReverberationStatus = roomReverberationStatus;
    }

    /**
     * Meant to be compared with the ROOM_TYPE_* constants above. It is independent of roomTypeId,
     * which no setter here keeps in step.
     */
    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public int getRoomVoiceChangeStatus() {
        return roomVoiceChangeStatus;
    }

    public void setRoomVoiceChangeStatus(int roomVoiceChangeStatus) {
        this.roomVoiceChangeStatus = roomVoiceChangeStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isShowFire() {
        return showFire;
    }

    public void setShowFire(boolean showFire) {
        this.showFire = showFire;
    }

    public boolean isShowInUser() {
        return showInUser;
    }

    public void setShowInUser(boolean showInUser) {
        this.showInUser = showInUser;
    }

    public boolean isShowTalk() {
        return showTalk;
    }

    public void setShowTalk(boolean showTalk) {
        this.showTalk = showTalk;
    }

    public boolean isShowGift() {
        return showGift;
    }

    /**
     * This setter, named setShowGif, is the only method here that writes showGift, which
     * isShowGift reads.
     */
    public void setShowGif(boolean showGif) {
        this.showGift = showGif;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }

    public int getTalkId() {
        return talkId;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public String getTalkName() {
        return talkName;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
    }

    /**
     * SearchRoomUserActivity compares this id with each online user's id to leave the room owner
     * out of search results.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRoomPlayDesc() {
        return roomPlayDesc;
    }

    public void setRoomPlayDesc(String roomPlayDesc) {
        this.roomPlayDesc = roomPlayDesc;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    /**
     * Returns null on a newly constructed instance, since no method in this class assigns the
     * list.
     */
    public List<RoomMicrophoneInfoBean> getRoomMicrophoneInfoBeanList() {
        return roomMicrophoneInfoBeanList;
    }

    /**
     * Leaves every field at its Java default except voiceLuckDrawSwitch, which starts at 1.
     */
    public RoomInfo() {

    }

    /**
     * Returns currentUser, which is null until setOwner is called.
     */
    public UserInfo getOwner() {
        return currentUser;
    }

    public void setOwner(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public int getVoiceLuckDrawSwitch() {
        return voiceLuckDrawSwitch;
    }

    public void setVoiceLuckDrawSwitch(int voiceLuckDrawSwitch) {
        this.voiceLuckDrawSwitch = voiceLuckDrawSwitch;
    }

    @Override
    public int hashCode() {
        // Uses roomId directly, which keeps it consistent with equals. Changing roomId while the
        // object is a key in a HashMap or HashSet strands it under the old hash, and lookups then
        // miss it.
        return roomId;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing RoomInfo and holds a reference
     * to it. Java serialization of one seat therefore also writes out its whole enclosing room.
     */
    public class RoomMicrophoneInfoBean implements Serializable {
        public String microphoneName;
        public String microphonePic;
        /**
         * Public fields with no accessors. Callers read and write them directly.
         */
        public int microphoneIndex;
    }
}
