/*
 * Wraps a page of UserInfoRespBean entries in one list, which stays null until set.
 */
package com.telvavan.yindui.lantaren.bean.resp;

import java.util.List;

/**
 * 分页的用户列表
 */
public class UserInfoPageRespBean {
    private List<UserInfoRespBean> list;

    public List<UserInfoRespBean> getList() {
        return list;
    }

    public void setList(List<UserInfoRespBean> list) {
        this.list = list;
    }
}
