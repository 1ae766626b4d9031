/*
 * Holds four strings for one item: description, name, picture and tag; the fields are private, so
 * all access goes through the getters and setters.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

public class RandomDoorItemBean {

    private String desc;
    private String name;
    private String pic;
    private String tag;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
