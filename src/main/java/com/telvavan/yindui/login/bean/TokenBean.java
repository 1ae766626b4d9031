/*
 * Holds the session token and, in the nested type, a third-party token with its user key.
 * thirdTokenInfo stays null until set, so check it before reading its fields.
 */
package com.telvavan.yindui.login.bean;

import java.util.List;

public class TokenBean {

    public static class ThirdTokenInfoBean {
        public String thirdToken;
        public String thirdUserKey;
    }

    public ThirdTokenInfoBean thirdTokenInfo;
    public String token;

    public ThirdTokenInfoBean getThirdTokenInfo() {
        return thirdTokenInfo;
    }

    public void setThirdTokenInfo(ThirdTokenInfoBean thirdTokenInfo) {
        this.thirdTokenInfo = thirdTokenInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
