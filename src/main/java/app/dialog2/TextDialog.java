/*
 * A single-button dialog on the sign-success layout whose views are exposed for callers to fill
 * in. Several names differ from the fields they reach: setTitle writes the confirm button's label,
 * and setContent and getButtonView both reach the title view. It cannot be dismissed by an outside
 * tap.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.DaySignSuccessBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class TextDialog extends AbstractDialog<DaySignSuccessBinding> implements Consumer<View> {

    public TextDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismisses only for a view with id id_tv_confirm; clicks from any other id are ignored.
        if (view.getId() == R.id.id_tv_confirm) {
            dismiss();
        }
    }

    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.confirmButton, this);
    }

    @Override
    public DaySignSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DaySignSuccessBinding.inflate(inflater, parent, false);
    }

    /**
     * Each getter hands out a bound view directly, so callers change the dialog's content by
     * writing to the view.
     */
    public FontTextView getTitleView() {
        return binding.goodsName;
    }

    public ImageView getIconView() {
        return binding.goodsPic;
    }

    public TextView getContentView() {
        return binding.goodsValidityTime;
    }

    public TextView getButtonView() {
        return binding.title;
    }

    public TextView getSubtitleView() {
        return binding.signNotifyContent;
    }

    /**
     * Sets the label of the confirm button, not a title view.
     */
    public void setTitle(String title) {
        binding.confirmButton.setText(title);
    }

    /**
     * Writes the same view that getButtonView returns.
     */
    public void setContent(String content) {
        binding.title.setText(content);
    }

    /**
     * Returns the goods count view so callers can fill the hint line.
     */
    public TextView getHintView() {
        return binding.goodsCount;
    }

}
