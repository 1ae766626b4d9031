package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binding for R.layout.fragment_phone_input, with a RelativeLayout root and seven required views,
 * each non-null once constructed.
 */
public final class FragmentPhoneInputBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final EditText phoneNumInput;

    @OooO0o0.o0000O0_2
    public final ImageView deleteIcon;

    @OooO0o0.o0000O0_2
    public final RelativeLayout phoneLayout;

    @OooO0o0.o0000O0_2
    public final TextView getCode;

    @OooO0o0.o0000O0_2
    public final TextView label;

    @OooO0o0.o0000O0_2
    public final ImageView back;

    @OooO0o0.o0000O0_2
    public final TextView registerTip;

    @OooO0o0.o0000O0_2
    private final RelativeLayout root;

    private FragmentPhoneInputBinding(@OooO0o0.o0000O0_2 RelativeLayout root,
            @OooO0o0.o0000O0_2 EditText phoneNumInput, @OooO0o0.o0000O0_2 ImageView deleteIcon,
            @OooO0o0.o0000O0_2 RelativeLayout phoneLayout, @OooO0o0.o0000O0_2 TextView getCode,
            @OooO0o0.o0000O0_2 TextView label, @OooO0o0.o0000O0_2 ImageView back,
            @OooO0o0.o0000O0_2 TextView registerTip) {
        this.root = root;
        this.phoneNumInput = phoneNumInput;
        this.deleteIcon = deleteIcon;
        this.phoneLayout = phoneLayout;
        this.getCode = getCode;
        this.label = label;
        this.back = back;
        this.registerTip = registerTip;
    }

    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return root;
    }

    @OooO0o0.o0000O0_2
    public static FragmentPhoneInputBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * directly.
     */
    @OooO0o0.o0000O0_2
    public static FragmentPhoneInputBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static FragmentPhoneInputBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        int id;
        missingId: {
            // Field names are not derived from the ids here: phoneNumInput comes from
            // id_et_input_phone_num, deleteIcon from id_iv_delete, phoneLayout from id_rl_phone
            // and back from iv_back. Searching by field name will not find the layout id.
            id = R.id.id_et_input_phone_num;
            EditText phoneNumInput = (EditText) rootView.findViewById(id);
            if (phoneNumInput == null) {
                break missingId;
            }

            id = R.id.id_iv_delete;
            ImageView deleteIcon = (ImageView) rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }

            // phoneLayout shares the root's type but is a separate view found under id_rl_phone.
            // The root itself is never looked up, only cast.
            id = R.id.id_rl_phone;
            RelativeLayout phoneLayout = (RelativeLayout) rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.id_tv_get_code;
            TextView getCode = (TextView) rootView.findViewById(id);
            if (getCode == null) {
                break missingId;
            }

            id = R.id.id_tv_label;
            TextView label = (TextView) rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.tv_register_tip;
            TextView registerTip = (TextView) rootView.findViewById(id);
            if (registerTip == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout throws ClassCastException if the layout's top
            // element changes type, even after every lookup has succeeded.
            return new FragmentPhoneInputBinding((RelativeLayout) rootView, phoneNumInput,
                    deleteIcon, phoneLayout, getCode, label, back, registerTip);
        }
        // Only the first missing id is reported, because views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
