// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo), which no registry here serves. The
// QQ profile can only be read after a QQ sign-in, and none can happen here: getUserInfo answers
// the listener with an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-6, "no QQ sign-in for openid " + token.getOpenId(), null));
        }
    }
}
