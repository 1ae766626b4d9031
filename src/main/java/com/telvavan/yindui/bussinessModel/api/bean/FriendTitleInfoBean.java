/*
 * A list of title strings with an int version, both private and reached only through plain getters
 * and setters.
 */
package com.telvavan.yindui.bussinessModel.api.bean;

import java.util.List;

public class FriendTitleInfoBean {

    private List<String> titles;
    private int version;

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
