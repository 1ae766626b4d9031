/*
 * Binds the dialog_list_headview layout, whose only required child is a title text view, to a
 * typed field alongside its LinearLayout root. inflate builds the layout and calls bind; bind
 * looks the single id up directly, without the labeled block used where several views are
 * resolved, and throws when it is absent.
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

public final class ListHeadViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitleDialog;

    private ListHeadViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitleDialog) {
        this.rootView = rootView;
        this.tvTitleDialog = tvTitleDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params; the optional addView is a separate
        // step and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_list_headview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeadViewBinding bind(@NonNull View rootView) {
        int id = R.id.tv_title_dialog;
        TextView tvTitleDialog = rootView.findViewById(id);
        if (tvTitleDialog == null) {
            // The id's resource name, ending in id/tv_title_dialog, is appended so the failure
            // points at the layout entry.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if rootView is not a LinearLayout.
        return new ListHeadViewBinding((LinearLayout) rootView, tvTitleDialog);
    }
}
