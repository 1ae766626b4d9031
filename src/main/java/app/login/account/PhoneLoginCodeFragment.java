/*
 * Handles the code-entry step of phone login on top of VerifyCodeFragment, which holds the
 * loginActivity, phoneNumber and countDownTimer fields used here. The overrides give the base
 * class the resend button, the countdown text, the masked "sent to" line, and input clearing and
 * focusing. Back, resend and the completed code are forwarded to the BasePhoneLoginActivity, and
 * each resend and each submitted code is logged with the phone number.
 */
package app.login.account;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;
import com.telvavan.yindui.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.manager.EventTracker;

import app.ui.binding.PhoneLoginCodeBinding;

import app.util3.ClickUtils;
import app.util3.ContextKeyboardUtils;
import app.util3.PhoneMasker;

import io.reactivex.functions.Consumer;

public class PhoneLoginCodeFragment extends VerifyCodeFragment<PhoneLoginCodeBinding> implements Consumer<View> {

    /**
     * The activity is stored directly on the field rather than in fragment arguments, so it is set
     * only when this factory is used.
     */
    public static PhoneLoginCodeFragment newInstance(BasePhoneLoginActivity activity) {
        PhoneLoginCodeFragment fragment = new PhoneLoginCodeFragment();
        fragment.loginActivity = activity;
        return fragment;
    }

    @Override
    public void onCodeReady() {
        // This hook and onInputChanged tolerate a null view holder; onCountdownStarted and
        // updateCountdownText do not.
        if (viewHolder == null) return;
        viewHolder.etInputContent.clearText();
    }

    @Override
    public TextView getSendCodeButton() {
        return viewHolder.tvReGetCode;
    }

    @Override
    public void onInputChanged() {
        if (viewHolder != null) {
            ContextKeyboardUtils.showKeyboard(viewHolder.etInputContent);  // focus + show keyboard
        }
    }

    @Override
    public void onCountdownStarted() {
        // Always masks the number, unlike BindPhoneCodeFragment.showCodeSent, which shows a typed
        // number in full.
        viewHolder.tvSendCode.setText(
                String.format(getString(R.string.text_send_code_result), PhoneMasker.mask(phoneNumber)));
    }

    @Override
    public void updateCountdownText(int seconds) {
        // Receives whole seconds, so any rounding of the remaining time is done by the caller.
        viewHolder.tvReGetCode.setText(
                String.format(getString(R.string.text_re_get_code_cd), String.valueOf(seconds)));
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                loginActivity.onBackPressed();
                break;
            case R.id.tv_re_get_code:
                // Disabled before the resend request so a second tap cannot send again.
                viewHolder.tvReGetCode.setEnabled(false);
                loginActivity.resendCode(phoneNumber);
                EventTracker.getInstance().trackEvent("verify_code_reget_code");
                // Logged alongside the plain tracking event, with the phone number in its
                // parameters.
                EventTracker.getInstance()
                        .logEvent("mobile_ver_code_agree_click_suc", EventTracker.getInstance().buildParams(0, 0, phoneNumber));
                break;
        }
    }

    @Override
    public PhoneLoginCodeBinding createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return PhoneLoginCodeBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {
        ClickUtils.clicks(viewHolder.ivBack, this);
        ClickUtils.clicks(viewHolder.tvReGetCode, this);

        viewHolder.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onComplete(CharSequence content) {
                // The full code is submitted and logged with the stored phoneNumber.
                loginActivity.submitCode(phoneNumber, content.toString());
                EventTracker.getInstance()
                        .logEvent("mobile_check_ver_code_input_suc", EventTracker.getInstance().buildParams(0, 0, phoneNumber));
            }

            @Override
            public void onChanged(CharSequence content) {
            }
        });
    }

    /**
     * Cancels the inherited timer so its callbacks stop after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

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
