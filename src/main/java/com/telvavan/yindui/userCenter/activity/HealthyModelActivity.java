/*
 * Screen that shows whether youth mode is on. It lets the user turn the mode on with a new
 * password, turn it off through a verify-mode password dialog, or go to the reset page.
 * updateModeViews sets every view's visibility from YouthModeGuard.youthModeFallback, and it runs
 * at start, after either dialog completes and on each HealthyModeChangedEvent. While the mode is
 * on, the back button is hidden and key presses are swallowed, so the page cannot be left with
 * keys.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.main.bean.HealthyManager;

import app.ui.binding.ActivityHealthyModelBinding;

import app.model2.HealthyModeChangedEvent;

import app.dialog3.PasswordDialog;

import app.util3.YouthModeGuard;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class HealthyModelActivity extends BaseActivity<ActivityHealthyModelBinding> implements Consumer<View> {

    @Override
    public ActivityHealthyModelBinding createViewDelegate() {
        return ActivityHealthyModelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        updateModeViews();
        ClickUtils.clicks(viewDelegate.tvOpenHealthModel, this);
        ClickUtils.clicks(viewDelegate.tvCloseHealthModel, this);
        ClickUtils.clicks(viewDelegate.tvResetPassword, this);

    }

    private void updateModeViews() {
        // When the mode is on, the open-state views and the close and reset actions are shown and
        // the back button is hidden; when it is off, the opposite views are shown.
        if (YouthModeGuard.youthModeFallback.isYouthMode()) {
            viewDelegate.toolbar.hideBackButton();
            viewDelegate.ivHealthyModelNoOpen.setVisibility(View.INVISIBLE);
            viewDelegate.ivHealthyModelOpen.setVisibility(View.VISIBLE);
            viewDelegate.tvHealthyModelNoOpen.setVisibility(View.INVISIBLE);
            viewDelegate.tvHealthyModelOpen.setVisibility(View.VISIBLE);
            viewDelegate.tvOpenHealthModel.setVisibility(View.INVISIBLE);
            viewDelegate.tvCloseHealthModel.setVisibility(View.VISIBLE);
            viewDelegate.tvResetPassword.setVisibility(View.VISIBLE);
        } else {
            // Finds the back view by id and makes it visible again, undoing hideBackButton from an
            // earlier on state.
            viewDelegate.toolbar.findViewById(R.id.toolBarBack).setVisibility(View.VISIBLE);
            viewDelegate.ivHealthyModelNoOpen.setVisibility(View.VISIBLE);
            viewDelegate.ivHealthyModelOpen.setVisibility(View.INVISIBLE);
            viewDelegate.tvHealthyModelNoOpen.setVisibility(View.VISIBLE);
            viewDelegate.tvHealthyModelOpen.setVisibility(View.INVISIBLE);
            viewDelegate.tvOpenHealthModel.setVisibility(View.VISIBLE);
            viewDelegate.tvCloseHealthModel.setVisibility(View.INVISIBLE);
            viewDelegate.tvResetPassword.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_open_health_model:
                PasswordDialog.create(this).setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordEntered(String password) {
                        // Stores the entered password, then redraws the views from the guard's
                        // flag.
                        HealthyManager.instance().saveHealthyPassword(password);
                        updateModeViews();
                        ToastUtils.show(R.string.text_healthy_model_isopen);

                    }
                }).show();
                break;
            case R.id.tv_close_health_model:
                // The verify-mode dialog's listener closes the mode; the password passed to it is
                // not used here.
                PasswordDialog.createWithMode(this, PasswordDialog.MODE_VERIFY).setListener(new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordEntered(String password) {
                        HealthyManager.instance().closeHealthyModel();
                        updateModeViews();
                        ToastUtils.show(R.string.text_healthy_model_isclose);

                    }
                }).show();
                break;
            case R.id.tv_reset_password:
                activityHelper.navigate(HealthyModelResetPasswordActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread because it changes view visibility, so a posted mode change redraws
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModeChangedEvent event) {
        updateModeViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes every key, back included, while youth mode is on; otherwise the
        // default key handling runs.
        if (YouthModeGuard.youthModeFallback.isYouthMode()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
