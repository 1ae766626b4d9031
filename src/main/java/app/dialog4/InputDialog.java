/*
 * Collects one line of text from the user. The keyboard opens half a second after show, and
 * confirm is enabled only once the edit field reports completion. A confirm click hands the text
 * to the ConfirmListener; a click on either registered view then closes the dialog, and dismiss
 * also hides the keyboard.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;

import app.ui.dialog.BaseDialog;

import app.ui.binding.LockRoomDialogBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class InputDialog extends BaseDialog<LockRoomDialogBinding> implements Consumer<View> {

    /**
     * Optional; when it is null, a confirm click just closes the dialog.
     */
    private ConfirmListener confirmListener;

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ContextKeyboardUtils.hideKeyboard(binding.inputEdit);
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.confirmText, this);
        ClickUtils.clicks(binding.cancelText, this);

        // onComplete also hides the keyboard; onChanged disables confirm again.
        binding.inputEdit.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onComplete(CharSequence charSequence) {
                binding.confirmText.setEnabled(true);
                ContextKeyboardUtils.hideKeyboard(binding.inputEdit);
            }

            @Override
            public void onChanged(CharSequence charSequence) {
                // Checking first skips a setEnabled call on every keystroke once confirm is
                // already off.
                if (binding.confirmText.isEnabled()) {
                    binding.confirmText.setEnabled(false);
                }
            }

        });
    }

    @Override
    public LockRoomDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LockRoomDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm id passes text on; a cancel click falls straight through to dismiss.
        if (view.getId() == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(binding.inputEdit.getText().toString());
            }
        }
        // Reached for both registered views, so cancel and confirm both close the dialog.
        dismiss();
    }

    /**
     * Despite the name, this sets the text of the confirm view; it returns this so calls can be
     * chained.
     */
    public InputDialog setTitleText(int resId) {
        binding.confirmText.setText(resId);
        return this;
    }

    public InputDialog setTitleText(String title) {
        binding.confirmText.setText(title);
        return this;
    }

    public interface ConfirmListener {
        void onConfirm(String value);
    }

    public InputDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (binding.inputEdit != null) {
            // The 500 ms delay makes the keyboard request run after the dialog's window has
            // appeared.
            binding.inputEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ContextKeyboardUtils.showKeyboard(binding.inputEdit);
                }
            }, 500);
        }
    }
}
