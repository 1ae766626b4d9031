/*
 * Shows a confirmation dialog for a batch decompose action. createBinding inflates the layout and
 * gives its root a rounded, stroked background. onPrepare fills the notice and count text from
 * stored fields and routes both button clicks to accept. accept dismisses the dialog and, for
 * confirm only, calls the registered ConfirmListener. onPrepare reads the fields when it runs, so
 * setters called after that don't change the shown text.
 */
package app.decompose;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.DialogBatchDecomposeSuccessBinding;

import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class DisassembleDialog extends AbstractDialog<DialogBatchDecomposeSuccessBinding> implements Consumer<View> {
    private String heading;

    private String message;
    private String confirmText;
    private ConfirmListener confirmListener;
    public DisassembleDialog(@NonNull Context context) {
        super(context);
    }

    public static DisassembleDialog newInstance(Activity activity) {
        return new DisassembleDialog(activity);
    }

    @Override
    public void accept(View t) throws Exception {
        int id = t.getId();
        if (id == R.id.id_tv_cancel) {
            dismiss();
        }else if (id == R.id.id_tv_confirm) {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }

    @Override
    public void onPrepare() {
        SpannableString spannableString = new SpannableString("当前分解中有超绝稀有五星头像挂件，\n你确定要进行批量分解吗？");
        // The span covers indices 6 to 11, since the end index 12 is exclusive. These bounds are
        // tied to this exact default text, so editing the string means moving them.
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_be1818)), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A non-empty message fully replaces the default notice and gets no colouring.
        if (!TextUtils.isEmpty(message)) {
            binding.tvNotifyContent.setText(message);
        } else {
            binding.tvNotifyContent.setText(spannableString);
        }
        setCanceledOnTouchOutside(false);
        binding.tvDecomposeNum.setText(confirmText);
        ClickUtils.clicks(binding.idTvConfirm, this);
        ClickUtils.clicks(binding.idTvCancel, this);
    }

    @Override
    public DialogBatchDecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        DialogBatchDecomposeSuccessBinding dialogCustomBinding = DialogBatchDecomposeSuccessBinding.inflate(inflater, parent, false);
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        // Stroke and fill take colour resource ids, and the built drawable is applied to the root
        // view.
        shapeBuilder.setStroke(1.0F, R.color.c_333f5c);
        shapeBuilder.setFillColor(R.color.c_010827)
                .setRadius(16.0F)
                .buildDrawable(dialogCustomBinding.getRoot());
        return dialogCustomBinding;
    }

    public String getHeading() {
        return heading;
    }

    public void setBodyText(String text) {
        // Writes straight to the confirm view, so the binding must already exist; onPrepare never
        // resets this view's text.
        binding.idTvConfirm.setText(text);
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
