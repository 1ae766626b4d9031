/*
 * Stores four values for one level of an item. It also provides a comparator, so lists of these
 * items can be sorted by lockLevel.
 */
package com.telvavan.yindui.common.bean;

/**
 * A row of the local table GiftBiographyDB (greenDAO entity).
 */
public class GiftBiographyItem {

    /**
     * Orders the stages of a gift's biography by level, lowest first.
     */
    public static class CompareByLevel implements java.util.Comparator<GiftBiographyItem> {
        @Override
        public int compare(GiftBiographyItem a, GiftBiographyItem b) {
            // Integer.compare avoids the overflow that subtracting two ints could cause. For
            // levels 3 and 5 it returns a negative value, so level 3 sorts first. goodsId is
            // ignored, so items with equal levels compare as 0, and a stable sort such as
            // List.sort keeps their input order. Both items must be non-null.
            return Integer.compare(a.lockLevel, b.lockLevel);
        }
    }


    public int goodsId;
    public int lockLevel;
    public String lockDesc;
    public int lockNum;

    public GiftBiographyItem() {
    }

    public GiftBiographyItem(int goodsId, int lockLevel, String lockDesc, int lockNum) {
        this.goodsId = goodsId;
        this.lockLevel = lockLevel;
        this.lockDesc = lockDesc;
        this.lockNum = lockNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getLockLevel() {
        return lockLevel;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }

    public String getLockDesc() {
        return lockDesc;
    }

    public void setLockDesc(String lockDesc) {
        this.lockDesc = lockDesc;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }
}
