/*
 * Text view whose content is written entirely by the chat module's applyUserInfo. Each public
 * setter routes through applyUserInfo. The convenience setters first convert a detail bean, or the
 * current user, into a UserInfo.
 */
package com.telvavan.yindui.userCenter.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import app.session2.ChatModuleHolder;

public class UserInfoExtraView extends AppCompatTextView {

    public UserInfoExtraView(@NonNull Context context) {
        super(context);
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoExtraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUserInfoExtra(UserInfo userInfo) {
        // The single-argument setter always uses append mode.
        applyUserInfo(userInfo, /* append= */ true);
    }

    public void applyUserInfo(UserInfo userInfo, boolean append) {
        // The module is fetched from the holder on each call. How the text is rendered, and what
        // append changes, are decided there.
        ChatModuleHolder.getInstance().getModule().applyUserInfo(this, userInfo, append);
    }

    public void setUserInfoExtra(UserDetailBean userDetailBean) {
        setUserInfoExtra(UserInfo.buildUserDetail(userDetailBean));
    }

    public void setSelfInfo() {
        setUserInfoExtra(UserInfo.buildSelf());
    }

}
