/*
 * A title string tied to a user id, with a boxed Long id that stays null until it is set, unlike
 * the int userId, which defaults to 0.
 */
package com.telvavan.yindui.bussinessModel.bean;

import java.util.List;

public class TitleBean {

    private String title;
    private Long id;
    private int userId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
