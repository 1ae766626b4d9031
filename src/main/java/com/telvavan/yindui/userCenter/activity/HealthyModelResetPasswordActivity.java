/*
 * Two-page flow that turns off healthy mode after an SMS code check. Page 0 is
 * ResetPasswordFragment and page 1 is BindPhoneCodeFragment, and both are created with this
 * activity as their listener. requestCode and resendCode call presenter.clearAccount;
 * showLoggedOut then announces the code and moves to page 1, and verifyCode passes the typed code
 * to presenter.applyAccount. showLoginSuccess closes healthy mode and finishes, while
 * showLoginError clears the code input. Each request shows the shared loading dialog, which the
 * presenter callbacks dismiss.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Parcelable;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.main.bean.HealthyManager;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.HealthyModelResetPasswordBinding;

import app.login.account.BindPhoneCodeFragment;

import app.callback3.AccountContract;

import app.account.ui.ResetPasswordFragment;

import app.presenter3.CodePresenter;

import app.session.UserSession;

import androidx.fragment.app.FragmentPagerAdapter;

public class HealthyModelResetPasswordActivity extends AbstractBaseActivity<CodePresenter, HealthyModelResetPasswordBinding>
        implements BindPhoneCodeFragment.CodeRequestListener, AccountContract.View2 {

    /**
     * Created in initViews; the lifecycle methods below skip their forwarding while it is null.
     */
    public ResetPasswordPagerAdapter pagerAdapter;

    private ResetPasswordFragment phoneFragment;
    private BindPhoneCodeFragment codeFragment;

    @Override
    public HealthyModelResetPasswordBinding createViewDelegate() {
        return HealthyModelResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        phoneFragment = ResetPasswordFragment.newInstance(this);
        codeFragment = BindPhoneCodeFragment.newInstance(this, false);

        // The null check keeps an existing adapter and its fragments if initViews runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new ResetPasswordPagerAdapter(getSupportFragmentManager(), phoneFragment, codeFragment);
            viewDelegate.viewPager.setAdapter(pagerAdapter);
        }
        viewDelegate.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // After a page change, waits 300 ms and then toggles the soft keyboard with
                // HIDE_NOT_ALWAYS. toggleSoftInput hides the keyboard if it is showing and shows
                // it if it is hidden.
                viewDelegate.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the toggle if the pager is gone by the time the delayed task runs.
                        if (viewDelegate.viewPager == null) {
                            return;
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) viewDelegate.viewPager.getContext()
                                .getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 300);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void verifyCode(String mobile, String code) {
        // The dialog is dismissed in showLoginError or showCode. showLoginSuccess dismisses it
        // before it finishes the page.
        presenter.applyAccount(code);
        LoadingDialog.getInstance(this).show();
    }

    public void resendCode(String mobile) {
        // While the code page's countdown runs, no request is sent and a retry-in-one-minute toast
        // is shown instead.
        if (codeFragment.isCounting()) {
            ToastUtils.show("请在一分钟后重试");
            return;
        }
        LoadingDialog.getInstance(this).show();
        presenter.clearAccount();
    }

    @Override
    public void requestCode(String phone) {
        // The phone argument is not passed on; the presenter call takes no number.
        presenter.clearAccount();
        LoadingDialog.getInstance(this).show();
    }

    @Override
    public void showLoginSuccess() {
        HealthyManager.instance().closeHealthyModel();
        ToastUtils.show(R.string.text_close_healthy_model);

        LoadingDialog.getInstance(this).dismiss();
        finish();
    }

    @Override
    public void showLoginError(int code) {
        ToastUtils.show(R.string.text_input_code_err);
        codeFragment.clearCodeInput();
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showCode(int code) {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showLoggedOut() {
        ToastUtils.show("验证码发送成功！");
        // Index 1 is the code page. The number shown there comes from the session user, not from
        // any number passed to requestCode.
        viewDelegate.viewPager.setCurrentItem(1, true);
        codeFragment.showCodeSent(UserSession.getInstance().getUser().mobile);

        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back on the code page returns to the phone page; back on the phone page closes the
        // screen.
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
        super.onDestroy();
        // After the activity's own teardown, calls onDestroy on both fragments directly through
        // the adapter.
        if (pagerAdapter != null) {
            pagerAdapter.destroyFragments();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume only to the fragment of the current page.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(viewDelegate.viewPager.getCurrentItem()).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause the same way, only to the current page's fragment.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            pagerAdapter.getItem(viewDelegate.viewPager.getCurrentItem()).onPause();
        }
    }

    /**
     * Holds the two fragments in a fixed order, the phone page at index 0 and the code page at 1;
     * setCurrentItem(1) and onBackPressed depend on this order.
     */
    public static class ResetPasswordPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments = new ArrayList<>();

        public ResetPasswordPagerAdapter(FragmentManager fm, ResetPasswordFragment phoneFragment, BindPhoneCodeFragment codeFragment) {
            super(fm);
            fragments.add(phoneFragment);
            fragments.add(codeFragment);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Returning null means the adapter contributes no saved state.
         */
        @Override
        @Nullable
        public Parcelable saveState() {
            return null;
        }

        /**
         * 调用每个Fragment的onDestroy方法
         */
        public void destroyFragments() {
            if (fragments != null) {
                for (BaseFragment base : fragments) {
                    base.onDestroy();
                }
            }
        }
    }

}
