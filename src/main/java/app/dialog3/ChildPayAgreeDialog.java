/*
 * Shows a child-payment agreement that the user closes with its acknowledge button. That click
 * records acceptance under the preference key RECHARGE_CHILD_PAY_AGREE, notifies the optional
 * dismiss listener and closes the dialog. The detail link opens a web page whose URL comes from
 * the config cache.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.http.ConfigCache;
import app.ui.binding.RechargeChildAgreeBinding;
import app.ui.dialog.BaseDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.RoomJoinHelper;
import io.reactivex.functions.Consumer;

public class ChildPayAgreeDialog extends BaseDialog<RechargeChildAgreeBinding> implements Consumer<View> {

    private ChildPayDismissListener dismissListener;

    public ChildPayAgreeDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // An outside tap cannot close the dialog, so the user cannot skip the acknowledge step
        // that way.
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.tvKnow, this);
        ClickUtils.clicks(binding.tvAgreeDetail, this);
    }

    @Override
    public RechargeChildAgreeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RechargeChildAgreeBinding.inflate(inflater, container, false);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_know:
                // The flag is stored before the listener runs, so the listener can already read it
                // as true.
                PreferenceStore.getInstance().putBoolean("RECHARGE_CHILD_PAY_AGREE", true);
                if (dismissListener != null)
                    dismissListener.onDismiss();
                dismiss();
                break;

            case R.id.tv_agree_detail:
                // The URL is looked up in ConfigCache by a key kept in a string resource. The
                // dialog stays open so the user can come back and agree.
                RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam(AppUtils.getStringById(R.string.key_child_pay_agree)));
                break;
        }
    }

    public interface ChildPayDismissListener {
        void onDismiss();
    }


    public void setDismissListener(ChildPayDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
