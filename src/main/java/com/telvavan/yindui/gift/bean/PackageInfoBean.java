/*
 * Describes one goods entry in the user's package for the gift panel, as a plain holder whose
 * private fields each have a getter and setter. The only logic is the nested CompareGoodsState
 * comparator. It turns each entry into an integer group key and orders entries by that key, so
 * entries sharing a key end up next to each other in a sorted list.
 */
package com.telvavan.yindui.gift.bean;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import java.util.List;

public class PackageInfoBean extends BaseGiftPanelBean {

    private int decomposed;
    private long expireTime;
    private int fragmentsNum;
    private long goodsExpireTime;
    private String goodsGif;
    private int goodsGrade;
    private String goodsIoc;
    private int goodsNum;
    private int goodsState;
    private int goodsWorth;
    /**
     * Boxed so it can be null, meaning no header was assigned; the comparator then falls back to
     * goodsState.
     */
    private Integer headerId;
    private int nobleAbleState;
    private int userGoodsId;
    private boolean belongNoble;
    private boolean headerTitle;
    private String goodsSecondName;
    private int goodsSecondNameState;
    /**
     * Declared here as well because this class extends BaseGiftPanelBean directly, not GiftInfo,
     * which has its own luckType.
     */
    private int luckType;

    public int getDecomposed() {
        return decomposed;
    }

    public void setDecomposed(int decomposed) {
        this.decomposed = decomposed;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getFragmentsNum() {
        return fragmentsNum;
    }

    public void setFragmentsNum(int fragmentsNum) {
        this.fragmentsNum = fragmentsNum;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public String getGoodsIoc() {
        return goodsIoc;
    }

    public void setGoodsIoc(String goodsIoc) {
        this.goodsIoc = goodsIoc;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    /**
     * May return null; assigning it to an int unboxes it and throws NullPointerException, which is
     * why the comparator tests for null before using it.
     */
    public Integer getHeaderId() {
        return headerId;
    }

    public void setHeaderId(Integer headerId) {
        this.headerId = headerId;
    }

    public int getNobleAbleState() {
        return nobleAbleState;
    }

    public void setNobleAbleState(int nobleAbleState) {
        this.nobleAbleState = nobleAbleState;
    }

    public int getUserGoodsId() {
        return userGoodsId;
    }

    public void setUserGoodsId(int userGoodsId) {
        this.userGoodsId = userGoodsId;
    }

    public boolean isBelongNoble() {
        return belongNoble;
    }

    public void setBelongNoble(boolean belongNoble) {
        this.belongNoble = belongNoble;
    }

    public boolean isHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(boolean headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public int getLuckType() {
        return luckType;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    /**
     * Orders package goods by their header group (header 2 for goods in state 2, header 1 for every
     * other state), so each group's goods lie together under one header row.
     */
    public static class CompareGoodsState implements java.util.Comparator<PackageInfoBean> {
        @Override
        public int compare(PackageInfoBean o1, PackageInfoBean o2) {
            // A set headerId wins whatever the state; only a null headerId falls back to the
            // state, mapping 2 to key 2 and any other state to 1. Example: (null, state 2) gives
            // 2, (null, state 0) gives 1 and (5, state 2) gives 5, so ascending order puts them 1,
            // 2, 5. Integer.compare avoids the overflow that subtracting keys could cause. Equal
            // keys compare as 0, so with a stable sort such as List.sort entries keep their order
            // inside a group.
            return Integer.compare(o1.getHeaderId() == null ? (o1.getGoodsState() == 2 ? 2 : 1) : o1.getHeaderId(),
                    o2.getHeaderId() == null ? (o2.getGoodsState() == 2 ? 2 : 1) : o2.getHeaderId());
        }
    }
}
