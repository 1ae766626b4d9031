// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. The answer to a token request: a TokenRet as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
