/*
 * Carries one login key string, readable as a public field or through its getter.
 */
package com.telvavan.yindui.login.bean;

import java.util.List;

public class BindPhoneBean {

    public String loginKey;

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

}
