/*
 * Holds one user's profile and display state. The static builders fill it from a User, a
 * UserDetailBean or the signed-in session, and each builder copies a different set of fields.
 * update refreshes an existing object from a newer copy without touching its id or its room state.
 * Per-room values such as mic id, invite flag and contract are set only through setters.
 * toAtExtraJson turns @-mentions into an "atUsers" array and passes it to toExtraJson, which lays
 * it over RoomApi's user snapshot and adds a short contract object.
 */
package com.telvavan.yindui.login.bean;

import com.telvavan.yindui.bussinessModel.api.bean.CacheUserContractInfo;
import com.telvavan.yindui.lantaren.bean.AtUser;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

import app.api.RoomApi;
import app.level.LevelUtil;
import app.session.UserSession;

/**
 * A user as shown on cards, mics and lists: the fields that room calls send as user info
 * (RoomApi.userInfoJson) and that messages carry.
 */
public class UserInfo {

    /**
     * The only field that equals and hashCode look at. Changing it on an object already held in a
     * HashSet, or used as a HashMap key, leaves that object stored under its old hash.
     */
    private int userId;
    private int surfing;
    private String nickName;
    private String headPic;
    private String color;
    private long birthday;
    private int sex;
    private String city;
    /**
     * Both builders fill it from the source's userDesc, so right after building it equals
     * userDesc. update later refreshes this field but not userDesc.
     */
    private String intro;
    private int carId;
    private int headgearId;
    private int chatBubbleId;
    private int nickPendantId;
    private int userType;
    private int userState;
    private boolean newUser;
    private int gifType;
    public long messageBanTime;
    private String currentIntoVoiceTips;
    private long duration;
    /**
     * Source for the noble, wealth and charm getters. buildUser leaves it null, buildSelf fills it
     * from the session and buildUserDetail fills it from the detail.
     */
    private List<UserLevelBean> levelList;
    private List<CacheUserContractInfo> contractList;
    private RoomContractInfo contractInfo;
    private int micId;
    private long voiceTime;
    /**
     * Boxed and starting at 0L. buildUserDetail overwrites it with the detail's value, and a null
     * passed to the setter is kept as is.
     */
    private Long lastActiveTime = 0L;
    private boolean inRoom;
    private boolean online;
    private boolean onlineHidden;
    private boolean inviteMic;
    public int deleteUserId;
    public int friendState;
    public String userDesc;

    /**
     * The signed-in user, with the levels the session holds.
     */
    public static UserInfo buildSelf() {
        UserSession session = UserSession.getInstance();
        UserInfo info = buildUser(session.getUser());
        // buildUser copies no levels, so the session's level list is added afterwards. The list
        // object is shared, not copied.
        info.levelList = session.getUserLevels();
        return info;
    }

    /**
     * Copies the profile fields of a User. A null user yields an empty object (userId 0, null
     * strings) instead of null, so callers can use the result directly. The source's
     * nicknameLabelId lands in nickPendantId. Levels, voice time, the hidden-online flag and the
     * room fields keep their defaults.
     */
    public static UserInfo buildUser(User user) {
        UserInfo info = new UserInfo();
        if (user == null) {
            return info;
        }
        info.userId = user.userId;
        info.surfing = user.surfing;
        info.nickName = user.nickName;
        info.headPic = user.headPic;
        info.color = user.color;
        info.birthday = user.birthday;
        info.sex = user.getSex();
        info.city = user.city;
        info.intro = user.userDesc;
        info.userDesc = user.userDesc;
        info.carId = user.carId;
        info.headgearId = user.headgearId;
        info.chatBubbleId = user.chatBubbleId;
        info.nickPendantId = user.nicknameLabelId;
        info.userType = user.userType;
        info.userState = user.userState;
        info.newUser = user.newUser;
        info.online = user.online;
        info.currentIntoVoiceTips = user.currentIntoVoiceTips;
        return info;
    }

    /**
     * Like buildUser, but from a UserDetailBean, which also supplies levels, voice time, last
     * active time, the hidden-online flag, deleteUserId and friendState. carId and
     * currentIntoVoiceTips are not taken and stay at their defaults. A null detail yields an empty
     * object.
     */
    public static UserInfo buildUserDetail(UserDetailBean detail) {
        UserInfo info = new UserInfo();
        if (detail == null) {
            return info;
        }
        info.userId = detail.userId;
        info.surfing = detail.surfing;
        info.nickName = detail.nickName;
        info.headPic = detail.headPic;
        info.color = detail.color;
        info.birthday = detail.birthday;
        info.sex = detail.getSex();
        info.city = detail.city;
        info.intro = detail.userDesc;
        info.userDesc = detail.userDesc;
        info.headgearId = detail.headgearId;
        info.chatBubbleId = detail.chatBubbleId;
        info.nickPendantId = detail.nickPendantId;
        info.userType = detail.userType;
        info.userState = detail.userState;
        info.newUser = detail.newUser;
        info.online = detail.online;
        info.onlineHidden = detail.onlineHidden;
        info.levelList = detail.levelList;
        info.voiceTime = detail.voiceTime;
        info.lastActiveTime = detail.lastActiveTime;
        info.deleteUserId = detail.deleteUserId;
        info.friendState = detail.friendState;
        return info;
    }

    /**
     * Takes over the display fields of a newer copy of the same user.
     */
    public void update(UserInfo other) {
        if (other == null) {
            return;
        }
        // userId is left alone, so the object keeps its identity and its place in any list or set.
        // Also left as they were: userDesc, the online flags, voice and active times, ban time,
        // gif type, entry tips and the room fields (mic, invite, contracts).
        surfing = other.surfing;
        nickName = other.nickName;
        headPic = other.headPic;
        color = other.color;
        birthday = other.birthday;
        sex = other.sex;
        city = other.city;
        intro = other.intro;
        carId = other.carId;
        headgearId = other.headgearId;
        chatBubbleId = other.chatBubbleId;
        nickPendantId = other.nickPendantId;
        userType = other.userType;
        userState = other.userState;
        newUser = other.newUser;
        // The list reference is shared with other, so later changes to that list show up in both
        // objects.
        levelList = other.levelList;
    }

    /**
     * The user snapshot of RoomApi.userInfoJson with the keys of extra copied over it and, when
     * given, the contract shown with the user.
     */
    public JSONObject toExtraJson(JSONObject extra, RoomContractInfo contract) {
        // Keys of extra are put after the snapshot, so a key present in both ends up with extra's
        // value. For example, if both hold a key "k", the result keeps extra's "k".
        JSONObject json;
        try {
            json = new JSONObject(RoomApi.userInfoJson(this));
            if (extra != null) {
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    json.put(key, extra.get(key));
                }
            }
            if (contract != null) {
                // As AtMessage and MultilateralMessage read it: "c" with the type and the partner's
                // name and head picture.
                JSONObject c = new JSONObject();
                c.put("t", contract.getContractType());
                c.put("n", contract.getToUser().getNickName());
                c.put("h", contract.getToUser().getHeadPic());
                json.put("c", c);
            }
        } catch (JSONException e) {
            // Any JSONException, whether from parsing the snapshot or from a put, discards all
            // work done so far. The caller then gets an empty object, never null, and must cope
            // with the user fields being absent.
            json = new JSONObject();
        }
        return json;
    }

    /**
     * The same snapshot with the users @-mentioned in a room chat message, under "atUsers" as the
     * room messages read it back (userId, position, len).
     */
    public JSONObject toAtExtraJson(List<AtUser> atUsers, RoomContractInfo contract) {
        // Each AtUser becomes {userId, position, len}, with len taken from its length field. For
        // example, one mention of user 42 at position 5 with length 4 gives
        // {"atUsers":[{"userId":42,"position":5,"len":4}]}. A null list still writes an empty
        // array.
        JSONObject extra = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            if (atUsers != null) {
                for (AtUser atUser : atUsers) {
                    JSONObject at = new JSONObject();
                    at.put("userId", atUser.userId);
                    at.put("position", atUser.position);
                    at.put("len", atUser.length);
                    list.put(at);
                }
            }
            extra.put("atUsers", list);
        } catch (JSONException e) {
            // On failure no at-data is sent at all. toExtraJson treats a null extra as nothing to
            // merge, so the result still carries the user snapshot and the contract.
            extra = null;
        }
        return toExtraJson(extra, contract);
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns this so a bare lookup key fits in one expression: new UserInfo().setUserId(7) equals
     * every UserInfo with id 7.
     */
    public UserInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getColor() {
        return color;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public void setHeadgearId(int headgearId) {
        this.headgearId = headgearId;
    }

    public int getChatBubbleId() {
        return chatBubbleId;
    }

    public void setChatBubbleId(int chatBubbleId) {
        this.chatBubbleId = chatBubbleId;
    }

    public int getNickPendantId() {
        return nickPendantId;
    }

    public void setNickPendantId(int nickPendantId) {
        this.nickPendantId = nickPendantId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public int getGifType() {
        return gifType;
    }

    public void setGifType(int gifType) {
        this.gifType = gifType;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public String getCurrentIntoVoiceTips() {
        return currentIntoVoiceTips;
    }

    public void setCurrentIntoVoiceTips(String currentIntoVoiceTips) {
        this.currentIntoVoiceTips = currentIntoVoiceTips;
    }

    public long getDuration() {
        return duration;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public List<CacheUserContractInfo> getContractList() {
        return contractList;
    }

    public void setContractList(List<CacheUserContractInfo> contractList) {
        this.contractList = contractList;
    }

    public RoomContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(RoomContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public int getMicId() {
        return micId;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    /**
     * LevelUtil picks the entry of the given type out of levelList. What it returns for a null
     * list or a missing type is decided there.
     */
    public int getNobleLevel() {
        return LevelUtil.getLevelOfType(levelList, LevelUtil.TYPE_NOBLE);
    }

    public int getWealthLevel() {
        return LevelUtil.getLevelOfType(levelList, LevelUtil.TYPE_WEALTH);
    }

    public int getCharmLevel() {
        return LevelUtil.getLevelOfType(levelList, LevelUtil.TYPE_CHARM);
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public Long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(Long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOnlineHidden() {
        return onlineHidden;
    }

    public boolean isInviteMic() {
        return inviteMic;
    }

    public void setInviteMic(boolean inviteMic) {
        this.inviteMic = inviteMic;
    }

    /**
     * Users are the same user by their id (room lists call contains() and remove() with them).
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof UserInfo && ((UserInfo) obj).userId == userId;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal objects share the same userId, so the id itself serves as the
        // hash.
        return userId;
    }
}
