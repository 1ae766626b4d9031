/*
 * Shows a text message in a dialog that does not close on an outside touch and is dismissed by
 * tapping its close icon, which initViews wires to accept.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.RulesBinding;
import app.ui.dialog.BaseDialog;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class TipDialog extends BaseDialog<RulesBinding> implements Consumer<View> {

    public TipDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.closeIcon, TipDialog.this);

    }

    @Override
    public RulesBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RulesBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        TipDialog.this.dismiss();
    }

    /**
     * Null or empty content shows the empty-state text instead, and the content text is still set
     * either way.
     */
    public void setMessage(String content) {
        binding.emptyText.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
        binding.contentText.setText(content);
    }
}
