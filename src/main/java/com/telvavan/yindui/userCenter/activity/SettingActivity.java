/*
 * Settings screen that shows the cache size, the version and upgrade badge, the healthy-mode
 * state, the phone binding state and a gift-effects switch, and routes each row click to another
 * screen or action. initPage creates two presenters: one clears the cache, with requestString
 * answered by showString or showStringError, and one loads the accounts for switching, with
 * refreshUsers answered by showUsers. Each of these requests shows a loading dialog first, and its
 * callback dismisses it. The healthy-mode label refreshes on creation and on
 * HealthyModeChangedEvent. The gift switch is re-synced in onResume, and the phone label is
 * updated on an OK result for REQUEST_CODE_ACCOUNT.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;
import com.telvavan.yindui.login.activity.AccountSelectActivity;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.bean.HealthyManager;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import java.util.List;

import app.callback.ApiObserver;
import app.session.UserSession;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.LoadingDialog;

import app.download2.StaticResourceManager;

import app.ui.binding.SettingBinding;

import app.model2.HealthyModeChangedEvent;

import app.callback3.UserListContract;
import app.callback3.StringCallbacks;

import app.presenter3.StringDataPresenter;
import app.presenter3.UserListPresenter;

import app.util3.ImageUtils;
import app.util3.JsonUtils;
import app.util3.ClickUtils;
import app.util3.AsyncUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<SettingBinding>
        implements Consumer<View>, StringCallbacks.Presenter, UserListContract.View2 {

    /**
     * Used by the bind-phone, change-phone and account-security screens alike; onActivityResult
     * treats an OK result from any of them as phone now bound.
     */
    private static final int REQUEST_CODE_ACCOUNT = 55123;
    /**
     * Clears the cache via requestString; the outcome arrives in showString or showStringError.
     */
    private StringCallbacks.View2 accountPresenter;
    /**
     * refreshUsers loads the account list, which comes back through showUsers.
     */
    private UserListContract.Presenter loginPresenter;

    /**
     * 刷新健康模式的状态
     */
    private void refreshHealthyModelStatus() {
        // Enabled shows the "open" string in the main colour; disabled shows "未开启" in grey.
        if (HealthyManager.instance().isBeginHealthyModel()) {
            viewDelegate.tvHealthModel.setTextColor(AppUtils.getColorById(R.color.c_bt_main_color));
            viewDelegate.tvHealthModel.setText(getResources().getString(R.string.text_is_open));
        } else {
            viewDelegate.tvHealthModel.setTextColor(AppUtils.getColorById(R.color.c_999999));
            viewDelegate.tvHealthModel.setText("未开启");
        }
    }

    private void showClearCacheDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setHint(getString(R.string.clear_cache_tip));
        dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                // Opened only after the user confirms; showString or showStringError closes it.
                LoadingDialog.getInstance(SettingActivity.this).show();
                accountPresenter.requestString();
            }
        });
        dialog.show();
    }

    /**
     * Error path for the account-list request: requestCode is used as the error code for
     * showRequestError, and data is ignored.
     */
    @Override
    public void showUserAt(int requestCode, Object data) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(requestCode);
    }

    @Override
    public void showStringError(int code, String message) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.clear_cache_failed);
        // After a failed clear, the label is recomputed from the actual cache size instead of
        // being assumed unchanged.
        viewDelegate.tvCacheSize.setText(ImageUtils.getCacheSizeText());
    }

    @Override
    public void showString() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.clear_cache_success);
        // After a successful clear, the label is set to a fixed "0KB" without measuring again.
        viewDelegate.tvCacheSize.setText("0KB");
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        accountPresenter = new StringDataPresenter(this);
        loginPresenter = new UserListPresenter(this);
        // The cache size text is produced by the emitter passed to subscribeAsync. onSuccess drops
        // the result if the binding is gone or the text is empty, leaving the layout's default
        // label, and errors are ignored.
        AsyncUtils.subscribeAsync(new ApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                if (viewDelegate == null) return;
                if (TextUtils.isEmpty(result)) return;
                viewDelegate.tvCacheSize.setText(result);
            }

            @Override
            public void onApiError(ApiException e) {

            }
        }, emitter -> emitter.onNext(ImageUtils.getCacheSizeText()));

        // Every row and the logout text go to accept, which dispatches on view id; the gift switch
        // has its own listener below.
        ClickUtils.clicks(viewDelegate.llBlackList, this);
        ClickUtils.clicks(viewDelegate.llBindPhone, this);
        ClickUtils.clicks(viewDelegate.llClearCache, this);
        ClickUtils.clicks(viewDelegate.llChangeAccount, this);
        ClickUtils.clicks(viewDelegate.tvLoginOut, this);
        ClickUtils.clicks(viewDelegate.llAccountNumberAndSecurity, this);
        ClickUtils.clicks(viewDelegate.llHealthyModel, this);
        ClickUtils.clicks(viewDelegate.llPrivateSetting, this);
        ClickUtils.clicks(viewDelegate.llNotifySetting, this);
        ClickUtils.clicks(viewDelegate.llAboutApp, this);

        UpgradeInfoItem upgradeInfoItem = StaticResourceManager.getInstance().getUpgradeInfo();

        // With no upgrade info, or a versionCode of 10170 or less, the label reads "v1.0.0" and
        // the badge is hidden. With 10171 or more it shows "v" plus versionName and the red point.
        // INVISIBLE keeps the badge's layout space.
        if (upgradeInfoItem == null) {
            viewDelegate.tvVersion.setText(String.format("v%s", "1.0.0"));
            viewDelegate.tvRedPointUpgrade.setVisibility(View.INVISIBLE);
        } else {
            if (upgradeInfoItem.versionCode > 10170) {
                viewDelegate.tvVersion.setText(String.format("v%s", upgradeInfoItem.versionName));
                viewDelegate.tvRedPointUpgrade.setVisibility(View.VISIBLE);
            } else {
                viewDelegate.tvVersion.setText(String.format("v%s", "1.0.0"));
                viewDelegate.tvRedPointUpgrade.setVisibility(View.INVISIBLE);
            }
        }

        refreshHealthyModelStatus();

        // With no signed-in user, the phone label is left as the layout defines it.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            if (TextUtils.isEmpty(user.mobile)) {
                viewDelegate.tvPhoneBindState.setText(AppUtils.getStringById(R.string.no_bind));
                viewDelegate.tvPhoneBindState.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
            } else {
                viewDelegate.tvPhoneBindState.setText(AppUtils.getStringById(R.string.already_bind));
                viewDelegate.tvPhoneBindState.setTextColor(AppUtils.getColorById(R.color.setting_text_color));
            }
        }

        // The switch starts from the stored flag, and each later toggle writes the flag back
        // through enable or disable.
        if (AppUtils.isGiftEffectsEnabled()) {
            viewDelegate.switchGiftAndEffects.setChecked(true);
        } else {
            viewDelegate.switchGiftAndEffects.setChecked(false);
        }
        viewDelegate.switchGiftAndEffects.setOnSwitchChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
                if (isChecked) {
                    AppUtils.enableGiftEffects();
                } else {
                    AppUtils.disableGiftEffects();
                }
            }
        });
    }

    @Override
    public SettingBinding createViewDelegate() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showUsers(List<User> users) {
        LoadingDialog.getInstance(this).dismiss();
        // The accounts go to AccountSelectActivity as JSON, with DATA_IS_RESET set to true.
        String usersJson = JsonUtils.toJson(users);
        Bundle bundle = new Bundle();
        bundle.putString("DATA_USER_LIST", usersJson);
        bundle.putBoolean("DATA_IS_RESET", true);
        activityHelper.navigateWithData(AccountSelectActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_CODE_ACCOUNT changes the UI, marking the phone bound in the
        // main colour; any other result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_ACCOUNT:
                        viewDelegate.tvPhoneBindState.setText(getString(R.string.already_bind));
                        viewDelegate.tvPhoneBindState.setTextColor(getResources().getColor(R.color.c_bt_main_color));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread by EventBus, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModeChangedEvent event) {
        refreshHealthyModelStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a change made on another screen shows up on return.
        if (AppUtils.isGiftEffectsEnabled()) {
            viewDelegate.switchGiftAndEffects.setChecked(true);
        } else {
            viewDelegate.switchGiftAndEffects.setChecked(false);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_black_list:
                activityHelper.navigate(BlackListUserActivity.class);
                break;
            case R.id.ll_bind_phone:
                // An empty mobile opens binding; otherwise the old phone is verified first. Both
                // return under REQUEST_CODE_ACCOUNT.
                if (TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
                    //bind
                    activityHelper.navigateForResult(BindPhoneActivity.class, REQUEST_CODE_ACCOUNT);
                } else {
                    //change bind
                    activityHelper.navigateForResult(VerifyOldPhoneActivity.class, REQUEST_CODE_ACCOUNT);
                }
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.tv_login_out:
                ConfirmDialog2 dialog = new ConfirmDialog2(this);
                dialog.setHint(AppUtils.getStringById(R.string.logout_confirm));
                dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        // Signs out only after the user confirms in the dialog.
                        UserSession.getInstance().signOut(true);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_about_app:
                activityHelper.navigate(AboutAppActivity.class);
                break;
            case R.id.ll_change_account:
                // The dialog is dismissed in showUsers, or in showUserAt on error.
                LoadingDialog.getInstance(this).show();
                loginPresenter.refreshUsers();
                break;
            case R.id.ll_account_number_and_security:
                activityHelper.navigateForResult(AccountSafeActivity.class, REQUEST_CODE_ACCOUNT);
                break;
            case R.id.ll_healthy_model:
                activityHelper.navigate(HealthyModelActivity.class);
                break;
            case R.id.ll_private_setting:
                activityHelper.navigate(PrivateSettingActivity.class);
                break;
            case R.id.ll_notify_setting:
                activityHelper.navigate(NotifySettingActivity.class);
                break;
            default:
                break;
        }
    }

}
