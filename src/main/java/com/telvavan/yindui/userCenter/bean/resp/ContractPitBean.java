/*
 * Holds one contract pit: its positionId, its positionWorth and a status, all int and 0 until set,
 * reachable as public fields or through getters and setters.
 */
package com.telvavan.yindui.userCenter.bean.resp;

import java.util.List;

public class ContractPitBean {

    public int positionId;
    public int positionWorth;
    public int status;

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getPositionWorth() {
        return positionWorth;
    }

    public void setPositionWorth(int positionWorth) {
        this.positionWorth = positionWorth;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
