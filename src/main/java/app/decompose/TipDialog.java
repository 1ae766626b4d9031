/*
 * Shows a fixed-style notice with a title line and a content line; its confirm button, the only
 * view wired to accept, dismisses the dialog, and touches outside do not cancel it. setTitle and
 * setContent must be called before the dialog is prepared, because onPrepare copies both into the
 * views once and later changes are not shown.
 */
package app.decompose;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.DecomposeSuccessBinding;

import app.util3.ClickUtils;
import app.util3.ShapeBuilder;

import io.reactivex.functions.Consumer;

public class TipDialog extends AbstractDialog<DecomposeSuccessBinding> implements Consumer<View> {
    private  String title;
    private  String content;
    public TipDialog(@NonNull Context context) {
        super(context);
    }

    public static TipDialog create(Activity activity) {
        return new TipDialog(activity);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm button is registered, so dismissing for any view is enough.
        dismiss();
    }

    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);
        binding.tvIdName.setText(title);
        binding.tvDecomposeNum.setText(content);
        ClickUtils.clicks(binding.tvConfirm,this);
    }

    @Override
    public DecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Uses the same rounded stroke-and-fill background as the buy dialog.
        DecomposeSuccessBinding binding = DecomposeSuccessBinding.inflate(inflater, parent, false);
        ShapeBuilder builder = ShapeBuilder.create();
        builder.setStroke(1, R.color.c_333f5c);
        builder.setFillColor(R.color.c_010827).setRadius(16).buildDrawable(binding.getRoot());
        return binding;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle(){
        return title;
    }
}
