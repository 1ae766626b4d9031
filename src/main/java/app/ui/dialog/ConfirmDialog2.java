/*
 * A two-button confirm dialog on a view binding. Both buttons send their clicks through ClickUtils
 * to accept(), which calls the matching listener and then closes the dialog unless auto-dismiss is
 * off. Chainable setters fill in texts and colours. The title setters write to the tv_cancel view,
 * the message setters to tv_confirm, and the hint setters to tv_confirm_text.
 */
package app.ui.dialog;

import androidx.annotation.NonNull;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import app.ui.binding.CommonConfirmBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class ConfirmDialog2 extends BaseDialog<CommonConfirmBinding> implements Consumer<View> {
    private OnConfirmListener confirmCallback;
    private OnCancelListener cancelCallback;

    /**
     * Defaults to true, so any button click closes the dialog unless setAutoDismiss(false) is
     * called first.
     */
    private boolean autoDismiss = true;


    public ConfirmDialog2(@NonNull Context context) {
        super(context);
    }


    @Override
    public CommonConfirmBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return CommonConfirmBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initViews() {
        // Both buttons share this one Consumer; accept() tells them apart by view id.
        ClickUtils.clicks(binding.tvCancel, this);
        ClickUtils.clicks(binding.tvConfirm, this);
    }

    /**
     * The listener runs before the dismissal, while the dialog is still showing. A null listener
     * just falls through to the dismiss step.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelCallback != null) {
                    cancelCallback.onCancel(this);
                }
                break;
            case R.id.tv_confirm:
                if (confirmCallback != null) {
                    confirmCallback.onConfirm(this);
                }
                break;
        }
        // When this is false, nothing closes the dialog here; the listener has to dismiss it
        // through the instance it receives.
        if (autoDismiss) {
            dismiss();
        }
    }

    /* 确认回调 */
    public interface OnConfirmListener {
        void onConfirm(ConfirmDialog2 dialog);
    }

    /* 取消回调 */
    public interface OnCancelListener {
        void onCancel(ConfirmDialog2 dialog);
    }

    /**
     * Returns the tv_cancel view, the same view the title setters change.
     */
    public TextView getTitleView() {
        return binding.tvCancel;
    }

    /**
     * Returns tv_confirm, which the message setters also write to.
     */
    public TextView getMessageView() {
        return binding.tvConfirm;
    }

    public TextView getHintView() {
        return binding.tvConfirmText;
    }

    public ConfirmDialog2 setTitleRes(int resId) {
        binding.tvCancel.setText(resId);
        return this;
    }

    public ConfirmDialog2 setMessage(String message) {
        binding.tvConfirm.setText(message);
        return this;
    }

    /* 设置弹窗标题的字体颜色 */
    public ConfirmDialog2 setTitleColor(int color) {
        binding.tvCancel.setTextColor(color);
        return this;
    }

    /* 设置弹窗标题 */
    public ConfirmDialog2 setTitleText(String title) {
        binding.tvCancel.setText(title);
        return this;
    }

    public ConfirmDialog2 setCancelCallback(OnCancelListener listener) {
        this.cancelCallback = listener;
        return this;
    }

    public ConfirmDialog2 setMessageRes(int resId) {
        binding.tvConfirm.setText(resId);
        return this;
    }

    public ConfirmDialog2 setConfirmCallback(OnConfirmListener listener) {
        this.confirmCallback = listener;
        return this;
    }

    /* 设置描述的字体颜色 */
    public ConfirmDialog2  setMessageColor(int color) {
        binding.tvConfirm.setTextColor(color);

        return this;
    }

    public ConfirmDialog2 setHintRes(int resId) {
        binding.tvConfirmText.setText(resId);
        return this;
    }

    /**
     * 自动消失
     */
    public void setAutoDismiss(boolean autoDismiss) {
        // Unlike the other setters this one returns nothing, so it cannot be chained. It only
        // affects clicks handled after the call.
        this.autoDismiss = autoDismiss;
    }

    public ConfirmDialog2 setHint(String message) {
        binding.tvConfirmText.setText(message);
        return this;
    }
}
