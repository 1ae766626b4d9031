/*
 * Binds the fragment_validate_code layout: a LinearLayout root with a StrokeEditText input, a
 * phone text, a send-code text, a back image and a re-get-code text. inflate yields the tree, and
 * bind resolves the five children by id. The result is either a binding whose public final fields
 * hold them, or a NullPointerException that names the first missing id.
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

public final class ValidateCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StrokeEditText etInputContent;

    @NonNull
    public final TextView idTvPhone;

    @NonNull
    public final TextView idTvSendCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvReGetCode;

    private ValidateCodeBinding(@NonNull LinearLayout rootView,
            @NonNull StrokeEditText etInputContent, @NonNull TextView idTvPhone,
            @NonNull TextView idTvSendCode, @NonNull ImageView ivBack,
            @NonNull TextView tvReGetCode) {
        this.rootView = rootView;
        this.etInputContent = etInputContent;
        this.idTvPhone = idTvPhone;
        this.idTvSendCode = idTvSendCode;
        this.ivBack = ivBack;
        this.tvReGetCode = tvReGetCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The separate addView attaches the view, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_validate_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidateCodeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // Lookups go et_input_content, id_tv_phone, id_tv_send_code, iv_back, tv_re_get_code. The
        // send-code view here is found under id_tv_send_code, so a layout that only defines
        // tv_send_code fails at the third step with id_tv_send_code named.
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

            id = R.id.id_tv_send_code;
            TextView idTvSendCode = rootView.findViewById(id);
            if (idTvSendCode == null) {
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

            // Reached only after all five lookups returned views. The root cast throws
            // ClassCastException when the root is not a LinearLayout.
            return new ValidateCodeBinding((LinearLayout) rootView, etInputContent, idTvPhone,
                    idTvSendCode, ivBack, tvReGetCode);
        }
        // getResourceName gives the readable resource name for the numeric id left in id, and the
        // message appends it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
