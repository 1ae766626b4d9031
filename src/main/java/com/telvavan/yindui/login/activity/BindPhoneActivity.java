/*
 * Binds a phone number to the current account, or replaces it, over two ViewPager pages: number
 * entry, then code entry. initPage picks the mode from the stored user and the route data.
 * sendCode requests a code with type "1" or "3" by mode. onResetCodeSent keeps the number as
 * newPhone and shows page 1. verifyCode submits the code through BindPhonePresenter, and
 * onBindSuccess writes newPhone into the saved user and finishes with RESULT_OK.
 */
package com.telvavan.yindui.login.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.BindPhoneBean;
import com.telvavan.yindui.login.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.event.PhoneBoundEvent;
import app.login.account.BindPhoneCodeFragment;
import app.login.account.BindPhoneInputFragment;
import app.login.contract.BindPhoneContract;
import app.login.contract.ResetPasswordContract;
import app.login.presenter.BindPhonePresenter;
import app.login.presenter.VerifyCodePresenter;
import app.session.UserSession;
import androidx.fragment.app.FragmentPagerAdapter;
import app.ui.binding.BindPhoneBinding;
import app.ui.dialog.LoadingDialog;
import ui.fragment.BaseFragment;
import app.util3.AppUtils;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity<BindPhoneBinding> implements BindPhoneContract.BindPhoneView, BindPhoneCodeFragment.CodeRequestListener, ResetPasswordContract.ResetPasswordView {
    /**
     * Route-data key for the old phone's code. It is required for MODE_CHANGE and passed to
     * bindPhone in both modes.
     */
    public static final String OLD_PHONE_CODE_KEY = "DATA_OLD_PHONE_CODE";
    public static final int MODE_BIND = 1;
    public static final int MODE_CHANGE = 2;
    /**
     * ViewPager pager 的adapter
     */
    public BindPagerAdapter adapter;
    /**
     * Both fragments are built in initPage before BindPagerAdapter, whose constructor copies these
     * fields.
     */
    private BindPhoneInputFragment phoneFragment;
    private BindPhoneCodeFragment codeFragment;
    private BindPhoneContract.BindPhonePresenter bindPresenter;
    private ResetPasswordContract.ResetPasswordPresenter codePresenter;
    /**
     * Stays null when there is no route data. It is then passed to bindPhone as null.
     */
    private String oldPhoneCode;
    /**
     * Set in onResetCodeSent. onBindSuccess copies it into the user's mobile field.
     */
    private String newPhone;
    /**
     * 当前模式
     *
     * @see #MODE_BIND
     * @see #MODE_CHANGE
     */
    private int mode;

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public BindPhoneBinding createViewDelegate() {
        return BindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        setHideKeyboardOnTouch(false);
        bindPresenter = new BindPhonePresenter(this);
        codePresenter = new VerifyCodePresenter(this);
        if (activityHelper.getRouteData() != null) {
            oldPhoneCode = activityHelper.getRouteData().getString(OLD_PHONE_CODE_KEY);
        }
        // MODE_BIND applies when there is no user or the user has no mobile. MODE_CHANGE applies
        // only when a mobile exists and oldPhoneCode is non-empty.
        if (UserSession.getInstance().getUser() == null || TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
            mode = MODE_BIND;
        } else if (!TextUtils.isEmpty(oldPhoneCode)) {
            mode = MODE_CHANGE;

        }
        phoneFragment = BindPhoneInputFragment.newInstance(this, mode);
        codeFragment = BindPhoneCodeFragment.newInstance(this, false);
        // As in the login screen, the adapter is created only once and reads the two fragment
        // fields above.
        if (adapter == null) {
            adapter = new BindPagerAdapter();
            viewDelegate.viewPager.setAdapter(adapter);
        }

        viewDelegate.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Waits 1000 ms after page selection, returns if the view binding has been
                // cleared, and focuses the code input only for page 1.
                viewDelegate.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewDelegate == null) return;
                        if (position == 1) {
                            codeFragment.focusCodeInput();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void sendCode(String phone) {
        // An active countdown blocks a new request with a toast. Otherwise the request type is "1"
        // for MODE_BIND and "3" for MODE_CHANGE.
        if (codeFragment.isCounting()) {
            ToastUtils.show("请在一分钟后重试");
        } else {
            switch (mode) {
                case MODE_BIND:
                    LoadingDialog.getInstance(this).show();
                    codePresenter.submitReset(phone, "1");
                    break;
                case MODE_CHANGE:
                    LoadingDialog.getInstance(this).show();
                    codePresenter.submitReset(phone, "3");
                    break;
            }
        }
    }

    /**
     * CodeRequestListener entry from the code fragment. A resend goes through the same countdown
     * check as the first request.
     */
    @Override
    public void requestCode(String countryCode) {
        sendCode(countryCode);
    }

    @Override
    public void verifyCode(String countryCode, String code) {
        // The dialog is dismissed in onBindError, in the MODE_CHANGE branch of onBindSuccess, or
        // in onDestroy.
        LoadingDialog.getInstance(this).show();
        switch (mode) {
            case MODE_BIND:
                // Bind and change differ only in the type string ("1" vs "3"). The code, the
                // countryCode argument and oldPhoneCode are passed unchanged.
                bindPresenter.bindPhone("1", countryCode, code, oldPhoneCode);
                break;
            case MODE_CHANGE:
                bindPresenter.bindPhone("3", countryCode, code, oldPhoneCode);
                break;
        }
    }

    @Override
    public void onBindError(int code, String message) {
        LoadingDialog.getInstance(this).dismiss();
        handleSendCodeError(code, message);
    }

    @Override
    public void onBindSuccess(BindPhoneBean bean) {
        // In bind mode the activity finishes only when a user is present. The PhoneBoundEvent event
        // is posted either way.
        switch (mode) {
            case MODE_BIND:
                User user = UserSession.getInstance().getUser();
                if (user != null) {
                    user.mobile = newPhone;
                    UserSession.getInstance().saveUser(user);
                    finishWithOk();
                }
                EventBus.getDefault().post(new PhoneBoundEvent());
                break;
            case MODE_CHANGE:
                // The change branch also replaces the saved token with bean.loginKey, but only
                // when the bean and its key are present. It shows a success toast before
                // finishing.
                LoadingDialog.getInstance(this).dismiss();
                User user1 = UserSession.getInstance().getUser();
                if (user1 != null) {
                    user1.mobile = newPhone;
                    UserSession.getInstance().saveUser(user1);
                }
                if (bean != null && !TextUtils.isEmpty(bean.loginKey)) {
                    UserSession.getInstance().saveToken(bean.loginKey);
                }
                ToastUtils.show(R.string.text_modify_success);
                finishWithOk();
                break;
        }
    }

    private void handleSendCodeError(int code, String message) {
        // server error codes for a wrong verification code
        switch (code) {
            case 10022:
            case 20025:
                ToastUtils.show(getString(R.string.text_input_code_err));
                // A wrong code clears the input so the user can type it again. Other codes only
                // show a generic request error.
                codeFragment.clearCodeInput();
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onCountdownTick(int remainSeconds) {

    }

    /**
     * 验证码已发出
     */
    @Override
    public void onResetCodeSent(String phoneNumber) {
        LoadingDialog.getInstance(this).dismiss();
        newPhone = phoneNumber;
        codeFragment.showCodeSent(phoneNumber);
        viewDelegate.viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onResetError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // map server error codes to messages
        switch (code) {
            case 10016:
                ToastUtils.show(R.string.the_phone_bind_other_account);
                break;
            case 10023:
            case 20032:
                ToastUtils.show(R.string.text_bind_limit);
                break;
            case 30005:
                ToastUtils.show(R.string.send_verify_more_desc);
                break;
            case 90007:
                ToastUtils.show(R.string.frequent_operation);
                break;
            default:
                AppUtils.showRequestError(code);
        }
        // After any send failure the code fragment's resend option is enabled again, after the
        // matching toast.
        codeFragment.enableResend();
    }

    /**
     * Reports RESULT_OK to whoever started this screen. Both success branches of onBindSuccess end
     * here.
     */
    public void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (viewDelegate.viewPager.getCurrentItem() > 0) {
            viewDelegate.viewPager.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.destroyFragments();
        }
        // Dismisses the dialog on destroy. This covers the MODE_BIND success path, which finishes
        // without dismissing it.
        LoadingDialog.getInstance(this).dismiss();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null && adapter.getCount() > 0) {
            // Only the currently visible page fragment receives onResume, and the same holds for
            // onPause below.
            adapter.getItem(viewDelegate.viewPager.getCurrentItem()).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null && adapter.getCount() > 0) {
            adapter.getItem(viewDelegate.viewPager.getCurrentItem()).onPause();
        }
    }

    /**
     * Pager adapter over the fixed number and code pages. saveState returns null, so no pager
     * state is saved for restoration.
     */
    public class BindPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        public BindPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.add(phoneFragment);
            fragments.add(codeFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void destroyFragments() {
            if (fragments != null) {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        @Nullable
        public Parcelable saveState() {
            return null;
        }
    }
}
