/*
 * Two-button dialog built on BaseDialog. Cancel and confirm clicks both go to accept, which tells
 * them apart by view id and passes them to an optional ActionListener. The setters only change the
 * bound views' text, colour or background. They work any time after construction, since BaseDialog
 * builds the binding in its constructor.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.echat.R;

import app.ui.binding.TitleBarBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class ActionDialog extends BaseDialog<TitleBarBinding> implements Consumer<View> {
    private ActionListener listener;

    public ActionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Both buttons use this dialog as their click consumer, and accept separates them.
        ClickUtils.clicks(binding.cancelText, this);
        ClickUtils.clicks(binding.confirmText, this);
    }

    @Override
    public TitleBarBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TitleBarBinding.inflate(inflater, container, false);
    }

    /**
     * Neither branch dismisses the dialog; only the listener is called. With no listener set, a
     * click has no effect, and a view whose id matches neither branch is ignored.
     */
    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void setCancelText(String cancelText) {
        binding.cancelText.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        binding.confirmText.setText(confirmText);
    }

    public void setTitleAndMessage(String title, String msg) {
        binding.titleText.setText(title);
        binding.descText.setText(msg);
    }

    public void setMessage(String msg) {
        binding.descText.setText(msg);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setCancelTextColor(int color) {
        binding.cancelText.setTextColor(color);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setCancelBackgroundRes(int drawableId) {
        binding.cancelText.setBackgroundResource(drawableId);
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

}
