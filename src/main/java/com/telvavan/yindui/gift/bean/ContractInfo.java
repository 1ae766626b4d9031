package com.telvavan.yindui.gift.bean;

import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.util.List;

import app.level.LevelUtil;

public class ContractInfo extends GiftInfo {

    private String applyResource;
    private String micIcon;
    private String micResource;
    private String triggerResource;

    /**
     * The contract's art comes in its goods' animation zip, which the goods download unpacks in the
     * goods directory into a folder named as the zip: the icon beside a holder's name, the
     * animations on his mic, of the contract made and of the offer.
     */
    @Override
    public void setGoodsInfo(GoodsItemBean goodsInfo) {
        super.setGoodsInfo(goodsInfo);
        micIcon = LevelUtil.joinPath(goodsInfo.goodsResourceAnimation, "mic_icon.png");
        micResource = LevelUtil.joinPath(goodsInfo.goodsResourceAnimation, "mic.svga");
        triggerResource = LevelUtil.joinPath(goodsInfo.goodsResourceAnimation, "trigger.svga");
        applyResource = LevelUtil.joinPath(goodsInfo.goodsResourceAnimation, "apply.svga");
    }

    public String getApplyResource() {
        return applyResource;
    }

    public void setApplyResource(String applyResource) {
        this.applyResource = applyResource;
    }

    public String getMicIcon() {
        return micIcon;
    }

    public void setMicIcon(String micIcon) {
        this.micIcon = micIcon;
    }

    public String getMicResource() {
        return micResource;
    }

    public void setMicResource(String micResource) {
        this.micResource = micResource;
    }

    public String getTriggerResource() {
        return triggerResource;
    }

    public void setTriggerResource(String triggerResource) {
        this.triggerResource = triggerResource;
    }

}
