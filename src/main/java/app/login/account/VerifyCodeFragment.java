/*
 * Base for verification-code screens. requestCode records the phone number and runs a 60-second
 * resend countdown, while subclasses supply the send button and react to the start and each tick.
 * While counting is true the button is disabled and shows a countdown label; resetCountdown,
 * called when the timer finishes, re-enables it with the plain text. The timer is cancelled on
 * destroy, and page start and end are reported to the analytics agent on resume and pause.
 */
package app.login.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import app.manager.EventTracker;
import ui.fragment.BaseFragment;

public abstract class VerifyCodeFragment<T extends ViewBinding> extends BaseFragment<T> {

    public CountDownTimer countDownTimer;
    public boolean counting;

    public boolean isCounting() {
        return counting;
    }

    public String phoneNumber;
    public BasePhoneLoginActivity loginActivity;

    public abstract TextView getSendCodeButton();

    public abstract void onCountdownStarted();

    public abstract void updateCountdownText(int seconds);

    public abstract void onInputChanged();

    public abstract void onCodeReady();

    /**
     * The parameter is stored as the phone number. Any running timer is cancelled first, so
     * repeated requests never leave two countdowns updating the button.
     */
    public void requestCode(String code) {
        phoneNumber = code;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountdown();

        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Milliseconds are truncated to whole seconds; for example, 59,987 ms left shows
                // 59.
                int seconds = (int) (l / 1000);
                updateCountdownText(seconds);
            }

            @Override
            public void onFinish() {
                resetCountdown();
            }
        };
        countDownTimer.start();
    }


    private void startCountdown() {
        counting = true;
        onCountdownStarted();
        getSendCodeButton().setEnabled(false);
        getSendCodeButton().setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    public void resetCountdown() {
        counting = false;
        getSendCodeButton().setEnabled(true);
        getSendCodeButton().setText(R.string.text_re_get_code);
    }

    public void onCodeRequestFailed() {
        getSendCodeButton().setEnabled(true);
        EventTracker.getInstance().logSimpleEvent("mobile_ver_code_result_back_failed");
    }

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
        // onResume reports the same page name, so page start and end pair up.
        MobclickAgent.onPageEnd("BindPhoneCodeFragment"); // 统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneCodeFragment"); // 统计页面
    }
}
