/*
 * Holds the signed-in account's profile, status fields and settings, mostly as public fields.
 * Logic lives in three places: getSetting creates a default SettingInfo on first read,
 * addPicToPicList starts the picture list when it is null, and removePic filters a copy of that
 * list and swaps it in. Each PicListData returns fixed data and item types from UserDetailItem, so
 * code working through that interface can treat every picture as the same kind of item.
 */
package com.telvavan.yindui.login.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The signed-in account as the server sends it (user_self) and the session keeps it.
 */
public class User {

    public int userId;
    public int surfing;
    public String nickName;
    public String headPic;
    public String color;
    public String mobile;
    public long birthday;
    public String city;
    public String userDesc;
    public String background;
    public int headgearId;
    public int carId;
    public int chatBubbleId;
    public int nicknameLabelId;
    public int clickNum;
    public int userType;
    public int userState;
    public int registerType;
    public boolean newUser;
    public boolean online;
    public long createTime;
    public long userBanTime;
    public long cancelWaitPeriod;
    public long privateChatBanTime;
    public int examineState;
    public int freeNum;
    public String currentIntoVoiceTips;
    public String examineIntoVoiceTips;
    /** Bound third-party accounts: login type to account id. */
    public Map<String, String> thirdLoginInfo;
    private int sex;
    /**
     * Null until setPicList or the first addPicToPicList; removePic replaces the list object
     * instead of editing it.
     */
    private List<PicListData> picList;
    private SettingInfo setting;

    public static class PicListData implements com.telvavan.yindui.userCenter.bean.UserDetailItem {
        public int index;
        public String picUrl;
        public int verifyState;
        public int messageId;

        @Override
        public Short getDataType() {
            return DATA_TYPE_DATA;
        }

        @Override
        public Short getItemType() {
            return ITEM_TYPE_PIC_LIST;
        }
    }

    /**
     * The account's switches as the server keeps them.
     */
    public static class SettingInfo {
        public boolean onlineHidden;
        public boolean initSex;
        public boolean relation;
        public boolean pushSystem;
        public boolean userFirstJoinTips;
        public boolean promptSoundSwitch;
        public boolean disturb;
        public boolean pushFollow;
        public boolean pushAddFriend;
        public boolean pushFriendMessage;
        public boolean customizationSwitch;
        public boolean track;
        public boolean cpDisturb;
    }

    public int getUserId() {
        return userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public List<PicListData> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListData> picList) {
        this.picList = picList;
    }

    /**
     * Never null: a user without settings from the server gets default ones.
     */
    public SettingInfo getSetting() {
        // Created once and kept, so later calls return the same object and edits to it stay on
        // this User; every switch of a new SettingInfo starts false.
        if (setting == null) {
            setting = new SettingInfo();
        }
        return setting;
    }

    /**
     * Appends a picture, starting the list when there is none.
     */
    public void addPicToPicList(PicListData data) {
        // A list given to setPicList is kept as is, so appending to it needs a list that supports
        // add.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        picList.add(data);
    }

    /**
     * Drops every picture with this URL from the picture list.
     */
    public void removePic(String picUrl) {
        // Returns early when there is no list or no URL; a null picUrl would otherwise throw on
        // equals.
        if (picList == null || picUrl == null) {
            return;
        }
        // Works on a copy and swaps it in, so a list a caller got from getPicList earlier is not
        // changed.
        List<PicListData> copy = new ArrayList<>(picList);
        Iterator<PicListData> iterator = copy.iterator();
        while (iterator.hasNext()) {
            // equals is called on the argument, so entries with a null picUrl are kept. Example:
            // with URLs a, b, a, removing a leaves b.
            if (picUrl.equals(iterator.next().picUrl)) {
                iterator.remove();
            }
        }
        picList = copy;
    }
}
