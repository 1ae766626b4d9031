package app.dialog4;

import OooO0o0.o0000O0_2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.RulesBinding;
import app.ui.dialog.BaseDialog;
import app.util3.ClickUtils;

import o0OooOoo.y4;

public class TipDialog extends BaseDialog<RulesBinding> implements y4<View> {

    public TipDialog(@o0000O0_2 Context context) {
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

    public void setMessage(String content) {
        binding.emptyText.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
        binding.contentText.setText(content);
    }
}
