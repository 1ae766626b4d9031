// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. The result of a token request, read from JSON by Gson.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
