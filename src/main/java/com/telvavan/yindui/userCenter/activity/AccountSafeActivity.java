/*
 * Account security screen that shows the masked bound phone and which third-party logins are
 * linked. It offers changing or binding the phone, cancelling the account, and finding an account
 * through a web page. Phone state is re-read from UserSession on every resume and after a
 * successful bind result, so returning from the phone screens updates the label. The bind flow,
 * the old-phone check and the bind prompt in the cancel flow all share one request code.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.User;

import app.ui.dialog.MessageDialog;

import app.ui.binding.AccountSafeBinding;

import app.util3.PhoneMasker;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;

import app.session.UserSession;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class AccountSafeActivity extends BaseActivity<AccountSafeBinding> implements Consumer<View> {

    /**
     * Keys into the user's thirdLoginInfo map; the second key drives the QQ row and the first
     * drives the WeChat row.
     */
    private static final String THIRD_LOGIN_TYPE_FIRST  = "8";
    private static final String THIRD_LOGIN_TYPE_SECOND = "9";
    /**
     * Shared by every phone flow started for a result; onActivityResult refreshes only when this
     * code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 55123;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        ClickUtils.clicks(viewDelegate.changePhoneText, this);
        ClickUtils.clicks(viewDelegate.cancelAccountLayout, this);
        ClickUtils.clicks(viewDelegate.findAccountLayout, this);
        
        // Third-party bindings are read once here, while the phone is also refreshed on every
        // resume.
        refreshPhoneBinding();
        refreshThirdLoginBinding();
    }

    private void refreshPhoneBinding() {
        User user = UserSession.getInstance().getUser();
        // With a mobile, the masked number and the change label are shown. Otherwise only the
        // button switches to the bind label, and phoneText keeps whatever it already held.
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            viewDelegate.phoneText.setText(PhoneMasker.mask(user.mobile));
            viewDelegate.changePhoneText.setText(R.string.change_phone);
        } else {
            viewDelegate.changePhoneText.setText(R.string.bind_phone);
        }
    }

    private void refreshThirdLoginBinding() {
        User user = UserSession.getInstance().getUser();
        // A null user leaves the container's visibility as the layout set it.
        if (user != null) {
            String secondThirdId = user.thirdLoginInfo.get(THIRD_LOGIN_TYPE_SECOND);
            String firstThirdId = user.thirdLoginInfo.get(THIRD_LOGIN_TYPE_FIRST);
            
            // The container is hidden only when both ids are empty. Otherwise each row shows only
            // if its own id is non-empty; a WeChat id alone, for example, shows the container with
            // just the WeChat row.
            if (TextUtils.isEmpty(secondThirdId) && TextUtils.isEmpty(firstThirdId)) {
                viewDelegate.thirdContainer.setVisibility(View.GONE);
            } else {
                viewDelegate.thirdContainer.setVisibility(View.VISIBLE);
                viewDelegate.bindQqLayout.setVisibility(TextUtils.isEmpty(secondThirdId) ? View.GONE : View.VISIBLE);
                viewDelegate.bindWechatLayout.setVisibility(TextUtils.isEmpty(firstThirdId) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public AccountSafeBinding createViewDelegate() {
        return AccountSafeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BIND_PHONE) {
            refreshPhoneBinding();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPhoneBinding();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_change_phone:
                // With no mobile, the button opens phone binding; an existing phone must first go
                // through VerifyOldPhoneActivity.
                if (TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
                    activityHelper.navigateForResult(BindPhoneActivity.class, REQUEST_CODE_BIND_PHONE);                    
                } else {
                    activityHelper.navigateForResult(VerifyOldPhoneActivity.class, REQUEST_CODE_BIND_PHONE);
                }
                break;
            case R.id.ll_cancel_account:
                handleCancelAccount();
                break;
            case R.id.rl_find_account:
                RoomJoinHelper.openWebViewByUrl(this, ConfigCache.getParam("2006qqLoginApp"));
                break;
        }
    }

    /**
     * Cancelling the account needs a bound phone. Without one, a bind prompt appears, and
     * confirming it starts the same bind flow as the change-phone button.
     */
    private void handleCancelAccount() {
        User user = UserSession.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            activityHelper.navigate(CancelAccountActivity.class);
        } else {
            MessageDialog dialog = MessageDialog.createBindPhoneDialog(this);
            dialog.setListener(new MessageDialog.MessageListener() {
                @Override
                public void onConfirm() {
                    activityHelper.navigateForResult(BindPhoneActivity.class, REQUEST_CODE_BIND_PHONE);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    }
}
