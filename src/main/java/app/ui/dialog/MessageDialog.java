/*
 * Two-button dialog whose text comes from string resource ids given at construction or from later
 * setters. Three factories build preset dialogs. The failure dialog takes every text from
 * resources, while the success and bind-phone dialogs set the message from a string and hide the
 * cancel button. A click on either button calls the matching MessageListener method, if one is
 * set, and then dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brarito.echat.R;

import app.ui.binding.TitleBarWhiteTitleDialogBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class MessageDialog extends BaseDialog<TitleBarWhiteTitleDialogBinding> implements Consumer<View> {

    /**
     * Zero means not set; applyResources skips any id that is not positive.
     */
    private int titleRes = 0;
    private int messageRes = 0;
    private int cancelTextRes = 0;
    private int confirmTextRes = 0;

    public static MessageDialog createFailureDialog(Context context) {
        return new MessageDialog(context,
                R.string.lucky_exchange_fail,
                R.string.lucky_exchange_no_enough_content,
                R.string.cancel,
                R.string.lucky_exchange_no_enough_get);
    }

    public static MessageDialog createSuccessDialog(Context context, String prizeName) {
        MessageDialog dialog = new MessageDialog(context,
                R.string.lucky_exchange_success,
                0,
                R.string.cancel,
                R.string.text_confirm);
        // messageRes is 0, so this formatted string is the only message set.
        dialog.setMessage(String.format(context.getString(R.string.lucky_exchange_success_content), prizeName));
        // The cancel text is still set from resources, but the button is hidden, leaving confirm
        // alone.
        dialog.hideCancelButton();
        return dialog;
    }

    public static MessageDialog createBindPhoneDialog(Context context) {
        MessageDialog dialog = new MessageDialog(context,
                R.string.bind_phone,
                0,
                R.string.cancel,
                R.string.go_bind);
        dialog.setMessage(context.getString(R.string.text_bind_tip));
        dialog.hideCancelButton();
        return dialog;
    }


    private MessageListener listener;

    /**
     * With this constructor all resource fields stay 0, so the layout's own texts remain until
     * setters run.
     */
    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    public MessageDialog(Context context, int titleRes, int messageRes, int cancelTextRes, int confirmTextRes) {
        super(context);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.cancelTextRes = cancelTextRes;
        this.confirmTextRes = confirmTextRes;
        // Must run after super(context), because BaseDialog creates the binding in its constructor
        // and the resource fields are assigned only in the lines above.
        applyResources();
    }

    private void applyResources() {
        if (titleRes > 0) {
            binding.titleText.setText(titleRes);
        }
        if (messageRes > 0) {
            binding.descText.setText(messageRes);
        }
        if (cancelTextRes > 0) {
            binding.cancelText.setText(cancelTextRes);
        }
        if (confirmTextRes > 0) {
            binding.confirmText.setText(confirmTextRes);
        }
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.cancelText, this);
        ClickUtils.clicks(binding.confirmText, this);
    }

    @Override
    public TitleBarWhiteTitleDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TitleBarWhiteTitleDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        // Both branches dismiss after notifying the listener, and any other id does nothing.
        if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    public void hideCancelButton() {
        // GONE also removes the button's space from the layout, unlike INVISIBLE.
        binding.cancelText.setVisibility(View.GONE);
    }

    public void setCancelText(String cancelText) {
        binding.cancelText.setText(cancelText);
    }

    public void setMessage(String msg) {
        binding.descText.setText(msg);
    }

    public void setConfirmText(String confirmText) {
        binding.confirmText.setText(confirmText);
    }

    public void setTitleAndMessage(String title, String msg) {
        binding.titleText.setText(title);
        binding.descText.setText(msg);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public interface MessageListener {
        void onConfirm();

        void onCancel();
    }

}
