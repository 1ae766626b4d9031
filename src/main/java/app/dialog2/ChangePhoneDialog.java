/*
 * Asks the user to confirm a phone-number change, showing a message with one substring colored and
 * a five-second countdown on the confirm button. Each button dismisses the dialog first and then
 * calls its listener method. dismiss also cancels the countdown so it stops writing to a closed
 * dialog.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.DialogChangePhoneTipBinding;

import app.util3.ClickUtils;
import app.util3.SpanUtil;

import io.reactivex.functions.Consumer;

public class ChangePhoneDialog extends AbstractDialog<DialogChangePhoneTipBinding> implements Consumer<View> {

    private Listener listener;
    private CountDownTimer timer;

    public ChangePhoneDialog(@NonNull Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is null if the dialog is dismissed before onPrepare has created it.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.btn_confirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    @Override
    public void onPrepare() {
        ClickUtils.clicks(binding.btnCancel, this);
        ClickUtils.clicks(binding.btnConfirm, this);

        try {
            String content = getContext().getString(R.string.change_phone_content);
            String spanStr = getContext().getString(R.string.change_phone_content_span);
            // The colored range runs from the first occurrence of spanStr to its end. Any
            // exception raised while building the span is printed, and the layout's own text
            // stays.
            int spanStart = content.indexOf(spanStr);
            int spanEnd = spanStart + spanStr.length();
            int color = ContextCompat.getColor(getContext(), R.color.c_fa5959);
            binding.tvContent.setText(SpanUtil.colorSpanRange(content, color, spanStart, spanEnd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        timer = new CountDownTimer(5 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining millis usually fall just under a whole second, so dividing and
                // adding one keeps the label at the expected count. For example, 4,995 ms gives 4
                // + 1 = 5.
                int timeLeft = (int) (millisUntilFinished / 1000) + 1;
                binding.btnConfirm.setText(getContext().getText(R.string.change_phone_confirm) + "(" + timeLeft + "s)");
            }

            @Override
            public void onFinish() {
                // Once finished, the label loses its seconds suffix and the button is enabled.
                binding.btnConfirm.setText(getContext().getText(R.string.change_phone_confirm));
                binding.btnConfirm.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    public DialogChangePhoneTipBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogChangePhoneTipBinding.inflate(inflater, parent, false);
    }

    public interface Listener {
        void cancel();
        void onConfirm();
    }
}
