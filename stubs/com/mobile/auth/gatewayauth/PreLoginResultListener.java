// Stand-in for the Aliyun number-authentication SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. The answer to a number prefetch.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
