/*
 * Shows a privacy tip at most once per fragment class. showOnce shows it only when no preference
 * is stored under the fragment's class name, a user is signed in and that user's disturb setting
 * is off; it then stores the name under itself. The "know" button only dismisses, while the other
 * button opens the private-settings screen and then dismisses.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.activity.PrivateSettingActivity;

import app.session.UserSession;

import app.ui.dialog.BaseDialog;

import app.ui.binding.DialogFindCpPrivateTipBinding;

import app.util3.ClickUtils;
import app.util3.PreferenceStore;

import router.RouteNavigator;

import io.reactivex.functions.Consumer;

public class PrivacyDialog extends BaseDialog<DialogFindCpPrivateTipBinding> implements Consumer<View> {

    /**
     * Kept for navigation: accept casts it to AppCompatActivity, so the privacy-settings button
     * needs the dialog to be built with such an activity.
     */
    private final Context context;

    public PrivacyDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static void showOnce(Fragment fragment) {
        String tag = fragment.getClass().getName();
        // The key is its own value, so any non-empty stored string counts as already shown, and
        // the key is written right after show whatever the user then does.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString(tag)) && UserSession.getInstance().getUser() != null && !UserSession.getInstance().getUser().getSetting().disturb) {
            new PrivacyDialog(fragment.getActivity()).show();
            PreferenceStore.getInstance().putString(tag, tag);
        }
    }

    @Override
    public void initViews() {
        // Outside taps do not close it; only the two buttons do.
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.know, this);
        ClickUtils.clicks(binding.tvOpenPrivacy, this);
    }

    @Override
    public DialogFindCpPrivateTipBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogFindCpPrivateTipBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.know:
                dismiss();
                break;
            case R.id.tv_open_privacy:
                // 打开隐私设置界面
                new RouteNavigator((AppCompatActivity) context).navigate(PrivateSettingActivity.class);
                dismiss();
                break;
        }
    }
}
