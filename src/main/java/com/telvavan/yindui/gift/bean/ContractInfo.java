package com.telvavan.yindui.gift.bean;

import java.util.List;

public class ContractInfo extends GiftInfo {

    private String applyResource;
    private String micIcon;
    private String micResource;
    private String triggerResource;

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
