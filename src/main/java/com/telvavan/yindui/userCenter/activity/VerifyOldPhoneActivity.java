/*
 * Checks the current phone before a number change. requestCode asks VerifyCodePresenter to send a
 * code for the entered number, and verifyCode submits the typed code through BindPhonePresenter.
 * onCodeSent then opens BindPhoneActivity for result, carrying that code in the bundle. Each
 * request shows the shared loading dialog and each callback dismisses it.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.BindPhoneBean;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.VerifyOldPhoneBinding;

import app.login.account.BindPhoneCodeFragment;

import app.login.contract.BindPhoneContract;
import app.login.contract.ResetPasswordContract;

import app.login.presenter.BindPhonePresenter;
import app.login.presenter.VerifyCodePresenter;

import app.util3.AppUtils;

/**
 * 更换手机号 - > 验证原手机号
 */
public class VerifyOldPhoneActivity extends BaseActivity<VerifyOldPhoneBinding>
        implements BindPhoneCodeFragment.CodeRequestListener, BindPhoneContract.BindPhoneView, ResetPasswordContract.ResetPasswordView {

    private static final int REQUEST_BIND_PHONE = 5;

    private BindPhoneContract.BindPhonePresenter codePresenter;
    private ResetPasswordContract.ResetPasswordPresenter sendCodePresenter;

    public BindPhoneCodeFragment inputFragment;

    /**
     * Set in verifyCode before the request is made and read in onCodeSent, so the bundle carries
     * the most recently submitted code. It is null if onCodeSent runs before any verifyCode.
     */
    private String oldPhoneCode;

    @Override
    public void onBindSuccess(BindPhoneBean bindPhoneBean) {
    }

    @Override
    public void onBindError(int code, String message) {
    }

    @Override
    public void onCodeSent() {
        LoadingDialog.getInstance(this).dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("DATA_OLD_PHONE_CODE", oldPhoneCode);
        activityHelper.navigateWithDataForResult(BindPhoneActivity.class, bundle, REQUEST_BIND_PHONE);
    }

    @Override
    public void verifyCode(String phone, String code) {
        LoadingDialog.getInstance(this).show();
        oldPhoneCode = code;
        codePresenter.requestSmsCode(code);
    }

    @Override
    public void onCountdownTick(int waitTime) {
        LoadingDialog.getInstance(this).dismiss();
        // The value is handled as a result code despite the parameter name. 20025 shows the
        // input-error string, 30004 shows the expired-code string, and any other value goes to the
        // shared error display.
        switch (waitTime) {
            case 20025:
                ToastUtils.show(R.string.text_input_code_err);
                break;
            case 30004:
                ToastUtils.show(R.string.verify_code_expired);
                break;
            default:
                AppUtils.showRequestError(waitTime);
                break;
        }
    }

    @Override
    public void onResetCodeSent(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        // Hands the phone back to the input fragment so it can show that a code was sent.
        inputFragment.showCodeSent(phone);
    }

    @Override
    public void requestCode(String phone) {
        LoadingDialog.getInstance(this).show();
        sendCodePresenter.submitReset(phone, "2");
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        codePresenter = new BindPhonePresenter(this);
        sendCodePresenter = new VerifyCodePresenter(this);
        inputFragment = BindPhoneCodeFragment.newInstance(this, true);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, inputFragment)
                .commit();
    }

    @Override
    public VerifyOldPhoneBinding createViewDelegate() {
        return VerifyOldPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResetError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Re-enables resending before the error is shown, so the user can ask for a new code.
        inputFragment.enableResend();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested, so any RESULT_OK result, whether from REQUEST_BIND_PHONE or
        // another request, runs onBackPressed and closes this page.
        if (resultCode == RESULT_OK) onBackPressed();
    }
}
