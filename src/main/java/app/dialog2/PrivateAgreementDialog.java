/*
 * Shows the privacy policy text held by StaticResourceManager, with a link that opens the privacy
 * agreement page in a web view and an OK button that closes the dialog.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.ui.dialog.BaseDialog;

import app.download2.StaticResourceManager;

import app.ui.binding.PrivacyPolicyDialogBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.RoomJoinHelper;

import io.reactivex.functions.Consumer;

public class PrivateAgreementDialog extends BaseDialog<PrivacyPolicyDialogBinding> {

    public PrivateAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // The text is read once when the views are set up, so the policy must already be loaded
        // into StaticResourceManager by then.
        binding.tvAlertText.setText(StaticResourceManager.getInstance().getPolicy().contents);

        ClickUtils.clicks(binding.tvLink, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // The page address is read from a string resource on each click and opened with
                // the dialog's context.
                RoomJoinHelper.openWebViewByUrl(getContext(), AppUtils.getStringById(R.string.url_private_agree));
            }
        });
        ClickUtils.clicks(binding.tvOk, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // Only the OK button closes the dialog here.
                dismiss();
            }
        });
    }

    @Override
    public PrivacyPolicyDialogBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return PrivacyPolicyDialogBinding.inflate(inflater, viewGroup, false);
    }
}
