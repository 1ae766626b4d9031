/*
 * A two-button dialog on the sign-completion layout, with a settable title and message. Every
 * click dismisses it, and only a click on the view with id tv_confirm first calls the result
 * listener with the dialog itself.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.ui.dialog.BaseDialog;

import app.ui.binding.DaySignCompletionBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class ConfirmDialog extends BaseDialog<DaySignCompletionBinding> implements Consumer<View> {
    private ResultListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.cancelText, this);
        ClickUtils.clicks(binding.confirmText, this);
    }

    @Override
    public DaySignCompletionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DaySignCompletionBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        // The listener runs before dismiss. A click on any other registered view only closes the
        // dialog.
        if (view.getId() == R.id.tv_confirm && listener != null) listener.onConfirm(this);
        dismiss();
    }

    /**
     * The setters return this so calls can chain, for example new
     * ConfirmDialog(ctx).setTitle(t).setMessage(m).setListener(l).
     */
    public ConfirmDialog setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        binding.subTitleText.setText(message);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        binding.titleText.setText(title);
        return this;
    }

    public interface ConfirmListener {
        void onConfirm(ConfirmDialog confirmDialog);
    }

    public interface ResultListener {
        void onConfirm(ConfirmDialog confirmDialog);
    }
}
