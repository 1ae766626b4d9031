/*
 * Shows a two-button confirmation dialog whose title, message and button texts and colours callers
 * set through chained setters after construction. The dialog registers itself as the click
 * consumer for both buttons in onPrepare, so every button press flows into accept, which calls the
 * matching optional listener and then dismisses. Listeners receive the dialog itself, so they can
 * read or change its views before it closes. Each view accessor and setter reads the shared
 * binding, which AbstractDialog creates through createBinding.
 */
package app.dialog3;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import app.ui.binding.CommonTitleConfirmBinding;

import app.ui.dialog.AbstractDialog;

import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * Implements Consumer<View> so the same object can be handed to ClickUtils as the click handler
 * for both buttons.
 */
public class ConfirmDialog extends AbstractDialog<CommonTitleConfirmBinding> implements Consumer<View>{
    public interface ConfirmListener {
        void onConfirm(ConfirmDialog dialog);
    }

    public interface CancelListener {
        void onCancel(ConfirmDialog dialog);
    }

    /**
     * Public and nullable: a null listener means the button only dismisses the dialog. The fields
     * can be assigned directly or through the chaining setters.
     */
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onPrepare() {
        // Routes both buttons into accept, where the clicked view's id decides which listener
        // runs.
        ClickUtils.clicks(binding.tvCancel, this);
        ClickUtils.clicks(binding.tvConfirm, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // The listener runs before dismiss, so it still sees the dialog's views. dismiss runs for
        // any view passed in, even when no listener is set or the id matches neither button.
        int vId = view.getId();
        if (vId == R.id.tv_cancel) {
            if (cancelListener != null) cancelListener.onCancel(this);
        } else if (vId == R.id.tv_confirm) {
            if (confirmListener != null) confirmListener.onConfirm(this);
        }
        dismiss();
    }

    @Override
    public CommonTitleConfirmBinding createBinding(LayoutInflater inflater, ViewGroup vg) {
        return CommonTitleConfirmBinding.inflate(inflater, vg, false);
    }

    public TextView getCancelView() {
        return binding.tvCancel;
    }

    public TextView getConfirmView() {
        return binding.tvConfirm;
    }
    public TextView getTitleView() {
        return binding.tvTitle;
    }

    /**
     * The int overloads go to TextView.setText(int), which treats the value as a string resource
     * id, not a number to display.
     */
    public ConfirmDialog setCancelText(int textId) {
        binding.tvCancel.setText(textId);
        return this;
    }

    public ConfirmDialog setCancelText(String message) {
        binding.tvCancel.setText(message);
        return this;
    }

    public ConfirmDialog setConfirmText(int textId) {
        binding.tvConfirm.setText(textId);
        return this;
    }

    public ConfirmDialog setConfirmText(String message) {
        binding.tvConfirm.setText(message);
        return this;
    }

    public ConfirmDialog setMessageText(int msgId) {
        binding.tvConfirmText.setText(msgId);
        return this;
    }

    public ConfirmDialog setMessageText(String message) {
        binding.tvConfirmText.setText(message);
        return this;
    }

    /**
     * Returns void, so unlike the other text setters it cannot be used in a chain.
     */
    public void setTitleText(String message) {
        binding.tvTitle.setText(message);
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ConfirmDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * The same fill goes on both shapes. The title gets a 12 radius on its top corners only, and
     * the confirm view gets a 20 radius on every corner. The color value is used directly as the
     * fill colour.
     */
    public void setTextColorRes( @ColorRes int color) {
        // title gets rounded top corners, confirm button is fully rounded
        ShapeBuilder.create()
                .setTopLeftRadius(12.0F)
                .setTopRightRadius(12.0F)
                .setFillColor( color )
                .buildDrawable(binding.tvTitle);

        ShapeBuilder.create()
                .setRadius(20.0F)
                .setFillColor( color )
                .buildDrawable(binding.tvConfirm);
    }

    public ConfirmDialog setTitleColor(int id){
        // The id goes through AppUtils.getColorById before being applied as the text colour.
        binding.tvTitle.setTextColor(AppUtils.getColorById(id));
        return this;
    }
    public ConfirmDialog setConfirmColor(int id){
        binding.tvConfirm.setTextColor(AppUtils.getColorById(id));
        return this;
    }

    /**
     * Only makes the cancel button visible, and nothing here hides it again.
     */
    public void showCancel(){
        binding.tvCancel.setVisibility(View.VISIBLE);
    }

    public TextView getMessageView() {
        return binding.tvConfirmText;
    }
}
