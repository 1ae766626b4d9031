/*
 * Holds a single search name in the field Name, which starts with a capital letter unlike the
 * fields of the other beans.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

public class LocalSearchBean {

    public String Name;

    public LocalSearchBean() {
    }

    public LocalSearchBean(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

}
