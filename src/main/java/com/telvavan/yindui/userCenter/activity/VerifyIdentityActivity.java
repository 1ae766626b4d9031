/*
 * Walks a user through a code check. The send-code page asks VerifyCodePresenter for a code; when
 * onResetCodeSent is called the pager moves to the input page, and the code typed there is posted
 * on the EventBus as VerifyCodeInputEvent instead of going to a presenter. Each request shows the
 * shared loading dialog, and onResetCodeSent, onResetError and onEvent each dismiss it.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.VerifyIdentityBinding;

import app.login.contract.ResetPasswordContract;

import app.login.presenter.VerifyCodePresenter;

import app.event.WithdrawResultEvent;
import app.event.VerifyCodeInputEvent;

import app.account.ui.SendCodeFragment;
import app.account.ui.VerifyCodeFragment;

import app.util3.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import androidx.fragment.app.FragmentPagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Two-page flow: page 0 requests a code and page 1 takes the code input. The check result arrives
 * later as an WithdrawResultEvent event handled in onEvent.
 */
public class VerifyIdentityActivity extends BaseActivity<VerifyIdentityBinding> implements ResetPasswordContract.ResetPasswordView {

    /**
     * Created in initPage with this activity as its view, and used only to call requestResetCode
     * from the send-code page.
     */
    private ResetPasswordContract.ResetPasswordPresenter bindPresenter;
    private SendCodeFragment verifyPresenter;
    private VerifyCodeFragment verifyCodeSender;
    private VerifyPagerAdapter pagerAdapter;

    @Override
    public void onResetCodeSent(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        // Shows the input page, then turns off sending on page 0 so no further code is requested
        // from it, and asks the input page to raise the keyboard after a delay.
        viewDelegate.viewPager.setCurrentItem(1);
        verifyPresenter.setSendCodeEnabled(false);
        verifyCodeSender.showKeyboardDelayed();
    }

    @Override
    public void onResetError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 20041 is not shown as an error. It only turns off sending, which is the same state
        // a successful send leaves page 0 in. Every other code goes to the shared request-error
        // display.
        if (code != 20041) AppUtils.showRequestError(code);
        else verifyPresenter.setSendCodeEnabled(false);
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        bindPresenter = new VerifyCodePresenter(this);
        //发送验证码
        verifyPresenter = SendCodeFragment.newInstance(new SendCodeFragment.OnSendCodeListener() {
            @Override
            public void onSendCode(String phone) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                bindPresenter.requestResetCode(phone);
            }
        });
        //验证码输入框
        verifyCodeSender = VerifyCodeFragment.newInstance(new VerifyCodeFragment.OnCodeInputListener() {
            @Override
            public void onCodeChanged(String phone, String code) {
                LoadingDialog.getInstance(VerifyIdentityActivity.this).show();
                // The loading dialog stays visible until an WithdrawResultEvent event reaches onEvent and
                // dismisses it.
                EventBus.getDefault().post(new VerifyCodeInputEvent(code));
            }
        });
        // This must follow both newInstance calls. The adapter constructor copies verifyPresenter
        // and verifyCodeSender into its list, so building it earlier would store nulls.
        pagerAdapter = new VerifyPagerAdapter();
        viewDelegate.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public VerifyIdentityBinding createViewDelegate() {
        return VerifyIdentityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // On page 1, after a code was sent, leaving asks for confirmation with a hint that
        // withdrawal is blocked for 24 hours after exit. On page 0 the activity finishes at once.
        if (viewDelegate.viewPager.getCurrentItem() > 0) {
            ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(this);
            confirmDialog2.setHint("退出后24小时之内无法再进行提现操作，您确定退出吗？");
            confirmDialog2.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog2 confirmDialog2) {
                    confirmDialog2.dismiss();
                    finish();
                }
            });
            confirmDialog2.show();
        } else finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this clear, getCount reports 0 for any later pager query.
        if (pagerAdapter != null) pagerAdapter.destroyFragments();
    }

    /**
     * Runs on the main thread, so the dialog and toasts are touched directly. Value 0 closes the
     * page. Values 60032 and 60033 show their own strings and leave the user on the input page to
     * retry. Any other value uses the shared error display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WithdrawResultEvent intent) {
        LoadingDialog.getInstance(this).dismiss();
        switch (intent.value) {
            case 0:
                finish();
                break;
            case 60032:
                ToastUtils.show(AppUtils.getStringById(R.string.withdraw_id_info_error));
                break;
            case 60033:
                ToastUtils.show(AppUtils.getStringById(R.string.text_input_code_err));
                break;
            default:
                AppUtils.showRequestError(intent.value);
                break;
        }
    }

    /**
     * Fixed two-page adapter over the fragments built in initPage. Position 0 is the send page and
     * position 1 the input page, matching the indices used with setCurrentItem and getCurrentItem.
     */
    public class VerifyPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public VerifyPagerAdapter() {
            super(getSupportFragmentManager());

            fragments = new ArrayList<>();
            fragments.add(verifyPresenter);
            fragments.add(verifyCodeSender);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null gives the pager no adapter state to restore.
            return null;
        }

        public void destroyFragments() {
            if (fragments != null) {
                // Drops the references to the fragments; the fragment manager runs their destroy callbacks.
                fragments.clear();
            }
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }
}
