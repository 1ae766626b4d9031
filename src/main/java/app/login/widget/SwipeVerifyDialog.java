/*
 * A dialog that runs a slide-to-verify check. The SeekBar moves the RxSwipeCaptcha's swipe
 * position, and releasing the thumb asks the captcha to check. The captcha's verdict goes to the
 * registered SwipeVerifyCallback, then the dialog closes. setCallback both stores the callback and
 * shows the dialog, so the callback is in place before any result can arrive.
 */
package app.login.widget;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.brarito.echat.R;
import com.telvavan.yindui.login.widget.RxSwipeCaptcha;

public class SwipeVerifyDialog extends Dialog {
    private SwipeVerifyCallback callback;

    public SwipeVerifyDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // With neither outside touches nor back able to dismiss it, the dialog only closes after a
        // verify result.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_swipe_verify, null);
        SeekBar seekBar = view.findViewById(R.id.seek);
        RxSwipeCaptcha swipeCaptcha = view.findViewById(R.id.swipe);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swipeCaptcha.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The max is read from the captcha each time a drag starts, so progress is in
                // captcha units; with a max of 300, the seek range is 0 to 300.
                seekBar.setMax(swipeCaptcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb starts the check, whose outcome comes back through
                // onVerifyResult below.
                swipeCaptcha.checkCaptcha();
            }
        });
        swipeCaptcha.setCallback(new RxSwipeCaptcha.VerifyCallback() {
            @Override
            public void onVerifyResult(boolean isVerify) {
                if (callback != null) {
                    callback.onVerified(isVerify);
                }
                // Dismisses after both pass and fail, so another attempt needs the dialog to be
                // shown again.
                dismiss();
            }
        });
        setContentView(view);
    }

    /** 设置回调并显示对话框 */
    public void setCallback(SwipeVerifyCallback callback) {
        this.callback = callback;
        show();
    }

    public interface SwipeVerifyCallback {
        void onVerified(boolean isPass);
    }
}
