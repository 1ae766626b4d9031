/*
 * Two-page phone login: a ViewPager holds a number-input fragment on page 0 and a code-input
 * fragment on page 1, both built by subclass factory methods. sendCode asks VerifyCodePresenter
 * for a code. Its onResetCodeSent callback stores the phone number and moves to page 1. submitCode
 * then sends that stored number with the code to the login presenter, whose success callback saves
 * the session and opens HomeActivity. The loading dialog shown before each request is dismissed in
 * the matching callback.
 */
package com.telvavan.yindui.login.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.AppActivityTracker;
import app.login.account.BindPhoneInputFragment2;
import app.login.account.VerifyCodeFragment;
import app.login.contract.ResetPasswordContract;
import app.login.contract.ThirdLoginContract;
import app.login.presenter.LoginPresenter2;
import app.login.presenter.VerifyCodePresenter;
import app.manager.LantaRenManager;
import app.session.UserSession;
import androidx.fragment.app.FragmentPagerAdapter;
import app.ui.binding.PhoneLoginBinding;
import app.ui.dialog.LoadingDialog;
import ui.fragment.BaseFragment;
import app.util3.AppUtils;

/**
 * 登录页面
 */
public abstract class BasePhoneLoginActivity extends BaseActivity<PhoneLoginBinding> implements ResetPasswordContract.ResetPasswordView, ThirdLoginContract.ThirdLoginView {
    /**
     * ViewPager pager 的adapter
     */
    public LoginPagerAdapter adapter;
    /**
     * Both fragments must exist before LoginPagerAdapter is constructed, because its constructor
     * copies these fields into its list.
     */
    private BindPhoneInputFragment2 phoneFragment;
    private VerifyCodeFragment codeFragment;
    public ThirdLoginContract.ThirdLoginPresenter authHelper;
    private ResetPasswordContract.ResetPasswordPresenter phonePresenter;
    /**
     * Set only in onResetCodeSent and read by submitCode, so it is null until a code has been
     * sent.
     */
    private String phoneNumber;
    /**
     * True for two seconds after the first back press on page 0. It is cleared by a delayed
     * Handler task.
     */
    private boolean exitPending;

    /**
     * Called once from initPage. The result becomes page 0 of the pager.
     */
    public abstract BindPhoneInputFragment2 createPhoneFragment();

    public abstract VerifyCodeFragment createCodeFragment();

    @Override
    public PhoneLoginBinding createViewDelegate() {
        return PhoneLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        authHelper = new LoginPresenter2(this, this);
        phonePresenter = new VerifyCodePresenter(this);
        // Must run before the adapter is created. Created afterwards, the adapter would hold null
        // pages.
        phoneFragment = createPhoneFragment();
        codeFragment = createCodeFragment();
        // Creates and attaches the adapter only when none exists yet, so a second initPage call
        // keeps the first pair of pages.
        if (adapter == null) {
            adapter = new LoginPagerAdapter();
            viewDelegate.viewPager.setAdapter(adapter);
        }
        viewDelegate.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Waits 600 ms after a page is selected, then returns if viewDelegate has been
                // cleared. Only page 1 triggers onInputChanged on the code fragment.
                viewDelegate.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewDelegate == null) return;
                        if (position == 1) {
                            codeFragment.onInputChanged();
                        }
                    }
                }, 600);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to authHelper. The null check covers results arriving before
        // initPage has built it.
        if (authHelper != null) {
            authHelper.onActivityResult(requestCode, resultCode, data);
        }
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
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Pages are destroyed first, then the login presenter, and only then the activity itself
        // via super.
        if (adapter != null) {
            adapter.destroyFragments();
        }
        if (authHelper != null) {
            authHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key on page 0. The first press shows a toast and arms exitPending.
        // A second press within 2000 ms leaves any active room and clears app state. Both branches
        // return true, so super never sees that key. Back on page 1 falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewDelegate.viewPager.getCurrentItem() == 0) {
            if (exitPending) {
                if (LantaRenManager.getInstance().hasRoom()) {
                    LantaRenManager.getInstance().leaveRoom();
                }
                AppActivityTracker.getInstance().clearAppState();
            } else {
                ToastUtils.show(R.string.quit_app_agin_desc);
                exitPending = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes onResume only to the fragment on the current page. getCount() > 0 keeps getItem
        // from an empty list.
        if (adapter != null && adapter.getCount() > 0) {
            adapter.getItem(viewDelegate.viewPager.getCurrentItem()).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: only the visible page's fragment is paused.
        if (adapter != null && adapter.getCount() > 0) {
            adapter.getItem(viewDelegate.viewPager.getCurrentItem()).onPause();
        }
    }

    public void sendCode(String countryCode) {
        // While the code fragment's countdown runs, a toast is shown and no request is made.
        // Otherwise the argument and an empty string go to submitReset, and onResetCodeSent or
        // onResetError later dismisses the dialog.
        if (codeFragment.isCounting()) {
            ToastUtils.show("请在一分钟后重试");
        } else {
            LoadingDialog.getInstance(this).show();
            phonePresenter.submitReset(countryCode, "");
        }
    }

    public void resendCode(String countryCode) {
        sendCode(countryCode);
    }

    public void submitCode(String countryCode, String code) {
        LoadingDialog.getInstance(this).show();
        // Sends the phoneNumber saved by onResetCodeSent, not the argument, together with the
        // typed code. The dialog is left for the subclass's onLoginResult to dismiss.
        authHelper.requestLogin(phoneNumber, code);
    }

    @Override
    public void onLoginSuccess(User user) {
        // Re-saves the token UserSession already holds before recording the user. Then
        // HomeActivity opens and this screen finishes.
        UserSession.getInstance().saveToken(UserSession.getInstance().getToken());
        UserSession.getInstance().onLoginSuccess(user);
        activityHelper.navigate(HomeActivity.class);
        finish();
    }

    @Override
    public void onLoginResult(int where, int code, BaseBean data) {
        // Any login result, success or failure, tells the code fragment it can take input again.
        if (codeFragment != null) {
            codeFragment.onCodeReady();
        }
    }

    /**
     * 验证码已发出
     */
    @Override
    public void onResetCodeSent(String phoneNumber) {
        LoadingDialog.getInstance(this).dismiss();
        // Stored for submitCode before the code fragment is told which number received the code.
        // Then the pager animates to page 1.
        this.phoneNumber = phoneNumber;
        codeFragment.requestCode(phoneNumber);
        viewDelegate.viewPager.setCurrentItem(1, true);
    }

    @Override
    public void onResetError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // map server error codes to messages
        switch (code) {
            // Known server codes map to specific messages and all others go to
            // AppUtils.showRequestError. In every case the code fragment is then told the request
            // failed.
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
        codeFragment.onCodeRequestFailed();
    }

    /**
     * Fixed list: index 0 is the number fragment and index 1 the code fragment. getItem, getCount
     * and destroyFragments all read this list.
     */
    public class LoginPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        public LoginPagerAdapter() {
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
                    // Calls onDestroy directly on each page fragment, in list order.
                    fragment.onDestroy();
                }
            }
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
}
