/*
 * Shows the verification-code step of a phone-binding flow. It displays where the code went, runs
 * a 60-second resend countdown, and passes both code requests and completed codes to the
 * CodeRequestListener given to newInstance. The host calls showCodeSent after a code is issued;
 * this stores the phone, replaces any running timer and keeps the resend button disabled until the
 * timer ends. enableResend and clearCodeInput let the host recover after a failed request or a
 * wrong code. With useCurrentPhone the number is taken from the signed-in user and shown masked.
 */
package app.login.account;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.views.StrokeEditText;
import com.umeng.analytics.MobclickAgent;

import app.session.UserSession;

import app.manager.EventTracker;

import app.ui.binding.ValidateCodeBinding;

import app.util3.ClickUtils;
import app.util3.ContextKeyboardUtils;
import app.util3.PhoneMasker;

import io.reactivex.functions.Consumer;

import ui.fragment.BaseFragment;

public class BindPhoneCodeFragment extends BaseFragment<ValidateCodeBinding> implements Consumer<View> {

    /**
     * Set only through newInstance. Every call on it is null-guarded, so a fragment built another
     * way ignores the resend tap and the completed code.
     */
    private CodeRequestListener listener;
    /**
     * Number used for both requestCode and verifyCode. It is filled from the session user in
     * initView or by showCodeSent, so it stays null until one of those runs.
     */
    private String phone;
    private CountDownTimer countDownTimer;
    private boolean useCurrentPhone;
    /**
     * True from showCodeSent until the timer's onFinish. onDestroy cancels the timer without
     * clearing this flag.
     */
    private boolean counting;

    public static BindPhoneCodeFragment newInstance(CodeRequestListener listener, boolean useCurrentPhone) {
        BindPhoneCodeFragment fragment = new BindPhoneCodeFragment();
        fragment.listener = listener;
        fragment.useCurrentPhone = useCurrentPhone;
        return fragment;
    }

    /**
     * Sets only the initial "60" label; the changing text afterwards comes from the timer's
     * onTick.
     */
    private void startCountdown() {
        counting = true;
        viewHolder.tvReGetCode.setEnabled(false);
        viewHolder.tvReGetCode.setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    private void resetCountdown() {
        counting = false;
        viewHolder.tvReGetCode.setEnabled(true);
        viewHolder.tvReGetCode.setText(R.string.text_re_get_code);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_re_get_code:
                // Disabled before the request so a second tap cannot send again. The button comes
                // back through enableResend or when a later countdown ends.
                viewHolder.tvReGetCode.setEnabled(false);
                if (listener != null) {
                    listener.requestCode(phone);
                }
                EventTracker.getInstance().trackEvent("verify_code_reget_code");
                break;
        }
    }

    /**
     * Clears the code input.
     */
    public void clearCodeInput() {
        viewHolder.etInputContent.clearText();
    }

    @Override
    public ValidateCodeBinding createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return ValidateCodeBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {
        // Without a session user, the session is signed out and an expiry toast is shown. initView
        // then returns before any click or input listener is attached, so nothing on the screen
        // responds.
        if (useCurrentPhone) {
            if (UserSession.getInstance().getUser() == null) {
                UserSession.getInstance().signOut(false);
                ToastUtils.show(R.string.login_expired_desc);
                return;
            }
            viewHolder.idTvPhone.setText(R.string.verify_current_phone);
            phone = UserSession.getInstance().getUser().mobile;
            String content = PhoneMasker.mask(phone);
            viewHolder.idTvSendCode.setText(content);
            viewHolder.tvReGetCode.setText(R.string.text_send_code);
            viewHolder.tvReGetCode.setEnabled(true);
        }
        ClickUtils.clicks(viewHolder.ivBack, this);
        ClickUtils.clicks(viewHolder.tvReGetCode, this);
        viewHolder.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onComplete(CharSequence content) {
                // Fires once the StrokeEditText reports a full code. The code is sent with
                // whatever phone is stored at that moment.
                if (listener != null) {
                    listener.verifyCode(phone, content.toString());
                }
            }

            @Override
            public void onChanged(CharSequence content) {

            }
        });
    }

    public void focusCodeInput() {
        ContextKeyboardUtils.showKeyboard(viewHolder.etInputContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void showCodeSent(String phone) {
        this.phone = phone;
        String content = useCurrentPhone ? PhoneMasker.mask(phone) : phone;
        // Cancelling first keeps two timers from writing to the same label when a code is resent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The number is shown in full when the user typed it, and masked when it is the account's
        // current number.
        viewHolder.idTvSendCode.setText(String.format(getString(R.string.text_send_code_result), content));
        startCountdown();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms remaining shows as 59.
                int seconds = (int) (millisUntilFinished / 1000);
                viewHolder.tvReGetCode.setText(String.format(getString(R.string.text_re_get_code_cd), String.valueOf(seconds)));
            }

            @Override
            public void onFinish() {
                // Re-enables the button, clears counting and puts the plain resend label back in
                // place of the countdown.
                resetCountdown();
            }
        }.start();
    }

    public void enableResend() {
        viewHolder.tvReGetCode.setEnabled(true);
    }

    /**
     * Reports the flag kept by startCountdown and resetCountdown.
     */
    public boolean isCounting() {
        return counting;
    }

    public interface CodeRequestListener {
        void verifyCode(String phone, String code);
        void requestCode(String phone);
    }

    /**
     * Pairs with onResume so the analytics library records the span during which this page was
     * visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneCodeFragment");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneCodeFragment");
    }

}
