/*
 * Binds the fragment_phone_login_code_a layout: a LinearLayout root holding a StrokeEditText
 * input, a phone text, a back image and two code-related text views. inflate produces the view
 * tree and passes its root to bind. bind finds each required child by id and stores the results in
 * final public fields, so the binding is either fully populated or not created at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;

public final class PhoneLoginCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StrokeEditText etInputContent;

    @NonNull
    public final TextView idTvPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvReGetCode;

    @NonNull
    public final TextView tvSendCode;

    private PhoneLoginCodeBinding(@NonNull LinearLayout rootView,
            @NonNull StrokeEditText etInputContent, @NonNull TextView idTvPhone,
            @NonNull ImageView ivBack, @NonNull TextView tvReGetCode, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.etInputContent = etInputContent;
        this.idTvPhone = idTvPhone;
        this.ivBack = ivBack;
        this.tvReGetCode = tvReGetCode;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here only supplies layout params. The explicit addView that follows
        // does the attaching, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_phone_login_code_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneLoginCodeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // Checks proceed in the order et_input_content, id_tv_phone, iv_back, tv_re_get_code,
        // tv_send_code, and the first null skips the rest. So if both iv_back and tv_send_code are
        // absent, the exception names iv_back.
        missingId: {
            id = R.id.et_input_content;
            StrokeEditText etInputContent = rootView.findViewById(id);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.id_tv_phone;
            TextView idTvPhone = rootView.findViewById(id);
            if (idTvPhone == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_re_get_code;
            TextView tvReGetCode = rootView.findViewById(id);
            if (tvReGetCode == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            return new PhoneLoginCodeBinding((LinearLayout) rootView, etInputContent, idTvPhone,
                    ivBack, tvReGetCode, tvSendCode);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the failure
        // message reads by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
