/*
 * A safety warning as text plus an int warning type, held in public fields that the getter and
 * setter pairs read and write directly.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class ChatSafeTipMessageBean {

    public String warningMessage;
    public int warningType;

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public int getWarningType() {
        return warningType;
    }

    public void setWarningType(int warningType) {
        this.warningType = warningType;
    }

}
