/*
 * Holds a page of blocked users with their total; each BlackItemBean carries a user id, nickname,
 * head picture and surfing value.
 */
package com.telvavan.yindui.userCenter.bean;

import java.util.List;

public class BlackListBean {

    public static class BlackItemBean {
        public String headPic;
        public String nickName;
        public String surfing;
        public int userId;
    }

    /**
     * list is null until set, so check it before iterating.
     */
    public List<BlackItemBean> list;
    public int total;

    public List<BlackItemBean> getList() {
        return list;
    }

    public void setList(List<BlackItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
