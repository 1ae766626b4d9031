package com.telvavan.yindui.userCenter.activity;

import OooO0o0.o0000O0O_2;

import android.os.Bundle;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.userCenter.bean.CancelAccountCdBean;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoadingDialog;

import app.ui.binding.CancelAccountBinding;

import app.callback3.CancelAccountCallbacks;

import app.presenter3.CancelAccountPresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.TimeUtils;

import o0OooOoo.y4;

/**
 * First step of account cancellation. The user selects ivCancel, then the server cooldown decides
 * whether the code page opens.
 */
public class CancelAccountActivity extends BaseActivity<CancelAccountBinding> implements y4<View>, CancelAccountCallbacks.Presenter {
    private CancelAccountCallbacks.View2 presenter;

    @Override
    public CancelAccountBinding createViewDelegate() {
        return CancelAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@o0000O0O_2 Bundle savedInstanceState) {
        presenter = new CancelAccountPresenter(this);

        ClickUtils.throttleClicks(mBinding.ivCancel, this, 0);
        ClickUtils.clicks(mBinding.tvCancelAccount, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()){
            case R.id.iv_cancel:
                // ivCancel acts as a toggle, and the cancel button is enabled only while it is
                // selected.
                if(view.isSelected()){
                    mBinding.ivCancel.setSelected(false);
                    mBinding.tvCancelAccount.setEnabled(false);
                }else{
                    mBinding.ivCancel.setSelected(true);
                    mBinding.tvCancelAccount.setEnabled(true);
                }
                break;

            case R.id.tv_cancel_account:
                // The loading dialog is dismissed in both onRequestFailed and onCancelCooldown.
                LoadingDialog.getInstance(this).show();
                presenter.loadCancelAccountCountdown();
                break;
        }

    }

    @Override
    public void onRequestFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onCancelCooldown(CancelAccountCdBean cdBean) {
        LoadingDialog.getInstance(this).dismiss();
        // A positive time means cancellation is still on cooldown. A dialog shows the remaining
        // duration and no navigation happens.
        if (cdBean.time > 0) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle(String.format("您的注销行为过于频繁，请于%s后重试", TimeUtils.formatDuration(cdBean.time)));
            dialog.setMessage(AppUtils.getStringById(R.string.i_know_2));
            dialog.show();
        }else{
            mNavigator.startActivity(CancelAccountCodeActivity.class);
        }
    }
}
