package com.telvavan.yindui.main.bean;

import java.util.List;

public class UserTaskInfoBean {

    public int groupId;
    public String id;
    public int state;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
