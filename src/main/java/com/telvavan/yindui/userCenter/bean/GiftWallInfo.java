/*
 * Models one cell of a profile's gift wall as a UserDetailItem row. getInfo builds a cell from a
 * configured gift and copies its config order, which CompareBySort then uses to order cells.
 * getDataType always marks the cell as data, and getItemType picks its section from
 * goodsNoticeType, so the notice type set here decides which section holds the cell. Send counts,
 * senders and the biography list are left at their defaults by getInfo and are filled through the
 * public fields or setters.
 */
package com.telvavan.yindui.userCenter.bean;

import com.telvavan.yindui.common.bean.GiftWallItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import java.util.Comparator;
import com.telvavan.yindui.common.bean.GiftBiographyItem;

import java.util.List;

public class GiftWallInfo implements UserDetailItem {

    /**
     * Orders cells by the order of their gift in the gift-wall config, lowest first.
     */
    public static class CompareBySort implements Comparator<GiftWallInfo> {
        @Override
        public int compare(GiftWallInfo a, GiftWallInfo b) {
            // Integer.compare returns the sign without subtracting, so orders near the int limits
            // cannot overflow. Example: order 3 against order 7 gives a negative result, so the
            // cell with 3 comes first; equal orders give 0 and a stable sort keeps their incoming
            // order.
            return Integer.compare(a.order, b.order);
        }
    }

    /** Position of the gift in the gift-wall config. */
    public int order;

    /**
     * biographyList, firstSendUser and maxSendUserInfo are null until set; getInfo never sets
     * them.
     */
    public List<GiftBiographyItem> biographyList;
    public long createTime;
    public int customizableStatus;
    /**
     * The first-send and max-send groups each hold a user, a state and a show type, and maxSendNum
     * adds a count for the max sender.
     */
    public int firstSendShowType;
    public int firstSendState;
    public UserInfo firstSendUser;
    /**
     * Its getter is named getGetNum, since the bean prefix is added to the field name getNum.
     */
    public int getNum;
    public int goodsCurrentType;
    public String goodsDesc;
    public int goodsId;
    public int goodsLockLevel;
    public String goodsName;
    public int goodsNoticeType;
    public String goodsPic;
    public int goodsPrice;
    public int goodsType;
    public int maxSendNum;
    public int maxSendShowType;
    public int maxSendState;
    public UserInfo maxSendUserInfo;
    public int needActiveStatus;

    @Override
    public Short getDataType() {
        // Always DATA_TYPE_DATA, unlike UserDetailTitleBean, which returns DATA_TYPE_TITLE for
        // section headers.
        return DATA_TYPE_DATA;
    }

    /**
     * The gift-wall section the cell sits in follows its notice type: 2 high-notify (1004), 1
     * notify (1005), any other the default gifts (1006).
     */
    @Override
    public Short getItemType() {
        // A cell built by getInfo from config with no goodsData keeps goodsNoticeType 0 and so
        // falls to ITEM_TYPE_GIFT_LOW; notice type 3, for example, also lands there.
        switch (goodsNoticeType) {
            case 2:
                return ITEM_TYPE_GIFT_HIGH_NOTIFY;
            case 1:
                return ITEM_TYPE_GIFT_NOTIFY;
            default:
                return ITEM_TYPE_GIFT_LOW;
        }
    }

    public List<GiftBiographyItem> getBiographyList() {
        return biographyList;
    }

    public void setBiographyList(List<GiftBiographyItem> biographyList) {
        this.biographyList = biographyList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCustomizableStatus() {
        return customizableStatus;
    }

    public void setCustomizableStatus(int customizableStatus) {
        this.customizableStatus = customizableStatus;
    }

    public int getFirstSendShowType() {
        return firstSendShowType;
    }

    public void setFirstSendShowType(int firstSendShowType) {
        this.firstSendShowType = firstSendShowType;
    }

    public int getFirstSendState() {
        return firstSendState;
    }

    public void setFirstSendState(int firstSendState) {
        this.firstSendState = firstSendState;
    }

    public UserInfo getFirstSendUser() {
        return firstSendUser;
    }

    public void setFirstSendUser(UserInfo firstSendUser) {
        this.firstSendUser = firstSendUser;
    }

    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public int getGoodsCurrentType() {
        return goodsCurrentType;
    }

    public void setGoodsCurrentType(int goodsCurrentType) {
        this.goodsCurrentType = goodsCurrentType;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsLockLevel() {
        return goodsLockLevel;
    }

    public void setGoodsLockLevel(int goodsLockLevel) {
        this.goodsLockLevel = goodsLockLevel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNoticeType() {
        return goodsNoticeType;
    }

    public void setGoodsNoticeType(int goodsNoticeType) {
        this.goodsNoticeType = goodsNoticeType;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getMaxSendNum() {
        return maxSendNum;
    }

    public void setMaxSendNum(int maxSendNum) {
        this.maxSendNum = maxSendNum;
    }

    public int getMaxSendShowType() {
        return maxSendShowType;
    }

    public void setMaxSendShowType(int maxSendShowType) {
        this.maxSendShowType = maxSendShowType;
    }

    public int getMaxSendState() {
        return maxSendState;
    }

    public void setMaxSendState(int maxSendState) {
        this.maxSendState = maxSendState;
    }

    public UserInfo getMaxSendUserInfo() {
        return maxSendUserInfo;
    }

    public void setMaxSendUserInfo(UserInfo maxSendUserInfo) {
        this.maxSendUserInfo = maxSendUserInfo;
    }

    public int getNeedActiveStatus() {
        return needActiveStatus;
    }

    public void setNeedActiveStatus(int needActiveStatus) {
        this.needActiveStatus = needActiveStatus;
    }

    /**
     * A wall cell for a configured gift; the counts stay zero until the user's wall data is
     * merged in.
     */
    public static GiftWallInfo getInfo(GiftWallItemBean.GiftWallItemData data) {
        // data must not be null: the first read of data.goodsId would throw NullPointerException.
        GiftWallInfo info = new GiftWallInfo();
        // These four values come from the config item itself and are copied even when goodsData is
        // absent.
        info.goodsId = data.goodsId;
        info.order = data.order;
        info.needActiveStatus = data.needActiveStatus;
        info.customizableStatus = data.customizableStatus;
        // When goodsData is null, the name, picture and description stay null and the price and
        // type fields stay 0.
        if (data.goodsData != null) {
            info.goodsName = data.goodsData.goodsName;
            // The picture comes from goodsData.goodsIoc, and goodsPrice takes the config's
            // goodsWorth.
            info.goodsPic = data.goodsData.goodsIoc;
            info.goodsPrice = data.goodsData.goodsWorth;
            info.goodsType = data.goodsData.goodsType;
            info.goodsDesc = data.goodsData.goodsDesc;
            info.goodsNoticeType = data.goodsData.goodsNoticeType;
            info.goodsCurrentType = data.goodsData.goodsCurrentType;
        }
        return info;
    }
}
