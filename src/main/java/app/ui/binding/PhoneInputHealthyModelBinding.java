/*
 * Holds typed references to the six views of the fragment_phone_input_healthy_model layout, looked
 * up once so callers read fields instead of searching the tree. inflate creates the layout and
 * hands its root to bind. bind resolves every required id under that root and either builds the
 * binding or throws, naming the first id it could not find. The root must be a RelativeLayout, and
 * the fields stay fixed after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

public final class PhoneInputHealthyModelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView idEtInputPhoneNum;

    @NonNull
    public final ImageView idIvDelete;

    @NonNull
    public final RelativeLayout idRlPhone;

    @NonNull
    public final TextView idTvGetCode;

    @NonNull
    public final TextView idTvLabel;

    @NonNull
    public final BaseToolBar toolbar;

    private PhoneInputHealthyModelBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView idEtInputPhoneNum, @NonNull ImageView idIvDelete,
            @NonNull RelativeLayout idRlPhone, @NonNull TextView idTvGetCode,
            @NonNull TextView idTvLabel, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.idEtInputPhoneNum = idEtInputPhoneNum;
        this.idIvDelete = idIvDelete;
        this.idRlPhone = idRlPhone;
        this.idTvGetCode = idTvGetCode;
        this.idTvLabel = idTvLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputHealthyModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent supply layout params. The
        // view is added in the next step only when asked, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_phone_input_healthy_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputHealthyModelBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // Lookups run in a fixed order and stop at the first miss, so only the earliest absent id
        // is reported. For instance, if id_et_input_phone_num is found but id_iv_delete is not, id
        // holds R.id.id_iv_delete when the block is left, and the message names that resource.
        missingId: {
            id = R.id.id_et_input_phone_num;
            TextView idEtInputPhoneNum = rootView.findViewById(id);
            if (idEtInputPhoneNum == null) {
                break missingId;
            }

            id = R.id.id_iv_delete;
            ImageView idIvDelete = rootView.findViewById(id);
            if (idIvDelete == null) {
                break missingId;
            }

            id = R.id.id_rl_phone;
            RelativeLayout idRlPhone = rootView.findViewById(id);
            if (idRlPhone == null) {
                break missingId;
            }

            id = R.id.id_tv_get_code;
            TextView idTvGetCode = rootView.findViewById(id);
            if (idTvGetCode == null) {
                break missingId;
            }

            id = R.id.id_tv_label;
            TextView idTvLabel = rootView.findViewById(id);
            if (idTvLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new PhoneInputHealthyModelBinding((RelativeLayout) rootView, idEtInputPhoneNum,
                    idIvDelete, idRlPhone, idTvGetCode, idTvLabel, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
