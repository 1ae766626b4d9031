/*
 * Single-button alert built on BaseDialog. A click on okText calls the optional OnConfirmListener
 * and then dismisses with BaseDialog's exit animation. Its setters return the dialog so calls can
 * be chained.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.CommonAlertDialogBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class ConfirmDialog extends BaseDialog<CommonAlertDialogBinding> implements Consumer<View> {
    private OnConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Only okText is wired, and there is no cancel path; container taps still close the dialog
        // through BaseDialog.
        ClickUtils.clicks(binding.okText, this);
    }

    @Override
    public CommonAlertDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonAlertDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View view) throws Exception {
        // The listener runs before dismissal starts, so it sees the dialog still showing.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * 获取标题控件
     */
    public TextView getTitleView() {
        return binding.alertText;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public ConfirmDialog setTitleRes(int title) {
        binding.alertText.setText(title);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        binding.alertText.setText(title);
        return this;
    }

    /**
     * Writes into okText, the same view that confirms, not into alertText.
     */
    public ConfirmDialog setMessage(String message) {
        binding.okText.setText(message);
        return this;
    }

    public ConfirmDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
