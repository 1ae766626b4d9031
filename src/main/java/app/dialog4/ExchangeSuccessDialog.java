/*
 * Shows a full-screen result sheet that slides up from the bottom after an exchange.
 * showExchangeSuccess fills the title and detail fields from the values passed in. dismiss
 * notifies the optional listener and then posts a UserInfoWrapper built with null on the default
 * EventBus. The only click handled is the view with id tv_cancel, which dismisses the sheet.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;

import app.ui.dialog.BaseDialog;

import app.ui.binding.ExchangeResultDialogBinding;

import app.util3.TimeUtils;
import app.util3.StatusBarUtils;

import app.model3.UserInfoWrapper;

import io.reactivex.functions.Consumer;

public class ExchangeSuccessDialog extends BaseDialog<ExchangeResultDialogBinding> implements Consumer<View> {

    private DismissListener dismissListener;

    public ExchangeSuccessDialog(@NonNull Context context) {
        super(context);

        // getWindow can return null, so full-screen matching is applied only when a window exists.
        if (getWindow() != null)
            StatusBarUtils.matchActivityFullScreen(getWindow());
    }


    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void initViews() {

    }

    @Override
    public ExchangeResultDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ExchangeResultDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the listener and the event post both happen after the
        // dialog closes. The event is posted whether or not a listener is set.
        super.dismiss();
        if (dismissListener != null)
            dismissListener.onDismiss();

        org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoWrapper(null));
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * @param exchangeNum      兑换金币数目
     * @param consumptionNum   兑换消费钻石数
     * @param diamondBalance   钻石余额
     * @param transactionsTime 交易时间
     */
    public void showExchangeSuccess(String exchangeNum, String consumptionNum, String diamondBalance, long transactionsTime) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Concatenating with an empty string turns a null amount into the text "null".
        String goldStr = exchangeNum + "";
        String text1 = "成功兑换 " + goldStr + " 金币";
        spannableStringBuilder.append(text1);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(binding.tvExchangeGoldTitle.getResources().getColor(R.color.c_bt_main_color));
        // The highlight starts at index 5, the four-character prefix plus its space, and spans
        // exactly the amount. For "100" the span covers indices 5 to 8. Changing the prefix text
        // means changing this offset.
        spannableStringBuilder.setSpan(colorSpan, 5, 5 + goldStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvExchangeGoldTitle.setText(spannableStringBuilder);
        binding.tvExchangeGoldNum.setText(exchangeNum);
        binding.tvUseDiamondNum.setText(consumptionNum);
        binding.tvDiamondBalanceNum.setText(diamondBalance);
        // The transaction time is formatted with TimeUtils' default pattern; the other three
        // values are shown exactly as passed.
        binding.tvTransactionTime.setText(TimeUtils.formatTime(transactionsTime, TimeUtils.getDefaultFormat()));
    }


    public interface DismissListener {
        void onDismiss();
    }
}
