/*
 * Binds the fragment_phone_input layout, whose top-level view is a RelativeLayout exposing an
 * EditText, two ImageViews, a nested RelativeLayout and three TextViews. inflate inflates the
 * layout, attaches it to a parent only on request, and passes the root to bind. bind looks up the
 * seven children by id and either builds the binding or throws with the name of the first missing
 * id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPhoneInputBinding implements ViewBinding {
    @NonNull
    public final EditText phoneNumInput;

    @NonNull
    public final ImageView deleteIcon;

    /**
     * phoneLayout and the root are both RelativeLayouts. phoneLayout is the child found under
     * id_rl_phone, while the root is reachable only through getRoot.
     */
    @NonNull
    public final RelativeLayout phoneLayout;

    @NonNull
    public final TextView getCode;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView registerTip;

    @NonNull
    private final RelativeLayout root;

    /**
     * Several parameters share a type: three TextViews and two ImageViews. The call in bind must
     * keep this exact order, because a swap would compile and silently bind the wrong view.
     */
    private FragmentPhoneInputBinding(@NonNull RelativeLayout root,
            @NonNull EditText phoneNumInput, @NonNull ImageView deleteIcon,
            @NonNull RelativeLayout phoneLayout, @NonNull TextView getCode,
            @NonNull TextView label, @NonNull ImageView back,
            @NonNull TextView registerTip) {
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
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters. Attaching happens below so that bind
        // gets the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a lookup failure throws with the view already
        // attached.
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. For example, if id_et_input_phone_num is found but
            // id_iv_delete is not, the break leaves id equal to R.id.id_iv_delete, and no later id
            // is checked.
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

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // even though all seven children were found.
            return new FragmentPhoneInputBinding((RelativeLayout) rootView, phoneNumInput,
                    deleteIcon, phoneLayout, getCode, label, back, registerTip);
        }
        // Reached only through a break, with id holding the missing view's id. It is turned into a
        // readable name, and bind throws instead of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
