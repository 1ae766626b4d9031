/*
 * Holds one goods item of a noble package and converts it to a PackageInfoBean for code that
 * handles package entries.
 */
package com.telvavan.yindui.shop.bean;

import com.telvavan.yindui.gift.bean.PackageInfoBean;
import java.util.List;

public class NoblePackageBean {


    public int goodsId;
    public int goodsType;
    public int goodsGrade;
    public String goodsName;
    public String goodsIcon;
    public int goodsNum;
    public long goodsExpireTime;

    /**
     * The noble goods as a package entry, marked as belonging to the noble set.
     */
    public PackageInfoBean toPackageInfo() {
        // Each call builds a new PackageInfoBean and copies all seven fields into it, so changing
        // the result leaves this bean as it was.
        PackageInfoBean info = new PackageInfoBean();
        info.setGoodsId(goodsId);
        info.setGoodsType(goodsType);
        info.setGoodsGrade(goodsGrade);
        info.setGoodsName(goodsName);
        info.setGoodsIcon(goodsIcon);
        info.setGoodsNum(goodsNum);
        info.setGoodsExpireTime(goodsExpireTime);
        info.setBelongNoble(true);
        return info;
    }
}
