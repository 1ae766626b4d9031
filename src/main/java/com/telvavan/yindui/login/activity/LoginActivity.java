/*
 * Concrete login screen that supplies the phone-login fragments for both pages. Unless
 * EmulatorDetectUtil reports an emulator, it starts automatic login through authHelper right after
 * the base setup. onLoginResult adds dismissal of the loading dialog shown for that attempt.
 * shouldApplyStatusBar returns false, and initPage applies status bar style 105 itself.
 */
package com.telvavan.yindui.login.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.telvavan.yindui.base.bean.BaseBean;

import app.login.account.BindPhoneInputFragment2;
import app.login.account.PhoneLoginCodeFragment;
import app.login.account.PhoneLoginInputFragment;
import app.login.account.VerifyCodeFragment;
import app.ui.dialog.LoadingDialog;

/**
 * 登录页面
 */
public class LoginActivity extends BasePhoneLoginActivity {

    @Override
    public BindPhoneInputFragment2 createPhoneFragment() {
        // Page 0: the phone number entry fragment, given this activity.
        return PhoneLoginInputFragment.newInstance(this);
    }

    @Override
    public VerifyCodeFragment createCodeFragment() {
        return PhoneLoginCodeFragment.newInstance(this);
    }

    @Override
    public void onLoginResult(int where, int code, BaseBean data) {
        // Base handling runs first and readies the code fragment. Then the loading dialog from
        // initPage or submitCode is closed.
        super.onLoginResult(where, code, data);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // super.initPage creates authHelper, so it must run before start and loginByAli.
        super.initPage(savedInstanceState);
        // Automatic login runs only when EmulatorDetectUtil.isEmulator returns false. The loading
        // dialog shown here is dismissed in onLoginResult.
        if(!EmulatorDetectUtil.isEmulator(this)) {
            LoadingDialog.getInstance(this).show();
            authHelper.start();
            authHelper.loginByAli();
        }
        applyStatusBarStyle(105);
    }

    @Override
    public boolean shouldApplyStatusBar() {
        return false;
    }

}
