/*
 * A dialog built on the room long-click layout whose background image forwards taps to a confirm
 * listener, and which reports every dismissal to an optional dismiss listener. Outside touches do
 * not cancel it, and it supplies no exit animation.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;

import app.ui.binding.RoomLongClickDialogBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class DismissibleDialog extends BaseDialog<RoomLongClickDialogBinding> implements Consumer<View>{
    private OnDismissListener dismissListener;
    private ConfirmDialog.OnConfirmListener callback;

    public DismissibleDialog(@NonNull Context context) {
        super(context);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void dismiss() {
        // The base dismissal runs first, so the listener is told only after the dialog has been
        // dismissed; a null listener is skipped.
        super.dismiss();
        if (dismissListener != null) dismissListener.onDismiss();
    }

    @Override
    public void initViews() {
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.ivBg, this);
    }

    @Override
    public RoomLongClickDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomLongClickDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
         // A tap on the background image only confirms; it does not dismiss the dialog itself.
         callback.onConfirm();
    }

    public void setCallback(ConfirmDialog.OnConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
