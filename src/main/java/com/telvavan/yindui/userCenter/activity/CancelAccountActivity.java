/*
 * Shows the account-cancellation notice, where a check icon must be selected before the cancel
 * button is enabled. Pressing the button shows a loading dialog and asks CancelAccountPresenter
 * whether cancellation is allowed; the answer comes back through showCancelCountdown or
 * showCancelError. A positive wait time shows a dialog with that time formatted. Otherwise the
 * user moves on to CancelAccountCodeActivity to confirm with a code.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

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

import io.reactivex.functions.Consumer;

public class CancelAccountActivity extends BaseActivity<CancelAccountBinding> implements Consumer<View>, CancelAccountCallbacks.Presenter {
    private CancelAccountCallbacks.View2 presenter;

    @Override
    public CancelAccountBinding createViewDelegate() {
        return CancelAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        presenter = new CancelAccountPresenter(this);

        // The icon uses throttleClicks with 0 while the button uses clicks, but both routes end in
        // accept, which branches on the view id.
        ClickUtils.throttleClicks(viewDelegate.ivCancel, this, 0);
        ClickUtils.clicks(viewDelegate.tvCancelAccount, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()){
            case R.id.iv_cancel:
                // The icon's selected state serves as the agreement flag, and the button's enabled
                // state always follows it.
                if(view.isSelected()){
                    viewDelegate.ivCancel.setSelected(false);
                    viewDelegate.tvCancelAccount.setEnabled(false);
                }else{
                    viewDelegate.ivCancel.setSelected(true);
                    viewDelegate.tvCancelAccount.setEnabled(true);
                }
                break;

            case R.id.tv_cancel_account:
                LoadingDialog.getInstance(this).show();
                presenter.requestCancelAccount();
                break;
        }

    }

    @Override
    public void showCancelError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showCancelCountdown(CancelAccountCdBean cdBean) {
        LoadingDialog.getInstance(this).dismiss();
        // time is a remaining wait: any value above zero blocks the request, and zero or less lets
        // the flow continue to the code screen.
        if (cdBean.time > 0) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle(String.format("您的注销行为过于频繁，请于%s后重试", TimeUtils.formatDuration(cdBean.time)));
            dialog.setMessage(AppUtils.getStringById(R.string.i_know_2));
            dialog.show();
        }else{
            activityHelper.navigate(CancelAccountCodeActivity.class);
        }
    }
}
