/*
 * Bottom sheet confirming a withdrawal. setWithdrawInfo fills the amount, remaining balance,
 * account and time, and initViews colours part of a fixed description and wires the cancel click.
 * When a window exists, the constructor stretches it to the activity's full-screen window. It
 * slides in and out from the bottom, and every dismissal reaches the optional listener after the
 * base dismiss has run.
 */
package app.dialog3;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;

import app.ui.binding.WithdrawResultBinding;
import app.ui.dialog.BaseDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.StatusBarUtils;
import app.util3.TimeUtils;
import io.reactivex.functions.Consumer;

public class WithdrawSuccessDialog extends BaseDialog<WithdrawResultBinding> implements Consumer<View> {

    private WithdrawDismissListener dismissListener;

    public WithdrawSuccessDialog(@androidx.annotation.NonNull Context context) {
        super(context);

        if (getWindow() != null) {
            StatusBarUtils.matchActivityFullScreen(getWindow());
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after the base dismiss on every path, including dismiss() calls made
        // directly by callers.
        super.dismiss();
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    @Override
    public Animation getExitAnimation() {
        Animation exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        return exitAnim;
    }

    @Override
    public Animation getEnterAnimation() {
        Animation enterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        return enterAnim;
    }

    @Override
    public void initViews() {
        SpannableStringBuilder resultDescSpannableString = new SpannableStringBuilder();
        resultDescSpannableString.append(AppUtils.getStringById(R.string.withdraw_success_desc));
        // Characters 4 to 8 take the colour c_e02020, because end index 9 is exclusive. The
        // resource text must be at least 9 characters long, or setSpan throws. A translation that
        // moves the words needs these indices changed.
        resultDescSpannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_e02020)), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvResultDesc.setText(resultDescSpannableString);

        ClickUtils.clicks(binding.tvCancel, this);
    }

    @Override
    public WithdrawResultBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WithdrawResultBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View v) throws Exception {

        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface WithdrawDismissListener {
        void onDismiss();
    }


    public void setDismissListener(WithdrawDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Takes whole numbers only: withdrawNum 25 shows as ￥25 and balanceNum 300 as 300, with no
     * decimals or grouping. The time is formatted with TimeUtils' default pattern.
     */
    public void setWithdrawInfo(int withdrawNum, int balanceNum, String alipayNum, long transactionTime) {
        binding.tvWithdrawNum.setText("￥" + withdrawNum);
        binding.tvBalanceNum.setText(String.valueOf(balanceNum));
        binding.tvAlipayNum.setText(alipayNum);
        binding.tvTransactionTime.setText(TimeUtils.formatTime(transactionTime, TimeUtils.getDefaultPattern()));
    }
}
