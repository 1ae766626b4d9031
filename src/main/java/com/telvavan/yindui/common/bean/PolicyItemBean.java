/*
 * Carries one policy text and its show flag; the id field has no getter or setter, so code can
 * only reach it directly.
 */
package com.telvavan.yindui.common.bean;

import java.util.List;

public class PolicyItemBean {

    public String contents;
    public boolean show;
    /** The row's key in PolicyDB. */
    public Long id;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

}
