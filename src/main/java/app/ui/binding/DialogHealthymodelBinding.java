/*
 * Binds the dialog_healthymodel layout and keeps its LinearLayout root and three TextViews in
 * final fields. inflate inflates the layout and hands the root to bind. bind finds tv_clear,
 * tv_know and tv_open_healthy_model in that order and returns a binding only when all three exist;
 * otherwise it throws and names the first ID it failed to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class DialogHealthymodelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvOpenHealthyModel;

    private DialogHealthymodelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClear,
            @NonNull TextView tvKnow, @NonNull TextView tvOpenHealthyModel) {
        this.rootView = rootView;
        this.tvClear = tvClear;
        this.tvKnow = tvKnow;
        this.tvOpenHealthyModel = tvOpenHealthyModel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHealthymodelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHealthymodelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps root as the layout root rather than the parent, and attaching
        // is done by hand afterwards. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_healthymodel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHealthymodelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id first, so a break always leaves behind the ID that failed. For
        // example, if tv_know is missing, the search stops before tv_open_healthy_model.
        missingId: {
            id = R.id.tv_clear;
            TextView tvClear = rootView.findViewById(id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_open_healthy_model;
            TextView tvOpenHealthyModel = rootView.findViewById(id);
            if (tvOpenHealthyModel == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after every lookup has passed, so
            // calling bind on a tree with another root type fails with ClassCastException.
            return new DialogHealthymodelBinding((LinearLayout) rootView, tvClear, tvKnow, tvOpenHealthyModel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
