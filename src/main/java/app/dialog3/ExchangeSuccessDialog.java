/*
 * Bottom sheet confirming a gold exchange, filled by the caller through setExchangeInfo. It slides
 * in from the bottom and slides back out when closed. When a window exists, the constructor
 * stretches it to the activity's full-screen window, and the optional listener is told each time
 * the sheet is dismissed.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;

import app.ui.binding.ExchangeResultBinding;
import app.ui.dialog.BaseDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.StatusBarUtils;
import app.util3.TimeUtils;
import io.reactivex.functions.Consumer;

public class ExchangeSuccessDialog extends BaseDialog<ExchangeResultBinding> implements Consumer<View> {

    private ExchangeDismissListener dismissListener;

    public ExchangeSuccessDialog(@androidx.annotation.NonNull Context context) {
        super(context);

        if (getWindow() != null) {
            StatusBarUtils.matchActivityFullScreen(getWindow());
        }
    }

    @Override
    public void dismiss() {
        // The base dismissal runs first and then the listener. Every close path reaches the
        // listener, whether it is the cancel click or a direct dismiss() call from a caller.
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
        // Only this view is wired to accept. accept in turn acts only when the clicked id is
        // tv_cancel.
        ClickUtils.clicks(binding.cancelButton, this);
    }

    @Override
    public ExchangeResultBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExchangeResultBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View v) throws Exception {

        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface ExchangeDismissListener {
        void onDismiss();
    }


    public void setDismissListener(ExchangeDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Fills the result labels from strings the caller has already formatted. goldNum appears
     * twice: once inside the formatted success title and once on its own. transactionTime is
     * rendered with TimeUtils' default pattern.
     */
    public void setExchangeInfo(String goldNum, String useDiamondNum, String diamondBalanceNum, long transactionTime) {
        binding.exchangeGoldTitle.setText(String.format(AppUtils.getStringById(R.string.exchange_gold_success), goldNum));
        binding.exchangeGoldNum.setText(goldNum);
        binding.useDiamondNum.setText(useDiamondNum);
        binding.diamondBalanceNum.setText(diamondBalanceNum);
        binding.transactionTime.setText(TimeUtils.formatTime(transactionTime, TimeUtils.getDefaultPattern()));
    }
}
