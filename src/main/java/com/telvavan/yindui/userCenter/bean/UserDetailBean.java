/*
 * Carries the profile data for the user-info row of a user detail list and implements
 * UserDetailItem so it sorts with the other rows. build copies fields from a User and fills room,
 * level and contract data from session and manager singletons. getSex and getPicList filter what
 * callers see instead of returning the raw fields.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserLevelBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

import app.manager.LantaRenManager;
import app.manager.UserContractManager;

import app.session2.ChatModuleHolder;

public class UserDetailBean implements UserDetailItem {

    // 基础信息
    public int userId;

    public String  nickName;
    public String  headPic;
    public int     headgearId;
    public String  color;
    public String  city;
    public long birthday;
    public int clickNum;
    public long    createTime;
    public long    lastActiveTime;
    public int     userType;
    public boolean relation;
    public int     surfing;// 冲浪
    public int     userState;
    public int     integrity;// 完善度

    public boolean black;


    /**
     * Stays true unless build finds a session room and copies that room's flag.
     */
    public boolean showInUser = true;
    public long  voiceTime;
    public boolean online;
    public String professional;//职业
    public List<UserContractInfoBean> contractInfoBeans;//契约
    public int chatBubbleId;
    public String background;
    public String userDesc;
    public boolean follow;
    public List<User.PicListData> picList;
    public RoomInfo userRoomInfo;
    public int     loginId;
    public int     nickPendantId;//昵称图标
    public boolean onlineHidden;
    public List<UserLevelBean> levelList;
    public List<GiftWallBean> userRevenueGoodsList; //礼物墙数据
    public int     deleteUserId;
    public RoomInfo currentRoomInfo;
    public short friendState;
    public short
            toFriendState;
    public int     medalLevel;
    public boolean milepostState;//里程碑状态
    public boolean newUser;//新用户
    /**
     * Private so that reads go through getSex, which can hide it.
     */
    private int sex;

    /**
     * Returns 0 instead of the stored value when the chat module reports sex as not visible; the
     * field itself keeps the real value.
     */
    public int getSex() {
        if (ChatModuleHolder.getInstance().getModule().isSexVisible()) {
            return sex;
        }
        return 0;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns null, not an empty list, when picList is null or empty. Otherwise it builds a new
     * list that skips entries with index 1 and keeps verifyState 1 or 2 when isLogin is true, or
     * only 2 when it is false. Example: states 1, 2 and 0 give two entries when logged in and one
     * when not; if every entry is filtered out, the result is an empty list.
     */
    public List<User.PicListData> getPicList(boolean isLogin) {
        if (picList == null || picList.size() == 0) return null;
        List<User.PicListData> list = new ArrayList<>();
        for (User.PicListData data : picList) {
            if (data.index == 1) continue;

            if (isLogin) {
                if (data.verifyState == 1 || data.verifyState == 2) {
                    list.add(data);
                }
            } else {
                if (data.verifyState == 2) {
                    list.add(data);
                }
            }

        }
        return list;
    }


    /**
     * lastActiveTime is set to the current time rather than taken from the user. Levels and
     * contracts come from the session and the contract manager, whatever user is passed. Fields
     * such as follow, black and friendState keep their defaults.
     */
    public static UserDetailBean build(User user) {
        UserDetailBean bean = new UserDetailBean();

        bean.userId = user.userId;
        bean.surfing = user.surfing;
        bean.userState = user.userState;
        bean.headPic = user.headPic;
        bean.headgearId = user.headgearId;
        bean.color = user.color;
        bean.nickName = user.nickName;
        bean.lastActiveTime = System.currentTimeMillis();
        bean.onlineHidden = user.getSetting().onlineHidden;

        // Without a session room, userRoomInfo stays null and showInUser keeps its default.
        RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
        if (roomInfo != null) {
            bean.showInUser = roomInfo.isShowInUser();
            bean.userRoomInfo = roomInfo;
        }
        bean.currentRoomInfo = LantaRenManager.getInstance().getRoomInfo();

        bean.birthday = user.birthday;
        bean.userDesc = user.userDesc;
        bean.setSex(user.getSex());
        bean.clickNum = user.clickNum;
        bean.background = user.background;
        bean.chatBubbleId = user.chatBubbleId;
        bean.city = user.city;
        bean.userType = user.userType;
        bean.online = user.online;
        bean.newUser = user.newUser;

        bean.picList = user.getPicList();

        bean.nickPendantId = user.nicknameLabelId;

        bean.levelList = UserSession.getInstance().getUserLevels();
        bean.contractInfoBeans = UserContractManager.getInstance().getContractList();

        return bean;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }

    @Override
    public Short getItemType() {
        return ITEM_TYPE_USER_INFO;
    }
}
