/*
 * Holds typed references to the views of a phone-number login layout under a RelativeLayout root:
 * an EditText, several image, text and linear-layout children, an inner RelativeLayout, a plain
 * View and a LoginAgreeView. The inflate methods build the tree and pass it to bind. Bind checks
 * each child in a fixed order and returns an instance only when all eleven are present; otherwise
 * it throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.login.view.LoginAgreeView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPhoneLoginPhoneABinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final LinearLayout qqLoginLayout;
    @NonNull
    public final LinearLayout weChatLoginLayout;
    @NonNull
    public final RelativeLayout phoneInputLayout;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final TextView nobleDescText;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as plain View, so only base View operations are available on it without a cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final LoginAgreeView loginAgreeView;

    private FragmentPhoneLoginPhoneABinding(@NonNull RelativeLayout rootView, @NonNull EditText phoneInput,
            @NonNull ImageView backButton, @NonNull ImageView deleteButton,
            @NonNull LinearLayout qqLoginLayout, @NonNull LinearLayout weChatLoginLayout,
            @NonNull RelativeLayout phoneInputLayout, @NonNull TextView getCodeText,
            @NonNull TextView nobleDescText, @NonNull TextView titleText, @NonNull View lineView,
            @NonNull LoginAgreeView loginAgreeView) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.qqLoginLayout = qqLoginLayout;
        this.weChatLoginLayout = weChatLoginLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.getCodeText = getCodeText;
        this.nobleDescText = nobleDescText;
        this.titleText = titleText;
        this.lineView = lineView;
        this.loginAgreeView = loginAgreeView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneLoginPhoneABinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is detached and the inflater has
        // no parent from which to build its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneLoginPhoneABinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here even when attachToParent is true. The inflater then returns the
        // layout root itself, which is what bind needs, and the manual addView performs the
        // attaching afterwards.
        View root = inflater.inflate(R.layout.fragment_phone_login_phone_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneLoginPhoneABinding bind(@NonNull View rootView) {
        int id;
        // Each step records the ID before its lookup, so when a lookup returns null the break
        // leaves id on that ID. With eleven lookups in sequence, a missing tv_get_code is reported
        // even if later views are also absent, because those are never looked up.
        missingId: {
            id = R.id.id_et_input_phone_num;
            EditText phoneInput = rootView.findViewById(R.id.id_et_input_phone_num);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(R.id.iv_back);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView deleteButton = rootView.findViewById(R.id.iv_delete);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.ll_login_qq;
            LinearLayout qqLoginLayout = rootView.findViewById(R.id.ll_login_qq);
            if (qqLoginLayout == null) {
                break missingId;
            }

            id = R.id.ll_login_weChat;
            LinearLayout weChatLoginLayout = rootView.findViewById(R.id.ll_login_weChat);
            if (weChatLoginLayout == null) {
                break missingId;
            }

            id = R.id.rl_phone_input;
            RelativeLayout phoneInputLayout = rootView.findViewById(R.id.rl_phone_input);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView getCodeText = rootView.findViewById(R.id.tv_get_code);
            if (getCodeText == null) {
                break missingId;
            }

            id = R.id.tv_noble_desc;
            TextView nobleDescText = rootView.findViewById(R.id.tv_noble_desc);
            if (nobleDescText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View lineView = rootView.findViewById(R.id.view_line);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.view_login_agree;
            LoginAgreeView loginAgreeView = rootView.findViewById(R.id.view_login_agree);
            if (loginAgreeView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new FragmentPhoneLoginPhoneABinding((RelativeLayout) rootView, phoneInput, backButton, deleteButton,
                    qqLoginLayout, weChatLoginLayout, phoneInputLayout, getCodeText, nobleDescText, titleText,
                    lineView, loginAgreeView);
        }
        // getResourceName turns the numeric ID into its package:type/name form, which becomes the
        // tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
