/*
 * Shows a two-button confirm dialog whose cancel button can be locked behind a short countdown.
 * Callers set texts and listeners, may call startCountdown, and then show the dialog. onPrepare
 * styles both buttons and routes their clicks to accept. If the countdown flag is set, it also
 * starts a three-second timer one second later. While the flag is set, accept ignores cancel
 * clicks; the timer's finish clears the flag and restores the cancel label. Neither button
 * dismisses the dialog here, so the listeners decide what happens next.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.ConfirmContractDialogBinding;

import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AsyncUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class ConfirmCountdownDialog extends AbstractDialog<ConfirmContractDialogBinding>
        implements Consumer<View> {

    /**
     * These are public and also settable through the chained setters; accept checks each for null
     * before calling it.
     */
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;
    private CountDownTimer countDownTimer;
    /**
     * Only onPrepare and accept read this flag, so startCountdown must run before onPrepare for
     * the timer to exist. If the flag is set after onPrepare, no timer runs to clear it, and
     * cancel clicks stay ignored.
     */
    private boolean countingDown;

    public ConfirmCountdownDialog(@NonNull Context context) {
        super(context);
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    @Override
    public ConfirmContractDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ConfirmContractDialogBinding.inflate(inflater, parent, false);
    }

    public TextView getTitleView() {
        return binding.confirmTipText;
    }

    public void setTitle(String title) {
        binding.confirmTipText.setText(title);
    }

    public void setCancelText(String cancelText) {
        binding.cancelText.setText(cancelText);
    }

    public UserPicView getAvatarView() {
        return binding.userPic;
    }

    public ConfirmCountdownDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmCountdownDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public void setConfirmText(String confirmText) {
        binding.confirmText.setText(confirmText);
    }

    public void startCountdown() {
        countingDown = true;
    }

    /**
     * Shows the whole seconds left with an "s" suffix, so 2 becomes "2s". This replaces the cancel
     * label while counting.
     */
    private void setCountdownText(int remaining) {
        binding.cancelText.setText(String.format("%ds", remaining));
    }

    /**
     * Ends the lock by clearing the flag, so accept passes cancel clicks again. It also restores
     * the normal color and the fixed label, overwriting any text set through setCancelText.
     */
    private void resetButtons() {
        countingDown = false;
        binding.cancelText.setTextColor(AppUtils.getColorById(R.color.c_666666));
        binding.cancelText.setText("拒绝");
    }

    @Override
    public void onPrepare() {
        ShapeBuilder builder = ShapeBuilder.create();
        builder.setRadius(8.0F);
        builder.setStroke(2.0F, R.color.c_fcfa97);
        builder.setColorArray(GradientDrawable.Orientation.TOP_BOTTOM, R.color.c_d9a53f, R.color.c_feed94);
        builder.buildDrawable(binding.confirmText);

        ShapeBuilder builder2 = ShapeBuilder.create();
        builder2.setRadius(8.0F);
        builder2.setStroke(2.0F, R.color.c_e3e3e3);
        builder2.setFillColor(R.color.c_eeeeee);
        builder2.buildDrawable(binding.cancelText);

        // Touches outside the dialog do not close it, so the buttons stay the way to respond.
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.cancelText, this);
        ClickUtils.clicks(binding.confirmText, this);
        if (countingDown) {
            binding.cancelText.setTextColor(AppUtils.getColorById(R.color.c_cccccc));
            // The timer runs 3000 ms in total with 1000 ms ticks. onTick receives the milliseconds
            // left, and integer division floors them, so 2999 ms shows "2s".
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int remaining = (int) (millisUntilFinished / 1000);
                    setCountdownText(remaining);
                }

                @Override
                public void onFinish() {
                    resetButtons();
                }
            };

            // The timer starts one second after onPrepare. Until its first tick, the cancel button
            // shows the grey color with its existing label.
            AsyncUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDownTimer.start();
                }
            }, 1000L);
        }
    }

    public void accept(View view) {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                // A cancel click during the countdown is dropped, not queued; confirm is never
                // blocked.
                if (countingDown) {
                    return;
                } else if (cancelListener != null)
                    cancelListener.onCancel();
                break;
            case R.id.id_tv_confirm:
                if (confirmListener != null)
                    confirmListener.onConfirm();
                break;
        }
    }
}
