/*
 * Binds the dialog_new_people_notify layout, with a RelativeLayout root, to typed fields for a
 * name input, a top image, three LinearLayout containers, and clear, confirm and notice text
 * views. inflate creates the views and passes the root to bind, which resolves all eight ids in a
 * fixed order and builds the binding only when every one is found. A missing id ends in a
 * NullPointerException naming it; the binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class NewPeopleNotifyBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot hands callers that type without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etInputName;

    @NonNull
    public final ImageView ivTopImg;

    @NonNull
    public final LinearLayout llMale;

    @NonNull
    public final LinearLayout llSexContent;

    @NonNull
    public final LinearLayout llWomen;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvNotifyContent;

    /**
     * Private so that only bind, after all eight lookups succeed, can build an instance.
     */
    private NewPeopleNotifyBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etInputName, @NonNull ImageView ivTopImg,
            @NonNull LinearLayout llMale, @NonNull LinearLayout llSexContent,
            @NonNull LinearLayout llWomen, @NonNull TextView tvClear,
            @NonNull TextView tvConfirm, @NonNull TextView tvNotifyContent) {
        this.rootView = rootView;
        this.etInputName = etInputName;
        this.ivTopImg = ivTopImg;
        this.llMale = llMale;
        this.llSexContent = llSexContent;
        this.llWomen = llWomen;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvNotifyContent = tvNotifyContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewPeopleNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPeopleNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToRoot false gives the root layout params from the parent;
        // attaching then happens through the explicit addView.
        View root = inflater.inflate(R.layout.dialog_new_people_notify, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewPeopleNotifyBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.et_input_name;
            EditText etInputName = rootView.findViewById(id);
            if (etInputName == null) {
                break missingId;
            }

            id = R.id.iv_top_img;
            ImageView ivTopImg = rootView.findViewById(id);
            if (ivTopImg == null) {
                break missingId;
            }

            // llMale, llSexContent and llWomen are looked up as LinearLayout, so a view with one
            // of these ids but another type causes a ClassCastException rather than the
            // missing-view error.
            id = R.id.ll_male;
            LinearLayout llMale = rootView.findViewById(id);
            if (llMale == null) {
                break missingId;
            }

            id = R.id.ll_sex_content;
            LinearLayout llSexContent = rootView.findViewById(id);
            if (llSexContent == null) {
                break missingId;
            }

            id = R.id.ll_women;
            LinearLayout llWomen = rootView.findViewById(id);
            if (llWomen == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_notify_content;
            TextView tvNotifyContent = rootView.findViewById(id);
            if (tvNotifyContent == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout; a LinearLayout root holding the same ids
            // would fail this cast.
            return new NewPeopleNotifyBinding((RelativeLayout) rootView, etInputName, ivTopImg, llMale,
                    llSexContent, llWomen, tvClear, tvConfirm, tvNotifyContent);
        }
        // With et_input_name and iv_top_img present but ll_male absent, id holds R.id.ll_male and
        // the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
