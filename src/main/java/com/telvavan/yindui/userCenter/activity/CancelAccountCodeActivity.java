/*
 * Confirms account cancellation with a verification code. The user requests a code, which starts a
 * 60-second countdown on the request button, and then types the code. Once the code has four or
 * more characters the cancel button is enabled, and pressing it shows a confirmation dialog before
 * AccountPresenter sends the code. Presenter results come back through onCodeSent, onCodeFailed,
 * onCancelSuccess and onCancelFailed, and each of them closes the loading dialog. On success
 * CancelSuccessDialog counts down ten seconds and then signs the user out, and closing the dialog
 * early signs the user out as well.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.User;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.CancelAccountCodeBinding;

import app.callback3.AccountCallbacks;

import app.presenter3.AccountPresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;

import app.session.UserSession;

import io.reactivex.functions.Consumer;

public class CancelAccountCodeActivity extends BaseActivity<CancelAccountCodeBinding> implements Consumer<View>, AccountCallbacks.Presenter {
    private AccountCallbacks.View2 presenter;
    /**
     * Timer for the resend countdown. startCountdown replaces it, and resetCountdown and onDestroy
     * cancel it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public CancelAccountCodeBinding createViewDelegate() {
        return CancelAccountCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        presenter = new AccountPresenter(this);
        ShapeBuilder builder = ShapeBuilder.create();
        // The request button draws a stroke normally and a transparent stroke while selected;
        // showCountdownStarted uses the selected state to mark the countdown.
        builder.setRadius(12.0f).setStroke(1.0f, R.color.c_ffffff).normal();
        builder.setStrokeColor(R.color.c_transparent).selected();
        builder.buildSelector(viewDelegate.reGetCodeText);
        ClickUtils.clicks(viewDelegate.reGetCodeText, this);
        ClickUtils.clicks(viewDelegate.cancelAccountText, this);
        User user = UserSession.getInstance().getUser();
        // The phone number is prefilled only when the session has a user with a non-empty mobile.
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            viewDelegate.phoneNumInput.setText(user.mobile);
        }
        viewDelegate.inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Four characters is the shortest input that enables the cancel button, and
                // deleting below that disables it again.
                if (editable.length() >= 4) {
                    viewDelegate.cancelAccountText.setEnabled(true);
                }else{
                    viewDelegate.cancelAccountText.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_re_get_code:
                LoadingDialog.getInstance(this).show();
                //获取验证码
                presenter.requestCode();
               break;
            case R.id.tv_cancel_account:
                //注销账号
                showConfirmDialog(viewDelegate.inputContent.getText().toString());
                break;
        }
    }

    @Override
    public void onCodeSent() {
      // The countdown starts only after the server reports the code as sent, so a failed request
      // leaves the button usable.
      startCountdown();
      LoadingDialog.hideDialog(this);
    }

    @Override
    public void onCodeFailed(int errCode) {
        AppUtils.showRequestError(errCode);
        LoadingDialog.hideDialog(this);
    }

    @Override
    public void onCancelSuccess() {
        LoadingDialog.hideDialog(this);
        new CancelSuccessDialog(this).show();
    }

    @Override
    public void onCancelFailed(int errCode) {
        LoadingDialog.hideDialog(this);
        // Code 20045 shows the already-cancelled text and signs the session out. Any other code is
        // shown in the generic failure text together with the number.
        if (errCode != 20045) {
            ToastUtils.show(String.format(AppUtils.getStringById(R.string.request_failed_desc), errCode));
        } else {
            ToastUtils.show(AppUtils.getStringById(R.string.user_already_cancel_account));
            UserSession.getInstance().signOut(true);
        }
    }
    private void showConfirmDialog(String code) {
        // An empty code opens no dialog; the button is also disabled below four characters.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ActionDialog dialog = new ActionDialog(this);
        dialog.setTitle(AppUtils.getStringById(R.string.cancenl_account_confirm_title));
        dialog.setMessage(AppUtils.getStringById(R.string.cancenl_account_confirm_desc));
        dialog.setCancelText(AppUtils.getStringById(R.string.cancel_account_cancel));
        dialog.setCancelTextColor(AppUtils.getColorById(R.color.c_ffffff));
        dialog.setCancelBackgroundRes(R.drawable.bg_33ffffff_r24);
        dialog.setConfirmText(AppUtils.getStringById(R.string.cancel_account_confirm));
        dialog.setListener(new ActionDialog.ActionListener() {
            @Override
            public void onCancel() {
                // Choosing cancel in the dialog closes this screen as well, not just the dialog.
                dialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                LoadingDialog.getInstance(CancelAccountCodeActivity.this).show();
                // The typed code is sent only after the user confirms, and the loading dialog
                // stays open until onCancelSuccess or onCancelFailed.
                presenter.sendFeedback(code);
            }
        });
        dialog.show();

    }

    public static class CancelSuccessDialog extends ConfirmDialog2 {
        /**
         * Ten-second timer that ticks every second, and the division truncates, so 6,400 ms left
         * shows 6. When the timer finishes, the user is signed out.
         */
        public CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) (millisUntilFinished / 1000);
                setTitleText(String.format("我知道了（%1$ss）",time));
            }

            @Override
            public void onFinish() {
                setTitleText(AppUtils.getStringById(R.string.i_know));
                UserSession.getInstance().signOut(true);
            }
        };

        public CancelSuccessDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public void initViews() {
            super.initViews();
            // Touches outside cannot close the dialog, so it ends only through the timer or the
            // cancel callback.
            setCanceledOnTouchOutside(false);
            setHint("你已经成功申请注销账号，30日后会自动注销。");
            setTitleText("我知道了（%1$sS）");
            getMessageView().setVisibility(View.GONE);
            setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog2 dialog) {
                    // Stops the timer before signing out, so its onFinish does not sign out a
                    // second time.
                    cancelTimer();
                    UserSession.getInstance().signOut(true);
                }
            });
        }

        @Override
        public void show() {
            super.show();
            // The countdown starts when the dialog is shown, not when it is built.
            countDownTimer.start();
        }

        private void cancelTimer() {
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
        }
    }

    private void showCountdownStarted() {
        viewDelegate.reGetCodeText.setTextColor(AppUtils.getColorById(R.color.c_6a748d));
        viewDelegate.reGetCodeText.setSelected(true);
        viewDelegate.reGetCodeText.setEnabled(false);
        // Shows 60 at once, so the text is right before the timer's first tick.
        viewDelegate.reGetCodeText.setText(String.format("%1$s秒后重新获取", "60"));
    }

    public void updateCountdownText(int seconds) {
       viewDelegate.reGetCodeText.setText(String.format("%1$s秒后重新获取", String.valueOf(seconds)));
    }

    public void resetCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        viewDelegate.reGetCodeText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
        // Clearing selected restores the white stroke set in initPage, and re-enabling the button
        // lets the user request another code.
        viewDelegate.reGetCodeText.setSelected(false);
        viewDelegate.reGetCodeText.setEnabled(true);
        viewDelegate.reGetCodeText.setText("获取验证码");
    }

    public void startCountdown() {
        // Cancels any running timer first, so repeated code requests never leave two timers
        // writing to the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        showCountdownStarted();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division truncates, so 59,990 ms shows 59.
                int timer = (int) (millisUntilFinished / 1000);
                // Errors from updating the text are caught here, so a tick cannot crash the
                // activity.
                try {
                    updateCountdownText(timer);
                } catch (Throwable ignore) {
                }
            }

            @Override
            public void onFinish() {
                // At zero the button returns to its request state.
                resetCountdown();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the resend timer so its callbacks do not update views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
