/*
 * Holds one task entry: string ids for the task and its group and an int state, reachable as
 * fields or accessors.
 */
package com.telvavan.yindui.main.bean;

import java.util.List;

public class UserTaskInfoBean {

    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    public String groupId;
    public String id;
    public int state;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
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
