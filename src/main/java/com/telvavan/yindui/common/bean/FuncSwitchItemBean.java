/*
 * Pairs a string key with an int state, readable directly or through the accessors, with no
 * checks.
 */
package com.telvavan.yindui.common.bean;

/**
 * A row of the local table FuncSwitchDB (greenDAO entity).
 */
public class FuncSwitchItemBean {

    public String key;
    public int state;

    /**
     * A new instance has a null key and state 0 until they are set.
     */
    public FuncSwitchItemBean() {
    }

    public FuncSwitchItemBean(String key, int state) {
        this.key = key;
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
