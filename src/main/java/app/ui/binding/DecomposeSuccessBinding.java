/*
 * Binds the views of the dialog_decompose_success layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each required child by id and builds the binding only when all five are found.
 * Otherwise it throws with the first id it could not find. Instances only hold view references and
 * share no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class DecomposeSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flIcon;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FontTextView tvDecomposeNum;

    @NonNull
    public final TextView tvIdName;

    private DecomposeSuccessBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
            @NonNull TextView tvConfirm, @NonNull ImageView ivIcon,
            @NonNull FontTextView tvDecomposeNum, @NonNull TextView tvIdName) {
        this.rootView = rootView;
        this.flIcon = flIcon;
        this.tvConfirm = tvConfirm;
        this.ivIcon = ivIcon;
        this.tvDecomposeNum = tvDecomposeNum;
        this.tvIdName = tvIdName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root for
        // bind rather than the parent; the parent still supplies layout params, and addView does
        // the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_decompose_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DecomposeSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the view that failed;
            // if iv_icon is absent, id holds R.id.iv_icon and the last two lookups are skipped.
            id = R.id.fl_icon;
            FrameLayout flIcon = rootView.findViewById(R.id.fl_icon);
            if (flIcon == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.id_tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_decompose_num;
            FontTextView tvDecomposeNum = rootView.findViewById(R.id.tv_decompose_num);
            if (tvDecomposeNum == null) {
                break missingId;
            }

            id = R.id.tv_id_name;
            TextView tvIdName = rootView.findViewById(R.id.tv_id_name);
            if (tvIdName == null) {
                break missingId;
            }

            // Reached only when all five views are non-null; the cast throws ClassCastException
            // unless the root is a LinearLayout.
            return new DecomposeSuccessBinding((LinearLayout) rootView, flIcon, tvConfirm, ivIcon,
                    tvDecomposeNum, tvIdName);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
