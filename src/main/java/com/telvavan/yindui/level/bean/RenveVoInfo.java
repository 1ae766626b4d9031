/*
 * Holds a list of reward items, each with a name, an amount and a picture, read as a public field
 * or through getReward.
 */
package com.telvavan.yindui.level.bean;

import java.util.List;

public class RenveVoInfo {

    public static class RenveVoItem {
        public String name;
        public int num;
        public String pic;
    }

    public List<RenveVoItem> reward;

    public List<RenveVoItem> getReward() {
        return reward;
    }

    public void setReward(List<RenveVoItem> reward) {
        this.reward = reward;
    }

}
